// Stand-in for Huawei AGConnect's instance registry: nothing is ever registered.
package agc;

import java.util.HashMap;
import java.util.Map;

public final class AgcInstanceRegistry {
    public static String currentName;
    public static final Object lock = new Object();
    public static final Map<String, Object> instances = new HashMap<>();
}
