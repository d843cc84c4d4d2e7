/*
 * Coroutine body that writes a bitmap to a content URI as PNG, through the application's content
 * resolver. invoke builds a fresh instance bound to the given continuation and runs it at once.
 * The body has no suspension points, so it finishes in a single call. The stream is closed whether
 * the write succeeds or fails.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

import com.solvovia.tiaoseyxq.App;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.OutputStream;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Uri $uri;

    public SaveBitmapCoroutine(Bitmap bitmap, Uri uri, Continuation resumable) {
        super(2, resumable);
        this.$uri = uri;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation resumable) {
        return new SaveBitmapCoroutine(this.$bitmap, this.$uri, resumable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the coroutine was resumed with a failure, that failure is thrown here, before any
            // stream is opened.
            kotlin.ResultKt.throwOnFailure(obj);
            OutputStream openOutputStream = App.instance.getContentResolver().openOutputStream(this.$uri);
            Unit result;
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                this.$bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                if (openOutputStream != null) {
                    openOutputStream.flush();
                    result = Unit.INSTANCE;
                } else {
                    // When the resolver returns no stream, the result is null instead of Unit, so
                    // the two outcomes differ for the caller.
                    result = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original exception as suppressed, so the compress or flush error is the one
                    // that propagates.
                    kotlin.io.CloseableKt.closeFinally(openOutputStream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(openOutputStream, null);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
