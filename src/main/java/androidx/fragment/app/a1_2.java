package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import com.solvovia.tiaoseyxq.protocol.FeedbackActivity;
import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;

/** Starters of the Me page (index 0), the feedback page (1) and the legal texts. */
public final class a1_2 {
    public final int index;

    public a1_2(int index) {
        this.index = index;
    }

    /** Opens ProtocolActivity: type 1 the user agreement, 2 the privacy policy. */
    public static void e(Context context, int type) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("PROTOCOL_TYPE", type);
        context.startActivity(intent);
    }

    /** Opens this index's screen. */
    public final void f(Context context) {
        context.startActivity(new Intent(context, index == 0 ? MeActivity.class : FeedbackActivity.class));
    }
}
