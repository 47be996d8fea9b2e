/*
 * Declares an empty class with no members or behavior.
 */
package io.brasarel.tooltip.domain

class TooltipDomainPlaceholder
