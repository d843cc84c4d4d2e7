/*
 * Adapts a SparseArray to ValueSet. Size and emptiness read straight through to the array, keys
 * are copied out in order, and each value is fetched by key with an unchecked cast.
 */
package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read-only view of a SparseArray keyed by int ids, as built by SparseValues.
 */
public final class SparseValueSet implements ValueSet {
	public final SparseArray array;

	public SparseValueSet(SparseArray array) {
		this.array = array;
	}

	@Override
	public boolean isEmpty() {
		return this.array.size() == 0;
	}

	@Override
	public int size() {
		return this.array.size();
	}

	@Override
	public Set<Integer> keys() {
		// LinkedHashSet keeps the SparseArray's ascending key order.
		Set<Integer> keys = new LinkedHashSet<>();
		for (int i = 0; i < this.array.size(); i++) {
			keys.add(this.array.keyAt(i));
		}
		return keys;
	}

	@Override
	public <T> T objectValue(int key, Class<T> type) {
		// type is never consulted, so a value of the wrong class fails only where the caller uses
		// it, and a missing key gives null.
		return (T) this.array.get(key);
	}
}
