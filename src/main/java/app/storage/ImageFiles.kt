package app.storage

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import app.camera.CameraHelper
import app.ui.listeners.SaveBitmapCoroutine
import com.solvovia.tiaoseyxq.App
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's picture-file helpers. */
object ImageFiles {
    /** Base64 (one line) of the picture as PNG. */
    @JvmStatic
    fun toBase64Png(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** Inserts a PNG named name into MediaStore's pictures; its Uri, or null if refused. */
    @JvmStatic
    fun newPictureUri(name: String): Uri? = CameraHelper.insertImageUri(App.instance, name)

    /** Writes the picture as PNG to uri on the IO dispatcher. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun writePng(bitmap: Bitmap, uri: Uri) {
        withContext(Dispatchers.IO, SaveBitmapCoroutine(bitmap, uri, null) as suspend CoroutineScope.() -> Any?)
    }
}
