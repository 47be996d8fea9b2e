/*
 * Helpers over ScrollableState. Both direction checks return true without reading the state.
 * scrollWithDefaults forwards to ScrollableState.scroll, using MutatePriority.Default when bit 1
 * of mask is set.
 */
package compose.scroll;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class ScrollableStates {

  public static boolean canScrollForward(ScrollableState state) {
    return true;
  }

  public static boolean canScrollBackward(ScrollableState state) {
    return true;
  }

  // Applies the Kotlin default arguments selected by the bits of mask.
  public static Object scrollWithDefaults(ScrollableState state, MutatePriority priority, Function2 function,
      Continuation continuation, int mask, Object marker) {
    // A non-null marker is rejected before scrolling.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
    }
    // The continuation is passed straight through, so the result follows Kotlin's suspend
    // convention and can be the coroutine suspension marker instead of a finished value.
    return state.scroll((mask & 1) != 0 ? MutatePriority.Default : priority, function, continuation);
  }
}
