package compose.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

/**
 * Spacing is zero dp for every vertical arrangement passed in.
 */
public abstract class VerticalArrangementDefaults {

  public static float getSpacing(Arrangement.Vertical vertical) {
    return Dp.constructor_impl(0);
  }
}
