/*
 * Rejects a null bundle or key through Kotlin's parameter checks, then stores an android.util.Size
 * or SizeF under that key. The size value itself is not checked.
 */
package app.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import kotlin.jvm.internal.Intrinsics;

public abstract class SizeBundleKt {
   public static final void putSize(Bundle bundle, String key, Size size) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(key, "key");
      bundle.putSize(key, size);
   }

   public static final void putSizeF(Bundle bundle, String key, SizeF size) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(key, "key");
      bundle.putSizeF(key, size);
   }
}
