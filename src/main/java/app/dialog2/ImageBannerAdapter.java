/*
 * Adapts a list of drawable resource ids to banner pages. onCreateHolder inflates item_banner,
 * whose root is itself the image view, into a BannerViewHolder. onBindView then sets that image
 * from the id passed in for the page.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.ItemImageBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvovia.tiaoseyxq.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class ImageBannerAdapter extends BannerAdapter {
    public ImageBannerAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        Integer num = (Integer) data;
        // A missing holder, binding or image view makes binding a silent no-op, but a null data
        // item is rejected with IllegalArgumentException because there is no resource id to show.
        ItemImageBinding binding = bannerViewHolder != null ? bannerViewHolder.binding : null;
        if (binding != null) {
            AppCompatImageView imageView = binding.image;
            if (imageView != null) {
                if (num != null) {
                    imageView.setImageResource(num.intValue());
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }
        }
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        Context context;
        if (parent != null) {
            context = parent.getContext();
        } else {
            context = null;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a ShapeableImageView or this cast throws; the same view is
        // passed as both the binding's root and its image.
        ShapeableImageView shapeableImageView = (ShapeableImageView) inflate;
        return new BannerViewHolder(new ItemImageBinding(shapeableImageView, shapeableImageView));
    }
}
