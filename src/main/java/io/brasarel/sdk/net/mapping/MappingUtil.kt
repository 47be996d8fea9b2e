/*
 * Returns a property as a string, or null when the receiver is not an object or lacks the key.
 */
package io.brasarel.sdk.net.mapping

import com.google.gson.JsonElement

fun JsonElement.optString(key: String): String? {
    if (!isJsonObject) return null
    if (!asJsonObject.has(key)) return null
    val obj = asJsonObject
    return obj[key].asString
}
