/*
 * Fragment that shows the sticker list. onCreateView inflates a RecyclerView root and wraps it in
 * a binding, then onViewCreated attaches a PreviewAdapter created with this fragment and mode 2.
 * STICKER_URLS lists the bundled sticker images, and host is the activity link that BitmapTarget
 * uses to add a chosen sticker to the editor.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.SingleViewBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PreviewAdapter;

import com.solvovia.tiaoseyxq.R;
import kotlin.jvm.internal.Intrinsics;

public final class StickerFragment extends Fragment {
   public static final String[] STICKER_URLS = new String[]{"file:///android_asset/sticker/tiezhi1.png", "file:///android_asset/sticker/tiezhi2.png", "file:///android_asset/sticker/tiezhi3.png", "file:///android_asset/sticker/tiezhi4.png", "file:///android_asset/sticker/tiezhi5.png", "file:///android_asset/sticker/tiezhi6.png", "file:///android_asset/sticker/tiezhi7.png", "file:///android_asset/sticker/tiezhi8.png", "file:///android_asset/sticker/tiezhi9.png", "file:///android_asset/sticker/tiezhi10.png", "file:///android_asset/sticker/tiezhi11.png", "file:///android_asset/sticker/tiezhi12.png", "file:///android_asset/sticker/tiezhi13.png", "file:///android_asset/sticker/tiezhi14.png", "file:///android_asset/sticker/tiezhi15.png", "file:///android_asset/sticker/tiezhi16.png", "file:///android_asset/sticker/tiezhi17.png", "file:///android_asset/sticker/tiezhi18.png", "file:///android_asset/sticker/tiezhi19.png", "file:///android_asset/sticker/tiezhi20.png"};
   public SingleViewBinding binding;
   /**
    * BitmapTarget reads this field and casts it to WatermarkActivity; when it is null, the chosen
    * bitmap is not added.
    */
   public StickerHost host;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_sticker, container, false);
      if (view == null) {
         throw new NullPointerException("rootView");
      } else {
         // The fragment_sticker root must be a RecyclerView, which serves as both the root and the
         // content of the binding.
         RecyclerView recyclerView = (RecyclerView)view;
         this.binding = new SingleViewBinding(recyclerView, recyclerView);
         RecyclerView root = (RecyclerView)this.binding.root;
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");
         return root;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // binding is set only in onCreateView, so reaching here without it throws an
      // uninitialized-property error. The adapter gets this fragment because StickerViewHolder
      // casts adapter.source back to StickerFragment.
      SingleViewBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((RecyclerView)binding.content).setAdapter(new PreviewAdapter(this, 2));
   }
}
