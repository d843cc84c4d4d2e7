/*
 * Receives the picture picker's result and hands the first picked item's path, parsed as a Uri, to
 * the screen that asked for it. The kind fixed at construction decides how the host is cast. Kind
 * 0 treats it as the main screen and opens an editor chosen by that screen's selected function.
 * Other kinds pass the image back to the host's loadImage. A null result is ignored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.category.adjust.AlbumActivity;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;
import com.solvovia.tiaoseyxq.category.crop.ReadyActivity;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity;

import java.util.ArrayList;

public final class PickResultListener implements OnResultCallbackListener {
    /**
     * Selects the branch in onResult and must match the host's class: 0 main screen, 1 contrast, 2
     * defog, 3 tint, any other value segment. A mismatch makes the cast there throw
     * ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity host;

    public PickResultListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Cancelling the picker leaves the host unchanged.
     */
    @Override public final void onCancel() { }

    @Override
    public final void onResult(ArrayList result) {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        switch (kind) {
            case 0:
                if (result != null) {
                    MainActivity me = (MainActivity) host;
                    // Only the first item is used, so a non-null but empty list would make get(0)
                    // throw IndexOutOfBoundsException.
                    Uri uri = Uri.parse(((LocalMedia) result.get(0)).getPath());
                    // Dispatch goes by the host's selectedFunction string, so that field must be
                    // set before the picker opens; a null value makes the string switch throw
                    // NullPointerException.
                    switch (me.selectedFunction) {
                        case "FUNC_COLOR":
                            // The three album-based functions share one screen and are told apart
                            // by the third argument: 0 for colour, 1 for beauty, 2 for filter.
                            AlbumActivity.start(me, uri, 0);
                            break;
                        case "FUNC_BEAUTY":
                            AlbumActivity.start(me, uri, 1);
                            break;
                        case "FUNC_FILTER":
                            AlbumActivity.start(me, uri, 2);
                            break;
                        case "FUNC_CREDENTIAL":
                            CredentialActivity.Companion.start(me, uri);
                            break;
                        case "FUNC_SKY":
                            TintActivity.Companion.start(me, uri);
                            break;
                        case "FUNC_QUALITY":
                            DefogActivity.Companion.start(me, uri);
                            break;
                        case "FUNC_CONTRAST":
                            ContrastActivity.Companion.start(me, uri);
                            break;
                        case "FUNC_BRUSH": {
                            // The watermark screen is started directly, with the image under
                            // IMAGE_URI and an initial position of 0.
                            Intent intent = new Intent(me, WatermarkActivity.class);
                            intent.putExtra("IMAGE_URI", uri);
                            intent.putExtra("INIT_POSITION", 0);
                            me.startActivity(intent);
                            break;
                        }
                        case "FUNC_CUTOUT":
                            SegmentActivity.Companion.start(me, uri);
                            break;
                        case "FUNC_CROP":
                            ReadyActivity.Companion.start(me, uri);
                            break;
                        // An unrecognised function name opens nothing.
                        default:
                            break;
                    }
                }
                break;
            case 1:
                if (result != null) {
                    ContrastActivity me = (ContrastActivity) host;
                    Uri uri = Uri.parse(((LocalMedia) result.get(0)).getPath());
                    me.loadImage(uri);
                }
                break;
            case 2:
                if (result != null) {
                    DefogActivity me = (DefogActivity) host;
                    Uri uri = Uri.parse(((LocalMedia) result.get(0)).getPath());
                    me.loadImage(uri);
                }
                break;
            case 3:
                if (result != null) {
                    TintActivity me = (TintActivity) host;
                    Uri uri = Uri.parse(((LocalMedia) result.get(0)).getPath());
                    me.loadImage(uri);
                }
                break;
            // Every kind other than 0 to 3 lands here, for example 4, and needs a segment-screen
            // host.
            default:
                if (result != null) {
                    SegmentActivity me = (SegmentActivity) host;
                    final Uri uri = Uri.parse(((LocalMedia) result.get(0)).getPath());
                    me.loadImage(uri);
                }
                break;
        }
    }
}
