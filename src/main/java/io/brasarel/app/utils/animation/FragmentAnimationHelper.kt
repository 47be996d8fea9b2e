/*
 * Supplies fragment transition animations for two specific animation resources and returns null
 * for any other. While a supplied animation runs, the fragment's view is raised to translation Z 1
 * so it draws above its siblings, and its previous Z is put back shortly after the animation ends.
 */
package io.brasarel.app.utils.animation

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import io.brasarel.app.R

object FragmentAnimationHelper {

    fun onCreateAnimation(
        f: Fragment,
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        // Get animation definition
        val anim = when (nextAnim) {
            R.anim.anim_open_shift,
            R.anim.anim_open_shift_to_top -> AnimationUtils.loadAnimation(f.context, nextAnim)
            else -> null
        }
        // Early exit, no animation
        if (anim == null) return null
        // Set up listener
        anim.setAnimationListener(object : Animation.AnimationListener {
            // Z param
            private var startZ: Float = 0f

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Restore Z
                f.view?.let { v ->
                    v.postDelayed({ ViewCompat.setTranslationZ(v, startZ) }, 100L)
                }
            }

            override fun onAnimationStart(animation: Animation) {
                // Raise Z
                f.view?.let { v ->
                    startZ = ViewCompat.getTranslationZ(v)
                    // The old Z is saved before raising so the end callback can restore it; if the
                    // view is null at start, startZ stays 0.
                    ViewCompat.setTranslationZ(v, 1f)
                }
            }
        })
        // Return animation
        return anim
    }
}
