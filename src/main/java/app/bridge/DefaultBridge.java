/*
 * Fallback Bridge: it ignores the call code and arguments. It answers with zero or false for the
 * requested primitive or boxed type, and values() returns the shared empty set.
 */
package app.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {
	@Override
	public final Object call(int code, ValueSet args, Class returnType) {
		if (returnType == Boolean.TYPE || returnType == Boolean.class) {
			return Boolean.FALSE;
		}
		if (returnType == Integer.TYPE || returnType == Integer.class) {
			return Integer.valueOf(0);
		}
		if (returnType == Long.TYPE || returnType == Long.class) {
			return Long.valueOf(0);
		}
		if (returnType == Double.TYPE || returnType == Double.class) {
			return Double.valueOf(0.0);
		}
		if (returnType == Float.TYPE || returnType == Float.class) {
			return Float.valueOf(0.0f);
		}
		// Every other return type gets null, including String, Short, Byte and Character.
		return null;
	}

	@Override
	public final ValueSet values() {
		return SparseValues.EMPTY;
	}
}
