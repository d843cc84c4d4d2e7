// A stand-in for MagicShow's GPUImageFilter, the base of its GL filters. There is no GL renderer
// here: a filter object only names which filter CameraHelper.createEffect picked.
package adjust;

public class CameraEffect {
}
