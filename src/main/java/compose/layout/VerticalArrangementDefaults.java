package compose.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

/**
 * Spacing is zero dp for every vertical arrangement passed in.
 */
public abstract class VerticalArrangementDefaults {

  public static float getSpacing(Arrangement.Vertical vertical) {
    return 0f; // Dp(0): a Dp is its float on the JVM, and Java cannot call Dp.constructor-impl
  }
}
