package listener

import app.storage.ImageFiles
import com.google.android.material.snackbar.Snackbar
import com.solvovia.tiaoseyxq.category.CurveActivity3
import kotlinx.coroutines.CoroutineScope

/**
 * The save block the curve screen launches in its lifecycleScope: writes the screen's bitmap to
 * MediaStore as <millis>.png and says so.
 */
class CurveSaveCoroutine(private val activity: CurveActivity3) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null bitmap (no IMAGE_URI) skips everything.
        activity.bitmap?.let {
            val uri = requireNotNull(ImageFiles.newPictureUri("${System.currentTimeMillis()}.png"))
            ImageFiles.writePng(it, uri)
            Snackbar.make(activity.getBinding().root, "保存成功", Snackbar.LENGTH_SHORT).show()
        }
    }
}
