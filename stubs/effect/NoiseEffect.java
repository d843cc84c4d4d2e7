// A stand-in for one of MagicShow's GL filters (see CameraHelper.createEffect); no GL here.
package effect;

import adjust.CameraEffect;

public class NoiseEffect extends CameraEffect {
}
