/*
 * Runs the startup components listed in a metadata Bundle. discoverComponents keeps each key whose
 * value equals the startup tag string, loads that class, and records it if it implements
 * Initializer. It then passes every recorded class to initializeComponent, which builds
 * dependencies before the class itself and caches each created object by class. One in-progress
 * set per discovery call is shared by the whole recursive walk to spot cycles. getInstance lazily
 * builds a single instance with double-checked locking on sLock.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.solvovia.tiaoseyxq.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock still sees a fully built instance.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    /**
     * Only the application context is kept, so the singleton does not hold on to a shorter-lived
     * context passed in.
     */
    public final Context appContext;
    /**
     * Never cleared, so a later discovery call walks classes found by earlier calls as well; those
     * already built come straight back from the cache.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps each initializer class to the object its create returned; a hit makes
     * initializeComponent return that object without building it again.
     */
    public final HashMap components;

    public AppInitializer(Context appcontext) {
        appContext = appcontext.getApplicationContext();
        discoveredClasses = new HashSet<>();
        components = new HashMap<>();
    }

    /**
     * Only the context passed by the first caller is used; contexts passed later are ignored.
     */
    public static AppInitializer getInstance(Context ctx) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null)
                    sInstance = new AppInitializer(ctx);
            }
        }
        return sInstance;
    }

    // Initializes every class whose metadata value equals the startup tag
    public final void discoverComponents(Bundle bundle) {
        final String providerTag = appContext.getString(R.string.androidx_startup);
        if (bundle == null) {
            return;
        }
        try {
            // Holds the classes whose initialization is under way in this call; a class is added
            // before its dependencies run and removed after its own create returns.
            HashSet initializerClzSet = new HashSet<>();
            Iterator key = bundle.keySet().iterator();
            do {
                if (!key.hasNext())
                    break;
                String keyName = (String) key.next();
                // A key whose value is missing or is not that exact string is skipped.
                if (providerTag.equals(bundle.getString(keyName, null))) {
                    // A listed name that cannot be loaded aborts discovery with StartupException. A loaded
                    // class that does not implement Initializer is skipped.
                    Class initializerClz = Class.forName(keyName);
                    if (Initializer.class.isAssignableFrom(initializerClz))
                        discoveredClasses.add(initializerClz);
                }
            } while (true);
            Iterator iterator = discoveredClasses.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                Class class1 = (Class) iterator.next();
                initializeComponent(class1, initializerClzSet);
            } while (true);

        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Returns the cached object when one exists. Meeting a class that is still in the set means a
     * cycle; when a dependency raises it, the caller's catch rethrows it wrapped in StartupException.
     */
    public final Object initializeComponent(Class clzInitializer, HashSet initializingComponentClzSet) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing)
                Trace.beginSection(clzInitializer.getSimpleName());
            Object componentObj;
            // For A depending on B and B depending on A, the walk adds A, then B, then meets A
            // again here; B's catch wraps the exception, and A's catch wraps that once more.
            if (initializingComponentClzSet.contains(clzInitializer)) {
                throw new IllegalStateException(String
                        .format("Cannot initialize %s. Cycle detected.", clzInitializer.getName()));
            }
            if (components.containsKey(clzInitializer)) {
                componentObj = components.get(clzInitializer);
                return componentObj;
            }
            List clazzs;
            // Marked before the dependencies run, so any dependency chain leading back here hits
            // the cycle check above.
            initializingComponentClzSet.add(clzInitializer);
            try {
                Initializer compInitializer;
                // Needs a no-argument constructor; if it is missing or throws, the catch below
                // turns that into a StartupException.
                compInitializer = (Initializer) (clzInitializer.getDeclaredConstructor().newInstance());
                clazzs = compInitializer.dependencies();
                if (!clazzs.isEmpty()) {
                    for (Class clazz : (List<Class>) clazzs) {
                        // Cached dependencies are skipped; the objects dependencies create are not
                        // handed to create, which gets only the application context.
                        if (!components.containsKey(clazz)) {
                            initializeComponent(clazz, initializingComponentClzSet);
                        }
                    }
                }
                componentObj = compInitializer.create(appContext);
                // Reached only when create succeeds; if it or a dependency throws, the class stays
                // in the in-progress set.
                initializingComponentClzSet.remove(clzInitializer);
                components.put(clzInitializer, componentObj);
            } catch (Throwable throwable) {
                // Catches everything, including a dependency's StartupException, so a failure deep
                // in the chain arrives wrapped once per level.
                throw new StartupException(throwable);
            }

            return componentObj;
        } finally {
            // The section is closed on every path, also when tracing is off
            Trace.endSection();
        }
    }
}
