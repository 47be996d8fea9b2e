/*
 * Gathers the app's palette in one object. It holds a few fixed ARGB colors that can be read
 * anywhere, plus many composable accessors. Each accessor looks up one R.color resource of
 * matching name through colorResource. Fixed values never change at runtime. Resource-backed
 * values resolve against the current composition's resources, so they can differ by configuration
 * and can only be called from composable code. The object keeps no mutable state: divider is
 * derived from secondaryBackground when the object initializes, and accent delegates to
 * brasarel_primary on every read.
 */
package io.brasarel.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Alias only: AppColors and Colors name the same singleton, so members reached through either name
 * are identical.
 */
typealias AppColors = Colors

public object Colors {
    /**
     * Color(Long) takes ARGB packed into one value; the leading FF byte is alpha, so both
     * background literals are fully opaque.
     */
    public val primaryBackground: Color = Color(0xFFFFFFFF)
    public val secondaryBackground: Color = Color(0xFFD8D8D8)
    /**
     * Unlike divider, this is not stored: every read calls brasarel_primary(), so it follows the
     * current resources and can only be read from composable code.
     */
    public val accent: Color @Composable @JvmName("getAccent") get() = brasarel_primary()
    /**
     * Set from secondaryBackground once, when the object initializes. Object properties initialize
     * in declaration order, so this line must stay below secondaryBackground. Both are val, so the
     * two always hold the same color.
     */
    public val divider: Color = secondaryBackground
    // Text colors
    public fun txt_prominent(): Color = Color(0xFF43445B) // Base color for text and icons
    public fun txt_secondary(): Color = Color(0xFF787878) // Base color for secondary accents
    /**
     * Also the source of accent. colorResource reads the current composition's context resources,
     * so the result is whatever the active configuration supplies for this id.
     */
    @Composable
    public fun brasarel_primary(): Color = colorResource(R.color.brasarel_primary)
    @Composable
    public fun brasarel_secondary(): Color = colorResource(R.color.brasarel_secondary)
    @Composable
    public fun brasarel_teaser(): Color = colorResource(R.color.brasarel_teaser)
    @Composable
    public fun brasarel_background_base(): Color = colorResource(R.color.brasarel_background_base)
    @Composable
    public fun brasarel_teaser_text_primary(): Color = colorResource(R.color.brasarel_teaser_text_primary)
    @Composable
    public fun brasarel_teaser_text_secondary(): Color = colorResource(R.color.brasarel_teaser_text_secondary)
    @Composable
    public fun message_bubble_in(): Color = colorResource(R.color.message_bubble_in)
    @Composable
    public fun thread_bubble(): Color = colorResource(R.color.thread_bubble)
    @Composable
    public fun message_bubble_out(): Color = colorResource(R.color.message_bubble_out)
    @Composable
    public fun mark_background(): Color = colorResource(R.color.mark_background)

