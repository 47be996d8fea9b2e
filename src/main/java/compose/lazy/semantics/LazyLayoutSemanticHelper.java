/*
 * Builds a synthetic scroll position for lazy-layout semantics, weighting each item index as 500
 * plus the pixel offset.
 */
package compose.lazy.semantics;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;

public abstract class LazyLayoutSemanticHelper {

  public static float pseudoMaxScrollOffset(LazyLayoutSemanticState state) {
    return state.getCanScrollForward() ? state.pseudoScrollOffset() + 100 : state.pseudoScrollOffset();
  }

  public static float pseudoScrollOffset(LazyLayoutSemanticState state) {
    // For example, first visible index 2 with offset 30 gives 1030, and the maximum becomes 1130
    // when forward scrolling is possible.
    return state.getFirstVisibleItemScrollOffset() + state.getFirstVisibleItemIndex() * 500;
  }
}
