/*
 * Forwards to LazyListScope.item, passing null for key when bit 1 of mask is set and null for
 * contentType when bit 2 is set.
 */
package compose.lazy;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

public abstract class LazyListScopeHelper {

  // Applies the Kotlin default arguments selected by the bits of mask.
  public static void itemWithDefaults(LazyListScope scope, Object key, Object contentType, Function3 function,
      int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: item");
    }
    // For example, mask 3 nulls both arguments, while mask 0 keeps the caller's key and
    // contentType.
    scope.item((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, function);
  }
}
