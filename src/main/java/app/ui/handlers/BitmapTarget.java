/*
 * Glide target that takes a finished bitmap load and adds the image to the host activity's
 * photoEditor. The stored fragment decides the route. With targetType 0 it is read as a
 * StickerFragment whose host is cast to WatermarkActivity. Otherwise it is read as a
 * StickerSheetFragment whose listener holds the activity.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.dialog.StickerSheetFragment;
import app.ui.listeners.StickerSheetTarget;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a loaded bitmap to the image editor. targetType 0 expects a StickerFragment, any other
 * value a StickerSheetFragment.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {
   public final int targetType;
   public final Fragment fragment;

   public BitmapTarget(Fragment fragment, int targetType) {
      // Requests a 256 by 256 pixel size from Glide for every load.
      super(256, 256);
      this.targetType = targetType;
      this.fragment = fragment;
   }

   @Override
   public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      switch (this.targetType) {
         case 0:
            this.applyBitmap((Bitmap)resource);
            break;
         default:
            this.applyBitmap((Bitmap)resource);
      }

   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }

   public final void applyBitmap(Bitmap bitmap) {
      int type = this.targetType;
      Fragment fragment = this.fragment;
      switch (type) {
         case 0:
            // Sticker picker: hand the bitmap to its host activity, if attached.
            StickerHost host = ((StickerFragment)fragment).host;
            if (host != null) {
               ((WatermarkActivity)host).photoEditor.addImage(bitmap);
            }
            break;
         default:
            StickerSheetTarget activityRef = ((StickerSheetFragment)fragment).listener;
            // Throws if the sheet's listener is null, whereas the sticker branch skips the add
            // when host is null.
            Intrinsics.checkNotNull(activityRef);
            activityRef.activity.photoEditor.addImage(bitmap);
      }

   }
}
