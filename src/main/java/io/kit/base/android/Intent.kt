/*
 * Copies each Bundle entry into a new HashMap, keeping the raw values or, in stringMap, their
 * toString text, with null kept as null.
 */
package io.kit.base.android

import android.os.Bundle

val Bundle.map: Map<String, Any?>
    get() {
        val result = HashMap<String, Any?>()

        keySet().forEach {
            result.put(it,get(it))
        }

        return result
    }

val Bundle.stringMap: Map<String, String?>
    get() {
        val result = HashMap<String, String?>()

        keySet().forEach {
            result.put(it,get(it)?.toString())
        }

        return result
    }
