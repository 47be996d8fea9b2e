/*
 * Supplies the query and replace domain lists by parsing JSON objects stored in BuildConfig; each
 * property getter re-parses its string on every access, sharing one lazily built Gson.
 */
package io.brasarel.app

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.brasarel.config.Configuration

internal object Web : Configuration.Web {

    private val gson by lazy { createGson() }

    private fun read(string: String?): List<Pair<String, String>> {
        if (string == null || string.isBlank()) {
            return emptyList()
        } else if (string == "null") {
            return emptyList()
        }

        // Only string-valued entries survive, so an object mapping a to "b" and c to 1 yields just
        // the pair (a, b).
        val obj = gson.fromJson(string, JsonObject::class.java)
        return obj
            .keySet()
            .filter { key ->
                obj[key].isJsonPrimitive && obj[key].asJsonPrimitive.isString
            }
            .map { key ->
                key to obj[key].asString
            }
    }

    override val QUERY_DOMAINS get() = read(BuildConfig.WEB_QUERY)
    override val REPLACE_DOMAINS get() = read(BuildConfig.WEB_REPLACE)
}

/** The Gson used to read the web domain maps from BuildConfig. */
internal fun createGson(): Gson = Gson()
