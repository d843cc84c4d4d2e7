package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

import com.solvovia.tiaoseyxq.App;

import continuation.Resumable;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import scope.TaskScope;
import unit.Done;

import java.io.OutputStream;

/**
 * Writes a bitmap to a content URI as PNG. Each call to create gives the run its own instance,
 * holding the same bitmap and URI.
 */
public final class SaveBitmapCoroutine extends SuspendBlock implements BinaryFunction {
    public final Bitmap $bitmap;
    public final Uri $uri;

    public SaveBitmapCoroutine(Bitmap bitmap, Uri uri, Resumable resumable) {
        super(resumable);
        this.$uri = uri;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapCoroutine) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        return new SaveBitmapCoroutine(this.$bitmap, this.$uri, resumable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            com.bumptech.glide.c_2.H(obj);
            App app = App.instance;
            OutputStream openOutputStream = com.bumptech.glide.manager.m_2.d().getContentResolver().openOutputStream(this.$uri);
            Done result;
            try {
                // PNG is lossless, so the encoder ignores the quality argument of 100.
                this.$bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                if (openOutputStream != null) {
                    openOutputStream.flush();
                    result = Done.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    com.bumptech.glide.e_2.e(openOutputStream, e);
                }
            }
            com.bumptech.glide.e_2.e(openOutputStream, null);
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from opening or writing the stream, such as
            // FileNotFoundException, leave here unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
