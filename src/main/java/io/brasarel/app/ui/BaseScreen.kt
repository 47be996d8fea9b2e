/*
 * A Fragment base that takes an optional layout resource. During the shift open or pop-exit
 * animation, it lifts its view above sibling screens with translationZ 1, and it resets to 0 for
 * any other animation. It applies ScreenConfigurationsUtil on every start.
 */
package io.brasarel.app.ui

import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import io.brasarel.app.R
import io.brasarel.app.common.ScreenConfigurationsUtil

@Deprecated("")
abstract class BaseScreen @JvmOverloads constructor(
    @LayoutRes layResId: Int = 0,
) : Fragment(layResId) {

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // raise the screen above the others while a shift animation runs
        if (nextAnim == R.anim.anim_open_shift || nextAnim == R.anim.anim_pop_shift_exit) {
            // requireView throws if the view has not been created yet.
            ViewCompat.setTranslationZ(requireView(), 1F)
        } else {
            ViewCompat.setTranslationZ(requireView(), 0F)
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onStart() {
        super.onStart()
        ScreenConfigurationsUtil.apply(this)
    }
}
