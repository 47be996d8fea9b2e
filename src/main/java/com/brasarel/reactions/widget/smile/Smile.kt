/*
 * Pairs an emoji drawable resource with its reaction count.
 */
package com.brasarel.reactions.widget.smile

import androidx.annotation.DrawableRes

internal data class Smile(
    @DrawableRes val res: Int,
    val count: Int,
)
