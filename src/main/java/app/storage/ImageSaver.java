package app.storage;

import engine.EditEngine;

/** The engine's save side: getInstance() gives the built engine, whose shown picture is saved. */
public final class ImageSaver {
    public static EditEngine getInstance() {
        return EditEngine.getInstance();
    }

    /** Readies the picture for saving: nothing to do, as the engine's picture is a Bitmap already. */
    public static void prepare() {
    }
}
