package com.skydoves.androidveil

import com.facebook.shimmer.Shimmer

/**
 * A constructor for Shimmer.ColorHighlightBuilder that accepts a trailing lambda.
 *
 * ```
 * shimmer = colorShimmer {
 *     setBaseColor(0x4DFFFFFF)
 *     setHighlightColor(0xFFFFFFFF.toInt())
 *     setDuration(1000)
 * }
 * ```
 *
 * @param block Extended Shimmer.ColorHighlight builder as a trailing lambda.
 *
 * @return Shimmer colored shimmer effect instance.
 */
public fun colorShimmer(block: Shimmer.ColorHighlightBuilder.() -> Unit): Shimmer = Shimmer.ColorHighlightBuilder().apply(block).build()
