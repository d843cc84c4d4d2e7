// A stand-in for MagicShow's render-thread handler: runs render tasks on their own thread.
package worker;

import android.os.Handler;

public final class SlowHandler {
    public static final SlowHandler INSTANCE = new SlowHandler();
    /** The render thread's handler; its first user creates it. */
    public Handler handler;

    public void post(Runnable task) {
        handler.post(task);
    }
}
