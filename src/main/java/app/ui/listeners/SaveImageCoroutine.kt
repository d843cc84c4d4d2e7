/*
 * Saves the editor's current image as a PNG in shared MediaStore images, then shows the saved file
 * in the editor view and reports the result in a Snackbar. It inserts a MediaStore entry named
 * with the current time in milliseconds, renders the bitmap, and compresses it into the entry's
 * output stream.
 */
package app.ui.listeners

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import com.google.android.material.snackbar.Snackbar
import com.solvovia.tiaoseyxq.App
import com.solvovia.tiaoseyxq.EditImageActivity2

suspend fun saveImage(activity: EditImageActivity2) {
    val filename = "${System.currentTimeMillis()}.png"
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // From Android Q on, the primary external volume URI is used; older versions use
    // EXTERNAL_CONTENT_URI.
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val imageUri = App.instance.contentResolver.insert(uri, values)
    val bitmap = activity.photoEditor.saveAsBitmap()
    // The first message is shown only when the compress call returns true. A null stream gives
    // null, which also leads to the second message.
    val message = if (App.instance.contentResolver.openOutputStream(requireNotNull(imageUri))?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true) {
        activity.binding.photoEditorView.source.setImageURI(imageUri)
        "保存成功"
    } else {
        "保存失败"
    }
    Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT).show()
}
