/*
 * Escapes and unescapes strings as UTF-8 form data, where encode writes a space as "+".
 */
@file:JvmName("DeeplinksKt")

package io.brasarel.navigation

import java.net.URLDecoder
import java.net.URLEncoder

fun String.decode(): String = URLDecoder.decode(this, "utf-8")

fun String.encode(): String = URLEncoder.encode(this, "utf-8")
