/*
 * Checks whether a Compose transition segment runs between the given initial and target states,
 * compared with equals.
 */
package io.kit.transition

import androidx.compose.animation.core.Transition

object TransitionSegments {
    fun matchesSegment(
        segment: Transition.Segment<*>,
        initialState: Any?,
        targetState: Any?
    ): Boolean {
        return initialState == segment.initialState && targetState == segment.targetState
    }
}
