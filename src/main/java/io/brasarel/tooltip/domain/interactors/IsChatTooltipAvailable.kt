/*
 * Declares a suspending, argument-free call that callers invoke like a function for a Boolean.
 */
package io.brasarel.tooltip.domain.interactors

interface IsChatTooltipAvailable {
    suspend operator fun invoke(): Boolean
}
