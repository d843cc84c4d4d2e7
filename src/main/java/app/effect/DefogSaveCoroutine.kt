/*
 * Saves the activity's current bitmap as a new PNG picture named by epoch milliseconds, then shows
 * a snackbar.
 */
package app.effect

import app.storage.ImageFiles
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity
import com.google.android.material.snackbar.Snackbar

internal class DefogSaveCoroutine(private val activity: DefogActivity) {

    suspend fun save() {

        // With no bitmap, nothing is written or shown.
        activity.bitmap?.let {
            val uri = requireNotNull(ImageFiles.newPictureUri("${System.currentTimeMillis()}.png"))
            ImageFiles.writePng(it, uri)
            Snackbar.make(activity.binding.root, "保存成功", Snackbar.LENGTH_SHORT).show()
        }

    }
}
