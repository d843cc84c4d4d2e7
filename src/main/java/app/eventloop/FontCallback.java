package app.eventloop;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Static helpers of the view bindings and the home screen.
 */
public class FontCallback {
    /**
     * The view with this id under one of root's direct children (root itself is not searched), or
     * null; null also when root is not a ViewGroup.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /* Fixed-size list view of the array (Kotlin's listOf). */
    public static <T> List<T> toList(T[] items) {
        return Arrays.asList(items);
    }
}
