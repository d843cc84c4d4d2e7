package app.bridge;

import android.view.View;

import androidx.activity.e_2;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

import viewsupport.ViewPoster;
import viewsupport.ViewState;

// Serves both as an SDK result holder and as a settle tracker for a bottom sheet.
public final class SheetResult implements Result {
	public Object values;
	public Object message;
	public boolean success;
	public int code;

	public SheetResult(boolean success, int code, String message, ValueSet values) {
		this.success = success;
		this.code = code;
		this.message = message;
		this.values = values;
	}

	/**
	 * Settle-tracker mode. values holds the behavior and message holds the Runnable posted to its
	 * view, so values() and message() do not apply to objects built this way.
	 */
	public SheetResult(BottomSheetBehavior instance) {
		this.values = instance;
		this.message = new e_2(11, this);
	}

	/**
	 * Stores the latest state code and posts the runnable only while success is false. Further
	 * calls before success is cleared only overwrite code. Nothing happens while R or its referent
	 * is null.
	 */
	public final void scheduleSettle(int stateCode) {
		if (((BottomSheetBehavior) this.values).R == null || ((BottomSheetBehavior) this.values).R.get() == null) {
			return;
		}
		this.code = stateCode;
		if (!this.success) {
			WeakHashMap weakMap = ViewState.cache;
			ViewPoster.postRunnable((View) ((BottomSheetBehavior) this.values).R.get(), (Runnable) this.message);
			this.success = true;
		}
	}

	public final int code() {
		return this.code;
	}

	public final boolean isSuccess() {
		return this.success;
	}

	public final String message() {
		return (String) this.message;
	}

	public final ValueSet values() {
		return (ValueSet) this.values;
	}
}
