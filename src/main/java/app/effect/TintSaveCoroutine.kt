/*
 * Writes the activity's bitmap to a new timestamp-named PNG picture and reports success in a
 * snackbar.
 */
package app.effect

import app.storage.ImageFiles
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity
import com.google.android.material.snackbar.Snackbar

internal class TintSaveCoroutine(private val activity: TintActivity) {

    suspend fun save() {

        activity.bitmap?.let {
            // Two saves in the same millisecond request the same file name.
            val uri = requireNotNull(ImageFiles.newPictureUri("${System.currentTimeMillis()}.png"))
            ImageFiles.writePng(it, uri)
            Snackbar.make(activity.binding.root, "保存成功", Snackbar.LENGTH_SHORT).show()
        }

    }
}
