// A stand-in for MagicShow's camera auto-focus callback: a finished focus run is stopped.
package callback;

import android.hardware.Camera;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            camera.cancelAutoFocus();
        }
    }
}
