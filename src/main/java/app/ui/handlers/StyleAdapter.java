/*
 * RecyclerView adapter for a text-style picker that runs in one of two modes fixed at
 * construction. Mode 1 fills items with twelve color resource ids and shows each one as a
 * ShapeableImageView swatch. Mode 0 fills it with six font entries and shows each name in its own
 * typeface. onCreateViewHolder builds a FontViewHolder or StyleColorViewHolder by mode, and
 * onBindViewHolder casts both the holder and the item by the same mode. Font taps go out through
 * the ClickDispatcher set up in FontViewHolder.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.SingleViewBinding;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBinding;
import app.ui.listeners.StyleListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvovia.tiaoseyxq.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StyleAdapter extends RecyclerView.Adapter {
   /**
    * Use 0 for fonts and 1 for colors; the constructor and every holder method key off this value.
    */
   public final int mode;
   /**
    * Raw list holding Pair of display name and asset path in font mode, and Integer color resource
    * ids in color mode. onBindViewHolder casts each item by mode.
    */
   public final ArrayList items;
   public StyleListener settings;

   public StyleAdapter(int mode) {
      this.mode = mode;
      if (mode != 1) {
         // Font list: display name and asset path ("" means the system font).
         ArrayList fonts = new ArrayList();
         this.items = fonts;
         fonts.add(new Pair("系统", ""));
         fonts.add(new Pair("初恋物语", "font/chulianwuyu.ttf"));
         fonts.add(new Pair("漫步体", "font/manbuti.ttf"));
         fonts.add(new Pair("娃娃篆体", "font/wawazhuanti.ttf"));
         fonts.add(new Pair("真言体", "font/zhenyanti.ttf"));
         fonts.add(new Pair("综艺体", "font/zongyiti.ttf"));
      } else {
         // Text color list as color resource ids.
         ArrayList colors = new ArrayList();
         this.items = colors;
         colors.add(Integer.valueOf(R.color.white));
         colors.add(Integer.valueOf(R.color.black));
         colors.add(Integer.valueOf(R.color.blue_color_picker));
         colors.add(Integer.valueOf(R.color.brown_color_picker));
         colors.add(Integer.valueOf(R.color.green_color_picker));
         colors.add(Integer.valueOf(R.color.orange_color_picker));
         colors.add(Integer.valueOf(R.color.red_color_picker));
         colors.add(Integer.valueOf(R.color.red_orange_color_picker));
         colors.add(Integer.valueOf(R.color.sky_blue_color_picker));
         colors.add(Integer.valueOf(R.color.violet_color_picker));
         colors.add(Integer.valueOf(R.color.yellow_color_picker));
         colors.add(Integer.valueOf(R.color.yellow_green_color_picker));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Both branches inflate with attachToRoot false so RecyclerView can attach the row
            // itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
            if (view == null) {
               throw new NullPointerException("rootView");
            }

            // The item_font root must be a TextView, which FontViewHolder uses as both itemView
            // and text.
            TextView textView = (TextView)view;
            SingleViewBinding fontBinding = new SingleViewBinding(textView, textView);
            return new FontViewHolder(this, fontBinding);
         default:
            Intrinsics.checkNotNullParameter(parent, "parent");
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_color, parent, false);
            if (view == null) {
               throw new NullPointerException("rootView");
            } else {
               // The item_text_color root must be a ShapeableImageView; its background later shows
               // the swatch color.
               ShapeableImageView imageView = (ShapeableImageView)view;
               ItemImageBinding colorBinding = new ItemImageBinding(imageView, imageView);
               return new StyleColorViewHolder(this, colorBinding);
            }
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      switch (this.mode) {
         case 0:
            FontViewHolder fontHolder = (FontViewHolder)holder;
            SingleViewBinding binding = fontHolder.binding;
            ((TextView)binding.content).setText((CharSequence)((Pair)item).getFirst());
            // For example, position 0 has an empty path and shows its label in Typeface.DEFAULT,
            // while position 1 loads font/chulianwuyu.ttf from the assets.
            boolean systemFont = ((CharSequence)((Pair)item).getSecond()).length() == 0;

            Typeface typeface;
            if (systemFont) {
               typeface = Typeface.DEFAULT;
            } else {
               Context context = fontHolder.itemView.getContext();
               // createFromAsset runs on every bind, so a row that scrolls back into view loads
               // its font file again.
               typeface = Typeface.createFromAsset(context.getAssets(), (String)((Pair)item).getSecond());
            }

            ((TextView)binding.content).setTypeface(typeface);
            return;
         default:
            StyleColorViewHolder colorHolder = (StyleColorViewHolder)holder;
            Context context = colorHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(item, "colorList[position]");
            // Items are resource ids, not ARGB values, so they are resolved against the row's
            // context, which applies any configuration-specific color resources.
            int colorRes = ((Number)item).intValue();
            int color = ContextCompat.getColor(context, colorRes);
            colorHolder.binding.image.setBackgroundColor(color);
      }
   }

   @Override
   public final int getItemCount() {
      ArrayList items = this.items;
      switch (this.mode) {
         case 0:
            // Both modes count the same list, which gives 6 rows in font mode and 12 in color
            // mode.
            return items.size();
         default:
            return items.size();
      }
   }
}
