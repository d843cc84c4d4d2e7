// A stand-in for several of MagicShow's GL filters merged under one name, told apart by kind (see
// CameraHelper.createEffect); no GL here.
package effect;

import adjust.CameraEffect;

public class ScaleEffect extends CameraEffect {
    public final int kind;

    public ScaleEffect(int kind) {
        this.kind = kind;
    }
}
