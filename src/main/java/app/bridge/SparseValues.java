/*
 * Mutable builder that collects values keyed by int id in an Android SparseArray and wraps that
 * array in a SparseValueSet through build(). It also holds two shared singletons: an empty value
 * set and a DefaultBridge.
 */
package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Iterator;

public final class SparseValues {
	/**
	 * Built once when the class loads, from a zero-capacity builder; DefaultBridge.values()
	 * returns it.
	 */
	public static final SparseValueSet EMPTY = withCapacity(0).build();
	public static final DefaultBridge BRIDGE = new DefaultBridge();
	public final SparseArray values;

	public SparseValues(SparseArray sparseArray) {
		this.values = sparseArray;
	}

	public static final SparseValues create() {
		return new SparseValues(new SparseArray());
	}

	public static final SparseValues withCapacity(int initialCapacity) {
		return new SparseValues(new SparseArray(initialCapacity));
	}

	/**
	 * Null and empty inputs both give an empty builder. For a SparseValueSet the stored object is
	 * read straight from its array. Any other ValueSet is read through objectValue with
	 * Object.class, so each key keeps whatever object the source returns.
	 */
	public static final SparseValues copyOf(ValueSet valueSet) {
		if (valueSet == null || valueSet.isEmpty()) {
			return new SparseValues(new SparseArray());
		}
		SparseArray sparseArray = new SparseArray(valueSet.size());
		Iterator keys = valueSet.keys().iterator();
		while (keys.hasNext()) {
			int key = ((Integer) keys.next()).intValue();
			if (valueSet instanceof SparseValueSet) {
				sparseArray.put(key, ((SparseValueSet) valueSet).array.get(key));
			} else {
				sparseArray.put(key, valueSet.objectValue(key, Object.class));
			}
		}
		return new SparseValues(sparseArray);
	}

	public final void putInt(int id, int value) {
		this.values.put(id, Integer.valueOf(value));
	}

	public final void putLong(int id, long value) {
		this.values.put(id, Long.valueOf(value));
	}

	public final void putObject(int id, Object value) {
		this.values.put(id, value);
	}

	public final void putString(int id, String value) {
		this.values.put(id, value);
	}

	public final void putBoolean(int id, boolean value) {
		this.values.put(id, Boolean.valueOf(value));
	}

	public final SparseValueSet build() {
		return new SparseValueSet(this.values);
	}
}
