/*
 * Pairs initials with an image reference that may be null.
 */
package io.brasarel.sdk.v2.data.entities

data class ThumbData(val initials: String, val image: String?)
