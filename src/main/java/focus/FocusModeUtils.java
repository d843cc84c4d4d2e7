package focus;

import java.util.List;

/** The camera set-up's check for a supported focus mode (CameraHelper.configureCamera). */
public final class FocusModeUtils {
    /** Shared instance for the camera set-up; created on first use. */
    public static FocusModeUtils instance;

    /** Whether the camera lists mode among its supported focus modes. */
    public static boolean isSupported(String mode, List<String> modes) {
        return modes != null && modes.contains(mode);
    }
}
