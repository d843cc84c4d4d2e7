// A stand-in for MagicShow's CameraInfo: the open camera's preview size and orientation.
package preview;

public final class PreviewInfo {
    public int previewWidth, previewHeight, orientation, outputHeight;
    public boolean isFront;
}
