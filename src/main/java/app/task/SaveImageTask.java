/*
 * Opens an output stream for the MediaStore uri and compresses the engine's current picture into
 * it. Only when that succeeds does it tell the controller, which shows the success toast on the UI
 * thread.
 */
package app.task;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

import app.album.EditController;
import app.storage.ImageSaver;

/** Writes the picture the engine shows as a PNG into the MediaStore row at uri. */
public final class SaveImageTask implements Runnable {
    public final Uri uri;
    public final EditController controller;

    public SaveImageTask(Uri uri, EditController controller) {
        this.uri = uri;
        this.controller = controller;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream before onSaved runs, so the file is complete when
        // success is reported.
        try (OutputStream out = controller.activity.getContentResolver().openOutputStream(uri)) {
            // PNG ignores the quality value of 100; the picture is written losslessly.
            ImageSaver.getInstance().picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // When the write fails, onSaved is skipped, so no success message appears and the
            // error is only printed.
            return;
        }
        controller.onSaved();
    }
}
