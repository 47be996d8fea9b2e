/*
 * Checks whether a whole string is a Facebook, Instagram or Twitter URL.
 */
package io.brasarel.details.richtext.adapter

private val facebookRegex = "^(http|https)://(www\\.)?(facebook|fb)\\.com/(.*)?\$".toRegex()
private val instagramRegex = "^(http|https)://(www\\.)?(instagram\\.com|instagr\\.am)/(.*)\$".toRegex()
private val twitterRegex = "^(http|https)://(www\\.)?(twitter\\.com|t\\.co)/(.*)?\$".toRegex()

fun String.isFacebookLink(): Boolean = matches(facebookRegex)

fun String.isInstagramLink(): Boolean = matches(instagramRegex)

fun String.isTwitterLink(): Boolean = matches(twitterRegex)
