/*
 * Builds a consent dialog that cannot be cancelled, from the dialog_protocol layout whose root is
 * a LinearLayout. The constructor looks up the accept button, then the text view, then the refuse
 * button, and throws naming the first one missing. The text is built in a SpannableStringBuilder:
 * two clickable protocol links, then plain permission and data notices. Accept goes to
 * ClickDispatcher kind 7 with this dialog, and refuse goes to PermissionOrExitListener kind 1.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovia.tiaoseyxq.R;

import app.dialog2.ClickDispatcher;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consent dialog that must be answered. Refusing finishes the context, which is the
 * LauncherActivity that shows it.
 */
public final class ProtocolDialog extends Dialog {
    public static final int defaultKind;

    static {
        defaultKind = 0;
    }

    public ProtocolDialog(Context context) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
        // viewId moves ahead before each lookup so that the final exception names the child that
        // failed. For example, a missing text view leaves viewId at content_tv.
        int viewId = R.id.accept_btn;
        Button btn = ViewBindings.findChildViewById(viewInflate, R.id.accept_btn);
        if (btn != null) {
            viewId = R.id.content_tv;
            TextView tv = ViewBindings.findChildViewById(viewInflate, R.id.content_tv);
            if (tv != null) {
                viewId = R.id.refuse_btn;
                Button btn2 = ViewBindings.findChildViewById(viewInflate, R.id.refuse_btn);
                if (btn2 != null) {
                    setContentView((LinearLayout) viewInflate);
                    setCancelable(false);
                    // Back presses and outside taps cannot dismiss the dialog, so the user must
                    // press one of the two buttons.
                    setCanceledOnTouchOutside(false);
                    btn2.setOnClickListener(new PermissionOrExitListener(context, 1));
                    btn.setOnClickListener(new ClickDispatcher(context, 7, this));
                    ProtocolLinkSpan userAgreementSpan = new ProtocolLinkSpan(context, 1);
                    ProtocolLinkSpan privacyPolicySpan = new ProtocolLinkSpan(context, 0);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("感谢您选择LR修图调色软件。 为使用我们的产品和服务，您应当阅读并遵守");
                    // The start offset is taken before the link text is appended, so the span
                    // covers exactly the six characters of the bracketed title.
                    int iLength = ssb.length();
                    ssb.append("《用户协议》");
                    // Exclusive at both ends, so text appended next to a link does not join its
                    // clickable range.
                    ssb.setSpan(userAgreementSpan, iLength, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("和");
                    int iLength2 = ssb.length();
                    ssb.append("《隐私政策》");
                    ssb.setSpan(privacyPolicySpan, iLength2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append("。\n");
                    ssb.append("\n使用App过程中，需要您授权以下权限保证正常功能使用：\n");
                    ssb.append("\n读取和写入存储——用于导入手机图片，并保存编辑后的图片。\n");
                    ssb.append("\n摄像头访问——用于拍照，并保存编辑拍照生成的图片。\n");
                    ssb.append("\n此App集成的穿山甲SDK会收集SD卡数据、无线网SSID名称、WiFi路由器MAC地址（BSSID）、设备的MAC地址、IP地址、AndroidID、OAID、设备标识符（如IMEI、IMSI、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial，具体字段因软硬件版本不同而存在差异）、软件列表信息、传感器信息、运营商信息、设备时区、sim卡信息，用于应用下载广告投放及广告素材存储、监测归因、反作弊、统计分析、减少App崩溃、提供可靠稳定的服务，但我们自己并不存储和使用此信息。\n");
                    ssb.append("\n此App集成的华为机器学习服务SDK会收集设备信息（设备型号、操作系统版本号）和网络信息（网络类型），用于提供图片/视频、语音/音频、文本类机器学习服务，并通过对调用情况进行分析以改进服务，但我们自己并不存储和使用此信息。");
                    tv.setText(ssb);
                    // Without LinkMovementMethod the ClickableSpans would show as links but never
                    // receive taps.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId));
        throw new NullPointerException(strConcat);
    }
}
