package compose.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

/**
 * Spacing is zero dp for every horizontal arrangement passed in.
 */
public abstract class HorizontalArrangementDefaults {

  public static float getSpacing(Arrangement.Horizontal horizontal) {
    return 0f; // Dp(0): a Dp is its float on the JVM, and Java cannot call Dp.constructor-impl
  }
}
