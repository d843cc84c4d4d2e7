/*
 * Routes clicks on the account screen by kind, each acting on the owning MeActivity. Kind 0
 * finishes the activity, kind 1 shows a contact dialog, and kinds 2 to 4 open the protocol page 2,
 * feedback and login screens. Kind 5 logs out, and any other kind asks for confirmation before the
 * account is deleted.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.VipManager;

import com.solvovia.tiaoseyxq.LoginActivity;
import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.protocol.FeedbackActivity;
import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MeClickListener implements View.OnClickListener {
    public final int kind;
    public final MeActivity activity;

    public MeClickListener(MeActivity meActivity, int kind) {
        this.kind = kind;
        this.activity = meActivity;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        MeActivity meActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                meActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(meActivity);
                builder.setMessage("邮箱：contact@mail.example");
                builder.create();
                builder.create().show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                // Page 2 is also the page that ProtocolLinkSpan kind 0 opens.
                ProtocolActivity.start(meActivity, 2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                FeedbackActivity.Companion.start(meActivity);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                LoginActivity.Companion.start(meActivity);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                Toast.makeText(meActivity, "退出成功", Toast.LENGTH_SHORT).show();
                // Logout clears the stored token by saving an empty string under the same key, not
                // by removing it, and then returns to MainActivity.
                VipManager.saveString("token", "");
                MainActivity.Companion.start(meActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(meActivity, "this$0");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(meActivity);
                builder2.setMessage("注销账户会连同VIP资格一起清除，确认注销账户吗？");
                // Confirming hands off to DialogClickListener kind 0, which sends the delete
                // request.
                builder2.setPositiveButton("确认注销", new DialogClickListener(meActivity, 0));
                // A null listener means the negative button only dismisses the dialog.
                builder2.setNegativeButton("取消", null);
                builder2.create();
                builder2.create().show();
                return;
        }
    }
}
