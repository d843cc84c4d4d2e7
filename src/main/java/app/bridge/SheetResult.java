package app.bridge;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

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
	 * Settle-tracker mode. values holds the behavior, so values() does not apply to objects built
	 * this way.
	 */
	public SheetResult(BottomSheetBehavior instance) {
		this.values = instance;
	}

	/**
	 * Stores the latest state code and lets the behavior settle to it.
	 */
	public final void scheduleSettle(int stateCode) {
		this.code = stateCode;
		((BottomSheetBehavior) this.values).setState(stateCode);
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
