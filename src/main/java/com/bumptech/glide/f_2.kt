package com.bumptech.glide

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
object f_2 {
    /** Base64 (one line) of the picture as PNG. */
    @JvmStatic
    fun c(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** Inserts a PNG named name into MediaStore's pictures; its Uri, or null if refused. */
    @JvmStatic
    fun f(name: String): Uri? = CameraHelper.insertImageUri(App.instance, name)

    /** Writes the picture as PNG to uri on the IO dispatcher. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun m(bitmap: Bitmap, uri: Uri) {
        withContext(Dispatchers.IO, SaveBitmapCoroutine(bitmap, uri, null) as suspend CoroutineScope.() -> Any?)
    }
}
