/*
 * Decodes the image at the activity's output URI into a bitmap and copies it into a new
 * timestamp-named PNG picture, then shows a toast and closes the activity.
 */
package app.crop

import android.graphics.BitmapFactory
import android.widget.Toast
import app.storage.ImageFiles
import com.solvovia.tiaoseyxq.category.crop.ReadyActivity

internal class CropSaveCoroutine(private val activity: ReadyActivity) {

    suspend fun save() {

        // Without an output URI nothing is saved and the activity stays open.
        activity.outputUri?.let {
            val bitmap = activity.contentResolver.openInputStream(it).use(BitmapFactory::decodeStream)
            val outputUri = ImageFiles.newPictureUri("${System.currentTimeMillis()}.png")
            ImageFiles.writePng(bitmap, requireNotNull(outputUri))
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
            activity.finish()
        }

    }
}
