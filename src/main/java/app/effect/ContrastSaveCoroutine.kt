/*
 * Saves the activity's current bitmap as a new timestamp-named PNG picture and confirms with a
 * snackbar on its root view.
 */
package app.effect

import app.storage.ImageFiles
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity
import com.google.android.material.snackbar.Snackbar

internal class ContrastSaveCoroutine(private val activity: ContrastActivity) {

    suspend fun save() {

        activity.bitmap?.let {
            // A null URI from newPictureUri throws here, so no snackbar appears.
            val uri = requireNotNull(ImageFiles.newPictureUri("${System.currentTimeMillis()}.png"))
            ImageFiles.writePng(it, uri)
            Snackbar.make(activity.binding.root, "保存成功", Snackbar.LENGTH_SHORT).show()
        }

    }
}
