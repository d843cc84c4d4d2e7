// A stand-in for MagicShow's beauty renderer, which smooths and whitens the skin in the shown
// picture with GL. There is no GL here: it keeps the levels it was last asked to render, and the
// picture stays as loaded.
package render;

public final class Renderer {
    private static final Renderer instance = new Renderer();
    /** The skin-smoothing level renderTask renders (1 and up). */
    public float level;
    /** The levels last rendered. */
    public volatile float smoothLevel, whiteLevel;
    /** Renders skin smoothing at level; posted on SlowHandler. */
    public final Runnable renderTask = () -> smoothLevel = level;

    public static Renderer getInstance() {
        return instance;
    }
}
