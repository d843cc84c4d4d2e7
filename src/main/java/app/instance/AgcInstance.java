/*
 * Looks up the current AGC instance by name in the shared registry, using DEFAULT_INSTANCE when no
 * name is set. The lookup runs under the registry lock. A miss logs a warning and returns null.
 */
package app.instance;

import android.util.Log;

import agc.AgcInstanceRegistry;

public abstract class AgcInstance {
    public static AgcInstance getInstance() {
        String str = AgcInstanceRegistry.currentName;
        if (str == null) {
            str = "DEFAULT_INSTANCE";
        }
        synchronized (AgcInstanceRegistry.lock) {
            AgcInstance agcInstance = (AgcInstance) AgcInstanceRegistry.instances.get(str);
            if (agcInstance == null) {
                if ("DEFAULT_INSTANCE".equals(str)) {
                    Log.w("AGC_Instance", "please call `initialize()` first");
                } else {
                    Log.w("AGC_Instance", "not find instance for : " + str);
                }
            }
            return agcInstance;
        }
    }
}
