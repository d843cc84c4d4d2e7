/*
 * Rejects a null bundle or key through Kotlin's parameter checks, then stores the unchecked binder
 * under that key.
 */
package app.compat;

import android.os.Bundle;
import android.os.IBinder;
import kotlin.jvm.internal.Intrinsics;

public abstract class BinderBundleKt {
   public static final void putBinder(Bundle bundle, String key, IBinder binder) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(key, "key");
      bundle.putBinder(key, binder);
   }
}
