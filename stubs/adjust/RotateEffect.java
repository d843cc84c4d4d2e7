// A stand-in for one of MagicShow's GL filters (see CameraHelper.createEffect); no GL here.
package adjust;

public class RotateEffect extends CameraEffect {
}
