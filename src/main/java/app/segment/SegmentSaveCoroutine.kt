package app.segment

import android.widget.Toast
import app.storage.ImageFiles
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity

/**
 * Saves SegmentActivity's cut-out as a PNG in MediaStore, keeping its transparent background.
 */
internal class SegmentSaveCoroutine(private val activity: SegmentActivity) {

    suspend fun save() {
        // A null bitmap (no cut-out yet) saves nothing.
        activity.bitmap?.let {
            val uri = requireNotNull(ImageFiles.newPictureUri("${System.currentTimeMillis()}.png"))
            ImageFiles.writePng(it, uri)
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
        }
    }
}
