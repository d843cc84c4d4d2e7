/*
 * Unlike the other bindings here, this one inflates its own layout and finds its own views by id.
 * inflate creates the root, and the constructor looks up five child views in it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.solvovia.tiaoseyxq.R;

/** Views of activity_segment (SegmentActivity); the loading view shows while the picture is segmented. */
public final class SegmentBinding {
    public final LinearLayout root;
    public final TextView selectButton;
    public final ImageView backButton;
    public final LinearLayoutCompat loadingView;
    public final ImageView imageView;
    public final TextView saveButton;

    /**
     * The generic findViewById takes its type from the field being assigned. A view with the wrong
     * type throws ClassCastException here, and a missing id leaves that field null.
     */
    public SegmentBinding(LinearLayout root) {
        this.root = root;
        this.selectButton = root.findViewById(R.id.album_tv);
        this.backButton = root.findViewById(R.id.back_iv);
        this.loadingView = root.findViewById(R.id.progress_pb);
        this.imageView = root.findViewById(R.id.result_iv);
        this.saveButton = root.findViewById(R.id.save_tv);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add root to a window
     * itself. Casting to LinearLayout fails if the layout's top view is anything else.
     */
    public static SegmentBinding inflate(LayoutInflater inflater) {
        return new SegmentBinding((LinearLayout) inflater.inflate(R.layout.activity_segment, null, false));
    }
}