    /**
     * From here the accessors name a dark or light variant directly. Nothing in this object picks
     * between them by theme, so the caller decides which variant applies, and each variant still
     * resolves through the current configuration like the base accessors.
     */
    @Composable
public fun brasarel_background_base_dark(): Color = colorResource(R.color.brasarel_background_base_dark)

@Composable
public fun brasarel_background_base_light(): Color = colorResource(R.color.brasarel_background_base_light)

@Composable
public fun brasarel_primary_dark(): Color = colorResource(R.color.brasarel_primary_dark)

@Composable
public fun brasarel_primary_light(): Color = colorResource(R.color.brasarel_primary_light)

@Composable
public fun brasarel_secondary_dark(): Color = colorResource(R.color.brasarel_secondary_dark)

@Composable
public fun brasarel_secondary_light(): Color = colorResource(R.color.brasarel_secondary_light)

@Composable
public fun message_bubble_in_dark(): Color = colorResource(R.color.message_bubble_in_dark)

@Composable
public fun message_bubble_in_light(): Color = colorResource(R.color.message_bubble_in_light)

@Composable
public fun message_bubble_out_dark(): Color = colorResource(R.color.message_bubble_out_dark)

@Composable
public fun message_bubble_out_light(): Color = colorResource(R.color.message_bubble_out_light)

@Composable
public fun thread_bubble_dark(): Color = colorResource(R.color.thread_bubble_dark)

@Composable
public fun thread_bubble_light(): Color = colorResource(R.color.thread_bubble_light)

@Composable
public fun brasarel_teaser_dark(): Color = colorResource(R.color.brasarel_teaser_dark)

@Composable
public fun brasarel_teaser_light(): Color = colorResource(R.color.brasarel_teaser_light)

@Composable
public fun brasarel_teaser_text_primary_dark(): Color = colorResource(R.color.brasarel_teaser_text_primary_dark)

@Composable
public fun brasarel_teaser_text_primary_light(): Color = colorResource(R.color.brasarel_teaser_text_primary_light)

@Composable
public fun brasarel_teaser_text_secondary_dark(): Color = colorResource(R.color.brasarel_teaser_text_secondary_dark)

@Composable
public fun brasarel_teaser_text_secondary_light(): Color = colorResource(R.color.brasarel_teaser_text_secondary_light)

/**
 * The contrast_light family mirrors the plain light accessors for the same elements, one resource
 * id each. A new element needs a matching R.color entry, since every accessor reads exactly one
 * id.
 */
@Composable
    public fun brasarel_teaser_text_primary_contrast_light(): Color = colorResource(R.color.brasarel_teaser_text_primary_contrast_light)

@Composable
    public fun brasarel_teaser_text_secondary_contrast_light(): Color = colorResource(R.color.brasarel_teaser_text_secondary_contrast_light)

@Composable
    public fun brasarel_primary_contrast_light(): Color = colorResource(R.color.brasarel_primary_contrast_light)

@Composable
    public fun brasarel_background_base_contrast_light(): Color = colorResource(R.color.brasarel_background_base_contrast_light)

@Composable
    public fun brasarel_secondary_contrast_light(): Color = colorResource(R.color.brasarel_secondary_contrast_light)

@Composable
    public fun thread_bubble_contrast_light(): Color = colorResource(R.color.thread_bubble_contrast_light)

/**
 * Unsuffixed contrast accessors, the counterpart of the base accessors near the top, read ids that
 * carry only the contrast suffix.
 */
@Composable
public fun brasarel_teaser_text_primary_contrast(): Color = colorResource(R.color.brasarel_teaser_text_primary_contrast)

@Composable
    public fun brasarel_teaser_contrast(): Color = colorResource(R.color.brasarel_teaser_contrast)

@Composable
    public fun brasarel_background_base_contrast(): Color = colorResource(R.color.brasarel_background_base_contrast)

@Composable
    public fun brasarel_primary_contrast(): Color = colorResource(R.color.brasarel_primary_contrast)

@Composable
    public fun brasarel_secondary_contrast(): Color = colorResource(R.color.brasarel_secondary_contrast)

@Composable
public fun brasarel_teaser_text_secondary_contrast(): Color = colorResource(R.color.brasarel_teaser_text_secondary_contrast)
/**
 * The teaser contrast light and dark accessors sit apart from the other contrast variants but
 * follow the same one-id pattern.
 */
@Composable
public fun brasarel_teaser_contrast_light(): Color = colorResource(R.color.brasarel_teaser_contrast_light)
@Composable
public fun brasarel_teaser_contrast_dark(): Color = colorResource(R.color.brasarel_teaser_contrast_dark)
@Composable
public fun message_bubble_in_contrast(): Color = colorResource(R.color.message_bubble_in_contrast)
@Composable
public fun message_bubble_out_contrast(): Color = colorResource(R.color.message_bubble_out_contrast)
@Composable
public fun thread_bubble_contrast(): Color = colorResource(R.color.thread_bubble_contrast)
@Composable
public fun message_bubble_in_contrast_dark(): Color = colorResource(R.color.message_bubble_in_contrast_dark)
@Composable
public fun message_bubble_in_contrast_light(): Color = colorResource(R.color.message_bubble_in_contrast_light)
@Composable
public fun message_bubble_out_contrast_dark(): Color = colorResource(R.color.message_bubble_out_contrast_dark)
@Composable
public fun message_bubble_out_contrast_light(): Color = colorResource(R.color.message_bubble_out_contrast_light)

/**
 * Remaining contrast dark variants. Together with the earlier teaser and bubble ones, they cover
 * teaser, both teaser texts, primary, secondary, background base, thread bubble and both message
 * bubbles.
 */
@Composable
public fun brasarel_teaser_text_primary_contrast_dark(): Color = colorResource(R.color.brasarel_teaser_text_primary_contrast_dark)
@Composable
public fun brasarel_teaser_text_secondary_contrast_dark(): Color = colorResource(R.color.brasarel_teaser_text_secondary_contrast_dark)
@Composable
public fun brasarel_primary_contrast_dark(): Color = colorResource(R.color.brasarel_primary_contrast_dark)
@Composable
public fun brasarel_secondary_contrast_dark(): Color = colorResource(R.color.brasarel_secondary_contrast_dark)
@Composable
public fun brasarel_background_base_contrast_dark(): Color = colorResource(R.color.brasarel_background_base_contrast_dark)
@Composable
public fun thread_bubble_contrast_dark(): Color = colorResource(R.color.thread_bubble_contrast_dark)
/**
 * Callout and inline code each come as a text and background pair with no dark, light or contrast
 * variants here, so any difference between themes has to come from the resources themselves.
 */
@Composable
public fun callout_text(): Color = colorResource(R.color.callout_text)
@Composable
public fun callout_background(): Color = colorResource(R.color.callout_background)
@Composable
public fun inline_code_text(): Color = colorResource(R.color.inline_code_text)
@Composable
public fun inline_code_background(): Color = colorResource(R.color.inline_code_background)
}
