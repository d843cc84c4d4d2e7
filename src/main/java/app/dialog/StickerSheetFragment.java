package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PreviewAdapter;
import app.ui.handlers.StickerFragment;
import app.ui.listeners.StickerSheetTarget;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvovia.tiaoseyxq.R;

/**
 * Sticker sheet of EditImageActivity2: a tapped sticker goes on the picture of listener's activity
 * and the sheet closes (ClickDispatcher kind 6).
 */
public final class StickerSheetFragment extends BottomSheetDialogFragment {
    public static final String[] URLS = StickerFragment.STICKER_URLS;
    public StickerSheetTarget listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_sticker, container, false);
        view.setAdapter(new PreviewAdapter(this, 1));
        return view;
    }
}
