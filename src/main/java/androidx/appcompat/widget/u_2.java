package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovia.tiaoseyxq.R;

/**
 * Views of activity_segment (SegmentActivity): a root, b album_tv, c back_iv, d progress_pb (shown
 * while the picture is segmented), e result_iv, f save_tv.
 */
public final class u_2 {
    public final LinearLayout a;
    public final TextView b;
    public final ImageView c;
    public final LinearLayoutCompat d;
    public final ImageView e;
    public final TextView f;

    public u_2(LinearLayout root) {
        this.a = root;
        this.b = root.findViewById(R.id.album_tv);
        this.c = root.findViewById(R.id.back_iv);
        this.d = root.findViewById(R.id.progress_pb);
        this.e = root.findViewById(R.id.result_iv);
        this.f = root.findViewById(R.id.save_tv);
    }

    public static u_2 inflate(LayoutInflater inflater) {
        return new u_2((LinearLayout) inflater.inflate(R.layout.activity_segment, null, false));
    }
}
