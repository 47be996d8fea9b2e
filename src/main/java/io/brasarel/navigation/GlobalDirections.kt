/*
 * Holds global navigation direction providers; main is resolved from Koin on its first access.
 */
package io.brasarel.navigation

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Global graph directions
object GlobalDirections : KoinComponent {
    val main: GlobalMainDirectionProvider by inject()

    interface GlobalDirectionProvider {
        fun invoke(): Int
    }

    // Main Directions
    interface GlobalMainDirectionProvider : GlobalDirectionProvider
}
