/*
 * Holds views of one screen that the caller has already found, one per final field, so they cannot
 * be swapped out after construction. The constructor only stores its arguments and does no lookup
 * of its own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_credential, bound by BindingFactory index 15.
 */
public final class CredentialBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final RecyclerView colorList;
    public final ImageView imageView;
    public final TextView saveButton;

    /**
     * backIv and resultIv are both ImageView, so passing them in the wrong order still compiles
     * but binds the back button as the image.
     */
    public CredentialBinding(LinearLayoutCompat root, ImageView backIv, RecyclerView colorRv, ImageView resultIv, TextView saveTv) {
        this.root = root;
        this.backButton = backIv;
        this.colorList = colorRv;
        this.imageView = resultIv;
        this.saveButton = saveTv;
    }
}
