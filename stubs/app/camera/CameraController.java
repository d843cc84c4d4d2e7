// A stand-in for the camera controller type whose shared instance CameraHelper keeps; nothing
// calls into it.
package app.camera;

public final class CameraController {
}
