/*
 * Holds a shared, unsynchronized map from name to instance in a static field.
 */
package app.instance;

import java.util.HashMap;

public abstract class AgcInstances {
    public static final HashMap instances = new HashMap();
}
