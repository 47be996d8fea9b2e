/*
 * Resolves a string resource by its name at runtime, formats it with args, and returns null if
 * either step throws.
 */
package io.brasarel.sdk.util

import android.content.Context
import io.kit.base.LOG

fun Context.getStringByName(name: String, args: Array<String> = emptyArray()): String? {
    return try {
        val id = resources.getIdentifier(name, "string", packageName)
        resources.getString(id, *args)
    } catch (e: Exception) {
        LOG.e("Context", "", e)
        null
    }
}
