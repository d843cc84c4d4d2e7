/*
 * Handles item clicks for several lists and dialogs through one listener class, where kind picks
 * the behaviour and target and argument are untyped objects that each branch casts to the pair it
 * expects. Most branches read the clicked holder's position, look up the item in the adapter or in
 * a static URL list, and pass the result on to a listener, a shape builder, Glide or the VIP
 * check. Callers must pass target and argument in the order their kind expects, because a mismatch
 * fails the casts with ClassCastException.
 */
package app.dialog2

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.brush.BrushFragment
import app.dialog.TextEditorDialogFragment
import app.dialog.StickerSheetFragment
import app.dialog.StickerSheetViewHolder
import app.dialog.ProtocolDialog
import app.ui.CredentialColorResultListener
import app.ui.CredentialColorViewHolder
import app.ui.PreviewAdapter
import app.ui.handlers.BitmapTarget
import app.ui.handlers.ColorPickerClickHandler
import app.ui.handlers.FontViewHolder
import app.ui.handlers.StickerFragment
import app.ui.handlers.StickerViewHolder
import app.ui.handlers.StyleAdapter
import app.ui.handlers.StyleColorViewHolder
import app.ui.handlers.WatermarkFragment
import app.ui.listeners.VipManager
import com.bumptech.glide.Glide
import com.solvovia.tiaoseyxq.EditImageActivity2
import com.solvovia.tiaoseyxq.LauncherActivity
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity

/**
 * Shared click listener; [kind] selects which item click is handled.
 */
class ClickDispatcher(target: Any?, kind: Int, argument: Any?) : View.OnClickListener {
  @JvmField
  val kind: Int
  @JvmField
  val target: Any?
  @JvmField
  val argument: Any?
  override fun onClick(v: View) {
    // Only kinds 0 to 7 are handled; any other value makes the click do nothing.
    when (kind) {
      1 -> {
        val viewHolder = target as VipViewHolder
        val adapter = argument as VipTypeAdapter
        // Example: the previous selection is 2 and row 5 is clicked, so selectedPosition becomes 5
        // and rows 2 and 5 are rebound. Clicking the row that is already selected changes nothing
        // and does not call the listener.
        val previousPosition = adapter.selectedPosition
        if (viewHolder.adapterPosition != previousPosition) {
          adapter.selectedPosition = viewHolder.adapterPosition
          adapter.notifyItemChanged(previousPosition)
          adapter.notifyItemChanged(adapter.selectedPosition)
          val listener = adapter.listener
          if (listener != null) {
            listener.applyData(adapter.vipTypes[viewHolder.adapterPosition])
          }
        }
      }
      0 -> {
        // This kind takes the adapter as target and the holder as argument, the reverse of kind 1.
        val adapter = target as ColorPickerAdapter
        val holder = argument as ColorViewHolder
        val color: Int
        val listener = adapter.listener
        val source: Int = adapter.colors.get(holder.adapterPosition)
        color = source
        val handler = listener as ColorPickerClickHandler
        val origin = handler.fragment
        // The handler's index picks the screen: 0 is the watermark fragment, 1 is the text editor
        // dialog, and any other value is the brush fragment.
        when (handler.index) {
          0 -> {
            val fragment = origin as WatermarkFragment
            val activity = fragment.requireContext() as WatermarkActivity
            val editor = activity.photoEditor
            val builder = fragment.mShapeBuilder
            // The fragment's shape builder takes the new colour and is applied to the activity's
            // editor again.
            editor.setShape(builder.withShapeColor(color))
          }
          1 -> {
            val dialog = origin as TextEditorDialogFragment
            // The colour is stored on the dialog and also shown at once in its text field.
            dialog.selectedColor = color
            val editText: TextView = dialog.mAddTextEditText
            editText.setTextColor(color)
          }
          else -> {
            val fragment = origin as BrushFragment
            val activity = fragment.requireContext() as EditImageActivity2
            val editor = activity.photoEditor
            val builder = fragment.mShapeBuilder
            editor.setShape(builder.withShapeColor(color))
          }
        }
      }
      2 -> {
        val holder = target as CredentialColorViewHolder
        val adapter = argument as PreviewAdapter
        val activity = holder.itemView.context as CredentialActivity
        // The colour is not applied here; it goes through the VIP check in a
        // CredentialColorResultListener with the activity.
        val color = (adapter.source as ArrayList<Int>)[holder.bindingAdapterPosition]
        VipManager.instance.checkVip(
          CredentialColorResultListener(
            activity,
            color
          )
        )
      }
      3 -> {
        val adapter = target as StyleAdapter
        val holder = argument as FontViewHolder
        // An empty second value in the item pair selects Typeface.DEFAULT; any other value is
        // loaded as an asset path. For example, a pair whose second value is "" gives the default
        // typeface.
        val typeface = if (((adapter.items[holder.adapterPosition] as Pair<*, *>).second as CharSequence).length == 0) Typeface.DEFAULT else Typeface.createFromAsset(
          holder.itemView.context.assets,
          (adapter.items[holder.adapterPosition] as Pair<*, *>).second as String
        )
        // The listener is adapter.settings whatever the mode.
        val listener = when (adapter.mode) {
          0 -> adapter.settings
          else -> adapter.settings
        }
        if (listener != null) {
          listener.applyData(typeface)
        }
      }
      4 -> {
        val fragment = target as StickerFragment
        val holder = argument as StickerViewHolder
        // A null host means the fragment is not attached, so it returns before requireContext,
        // which would throw.
        if (fragment.host == null) return
        val position = holder.layoutPosition
        val request =
          Glide.with(fragment.requireContext()).asBitmap().load(Uri.parse(StickerFragment.STICKER_URLS[position]))
        // The loaded bitmap goes to a BitmapTarget with kind 0 for this fragment; the layout
        // position indexes STICKER_URLS.
        val target = BitmapTarget(fragment, 0)
        request.into(target)
      }
      5 -> {
        val adapter = target as StyleAdapter
        val holder = argument as StyleColorViewHolder
        val listener = when (adapter.mode) {
          0 -> adapter.settings
          else -> adapter.settings
        }
        if (listener != null) {
          val color = adapter.items[holder.adapterPosition]
          listener.applyData(color)
        }
      }
      6 -> {
        val fragment = target as StickerSheetFragment
        val holder = argument as StickerSheetViewHolder
        // The sticker is loaded only when a listener is set, but the sheet is dismissed either
        // way.
        if (fragment.listener != null) {
          val position = holder.layoutPosition
          val request =
            Glide.with(fragment.requireContext()).asBitmap().load(Uri.parse(StickerSheetFragment.URLS[position]))
          // Kind 1 tells BitmapTarget that the result belongs to the sheet fragment.
          val target = BitmapTarget(fragment, 1)
          request.into(target)
        }
        fragment.dismiss()
      }
      7 -> {
        val dialog = target as Context
        val activity = argument as ProtocolDialog
        // Acceptance is saved with apply, which writes in the background and does not block the
        // click.
        val editor = VipManager.prefs.edit()
        editor.putBoolean("have_protocol_accepted", true)
        editor.apply()
        (dialog as LauncherActivity).loadSplashAd()
        activity.dismiss()
      }
    }
  }

  init {
    this.kind = kind
    this.target = target
    this.argument = argument
  }
}
