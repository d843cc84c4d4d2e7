package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's {@code lazy {}}: the initializer runs once, on the first getValue(), and every later
 * call returns that same object.
 */
public final class LazyHolder {
    private Function0 initializer;
    private Object value;

    public LazyHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (this.initializer != null) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }
}
