/*
 * Lists the six reaction kinds, each pairing a drawable, the file name of an animation asset, a
 * title string resource and a color resource. All four values are private to the enum.
 */
package com.brasarel.reactions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.brasarel.reactions.R

enum class Emoji(
    private val drawableRes: Int,
    private val animatedRes: String,
    @StringRes
    private val titleRes: Int,

    @ColorRes
    private val colorRes: Int
) {
    LIKE(
        drawableRes = R.drawable.ic_emoji_like,
        animatedRes = "Like.json",
        titleRes = R.string.emoji_title_like,
        colorRes = R.color.reactions_color_like
    ),

    LOVE(
        drawableRes = R.drawable.ic_emoji_love,
        animatedRes = "Love.json",
        titleRes = R.string.emoji_title_love,
        colorRes = R.color.reactions_color_love
    ),

    HAHA(
        drawableRes = R.drawable.ic_emoji_haha,
        animatedRes = "Haha.json",
        titleRes = R.string.emoji_title_haha,
        colorRes = R.color.reactions_color_haha
    ),

    WOW(
        drawableRes = R.drawable.ic_emoji_wow,
        animatedRes = "Wow.json",
        titleRes = R.string.emoji_title_wow,
        colorRes = R.color.reactions_color_wow
    ),

    /**
     * SAD draws on the sorry resources, including the Sorry.json animation, rather than on
     * resources named sad.
     */
    SAD(
        drawableRes = R.drawable.ic_emoji_sorry,
        animatedRes = "Sorry.json",
        titleRes = R.string.emoji_title_sorry,
        colorRes = R.color.reactions_color_sorry
    ),

    /**
     * The animation file for ANGRY is Anger.json, which is not named after the entry.
     */
    ANGRY(
        drawableRes = R.drawable.ic_emoji_angry,
        animatedRes = "Anger.json",
        titleRes = R.string.emoji_title_angry,
        colorRes = R.color.reactions_color_angry
    )

}
