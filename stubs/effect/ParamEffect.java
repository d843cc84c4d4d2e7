// A stand-in for several of MagicShow's GL filters merged under one name, told apart by kind (see
// CameraHelper.createEffect); no GL here.
package effect;

import adjust.CameraEffect;

public class ParamEffect extends CameraEffect {
    public final int kind;

    public ParamEffect(int kind) {
        this.kind = kind;
    }
}
