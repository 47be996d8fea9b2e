/*
 * A small DSL for building Gson JsonObjects, plus JsonElement readers that get values back. Inside
 * a json { } block, "key" /= value adds scalars, arrays, maps or nested builders. Each builder
 * mutates one JsonObject in place, and data() hands out that same instance. The readers (opt*,
 * obtain, array, optArray) follow dot-separated key paths and return null, a default or an empty
 * list when a step is missing or JSON null. The json() helper defaults serializeNulls to true,
 * while the constructor defaults it to false.
 */
package io.brasarel.sdk.other

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * serializeNulls only decides whether a null value becomes JsonNull or leaves the key unwritten,
 * and nested builders inherit it.
 */
class EasyJsonBuilder(private val serializeNulls: Boolean = false) {
    private val obj = JsonObject()

    /**
     * Every overload passes one of the listed types or null, so in practice only null reaches the
     * else branch. When the key is skipped, any earlier value under it stays.
     */
    private fun add(key: String, value: Any?) {
        when (value) {
            is Int -> obj.addProperty(key, value)
            is Float -> obj.addProperty(key, value)
            is Double -> obj.addProperty(key, value)
            is Boolean -> obj.addProperty(key, value)
            is String -> obj.addProperty(key, value)
            is Long -> obj.addProperty(key, value)
            is JsonElement -> obj.add(key, value)
            else -> if (serializeNulls) obj.add(key, JsonNull.INSTANCE)
        }
    }

    /**
     * Returns the live object rather than a snapshot, so later /= calls still change what a caller
     * already holds.
     */
    fun data(): JsonObject {
        return obj
    }
    /**
     * Used as "name" /= "x". These are member extensions, so they resolve only where a builder is
     * the receiver, as inside json { }.
     */
    infix operator fun String.divAssign(value: String?) {
        add(this, value)
    }

    /**
     * Adds a Long through infix to rather than /=. The call returns Unit, not a Pair.
     */
    infix fun String.to(value: Long?) {
        add(this, value)
    }

    infix operator fun String.divAssign(value: Int?) {
        add(this, value)
    }

    infix operator fun String.divAssign(value: Long?) {
        add(this, value)
    }

    infix operator fun String.divAssign(value: Boolean?) {
        add(this, value)
    }

    infix operator fun String.divAssign(value: Double?) {
        add(this, value)
    }

    infix operator fun String.divAssign(value: Float?) {
        add(this, value)
    }

    /**
     * A Void? can only be null, so this writes an explicit JSON null when serializeNulls is set
     * and nothing otherwise.
     */
    infix operator fun String.divAssign(value: Void?) {
        add(this, value)
    }

    /**
     * Arrays go through toJsonArray. Although the element type allows null, a null entry reaches
     * its else branch and throws NotImplementedError.
     */
    infix operator fun String.divAssign(array: Array<Boolean?>) {
        add(this, array.toJsonArray())
    }

    infix operator fun String.divAssign(array: Array<Int?>) {
        add(this, array.toJsonArray())
    }

    infix operator fun String.divAssign(array: Array<Float?>) {
        add(this, array.toJsonArray())
    }

    infix operator fun String.divAssign(array: Array<Double?>) {
        add(this, array.toJsonArray())
    }

    infix operator fun String.divAssign(array: Array<String?>) {
        add(this, array.toJsonArray())
    }

    infix operator fun String.divAssign(array: Array<JsonElement>) {
        add(this, array.toJsonArray())
    }

    infix operator fun String.divAssign(array: Array<JsonObject>) {
        add(this, array.toJsonArray())
    }

    /**
     * Bypasses add, so an empty map still yields {} and serializeNulls plays no part.
     */
    infix operator fun String.divAssign(value: Map<String, String>){
        obj.add(this, JsonObject().apply {
            value.each { key, value -> this.addProperty(key, value) }
        })
    }

    /**
     * The nested builder shares serializeNulls, and its object is attached after init runs. For
     * example, "a" /= { "b" /= 1 } gives {"a":{"b":1}}.
     */
    infix operator fun String.divAssign(init: EasyJsonBuilder.() -> Unit) {
        val json = data()
        val result = EasyJsonBuilder(serializeNulls)
        init(result)
        json.add(this, result.data())
    }

    infix operator fun String.divAssign(data: JsonObject) {
        data().add(this, data)
    }
}

// Members below moved here from EasyJsonBuilder.2.kt, the second piece of this file.

/**
 * This kotlin function is a helper for easy creation of a json object
 */
fun json(serializeNulls: Boolean = true, init: EasyJsonBuilder.()-> Unit) : JsonObject {
    // Applies init to a fresh builder. For example, json { "x" /= (null as String?) } gives
    // {"x":null} because of the true default.
    return EasyJsonBuilder(serializeNulls)
        .apply(init)
        .data()
}

/**
 * Returns null for a non-object receiver, an absent key or a JSON null. Any conversion error from
 * asInt, such as for a non-numeric string, propagates.
 */
fun JsonElement.optInt(key: String) : Int? {
    if (!this.isJsonObject) return null
    if (!this.asJsonObject.has(key)) return null
    if (this.asJsonObject[key].isJsonNull) return null
    return this.asJsonObject[key].asInt
}

fun JsonElement.optLong(key: String) : Long? {
    if (!this.isJsonObject) return null
    if (!this.asJsonObject.has(key)) return null
    if (this.asJsonObject[key].isJsonNull) return null
    return this.asJsonObject[key].asLong
}

/**
 * Also returns null when the value is a nested object. Arrays are not filtered and go on to
 * asString.
 */
fun JsonElement.optString(key: String) : String? {
    if (!this.isJsonObject) return null
    if (!this.asJsonObject.has(key)) return null
    if (this.asJsonObject[key].isJsonNull) return null
    if (this.asJsonObject[key].isJsonObject) return null
    return this.asJsonObject[key].asString
}

/**
 * Returns true even when the stored value is JSON null.
 */
fun JsonElement.hasProperty(key: String) : Boolean {
    if (!this.isJsonObject) return false
    return this.asJsonObject.has(key)
}

/**
 * Reads the array found under a dot separated key path, empty when the path is missing or null.
 */
inline fun <reified T> JsonElement.array(key: String): List<T> {
    // Walks the path one segment at a time. The return listOf() inside the inline forEach leaves
    // the whole function. For T = Int, "a.b" on {"a":{"b":[1,2]}} gives [1,2], while on {"a":5} it
    // gives an empty list because 5 is not an object. A blank segment, as in "a..b", throws.
    if (key.isBlank()) throw IllegalStateException("Key must be not blank")
    var element: JsonElement = this
    key.split(".").forEach { sub ->
        if (sub.isBlank()) throw IllegalStateException("Key must be not blank")
        if (element.isJsonObject && element.asJsonObject.has(sub)) {
            element = element.asJsonObject[sub]
        }
        else return listOf()
    }
    // A non-null leaf goes to array(), which needs a JsonArray.
    return if (element.isJsonNull) listOf()
    else element.array()
}

/**
 * A missing path returns default before the type check runs, so an unsupported T fails only when
 * the path resolves.
 */
inline fun <reified T> JsonElement.obtain(key: String, default: T): T {
    if (key.isBlank()) throw IllegalStateException("Key must be not blank")
    var element: JsonElement = this
    key.split(".").forEach { sub ->
        if (sub.isBlank()) throw IllegalStateException("Key must be not blank")
        if (element.isJsonObject && element.asJsonObject.has(sub)) {
            element = element.asJsonObject[sub]
        }
        else return default
    }
    if (element.isJsonNull) return default

    // With JsonElement or JsonArray the leaf itself is returned. The reified cast then requires
    // the leaf to be of that type, so {"a":5}.obtain<JsonArray>("a", d) throws rather than
    // returning d.
    val value: T? = if (T::class == String::class) {
        element.asString as T?
    } else if (T::class == Int::class) {
        element.asInt as T?
    } else if (T::class == Float::class) {
        element.asFloat as T?
    } else if (T::class == Double::class) {
        element.asDouble as T?
    } else if (T::class == Boolean::class) {
        element.asBoolean as T?
    } else if (T::class == Long::class) {
        element.asLong as T?
    } else if (T::class == JsonElement::class) {
        element as T?
    } else if (T::class == JsonArray::class) {
        element as T?
    } else {
        TODO("Not Supported")
    }
    return value ?: default
}

/**
 * Uses the same walk and type table as the overload above, but returns null where that one returns
 * the default.
 */
inline fun <reified T> JsonElement.obtain(key: String): T? {
    if (key.isBlank()) throw IllegalStateException("Key must be not blank")
    var element: JsonElement = this
    key.split(".").forEach { sub ->
        if (sub.isBlank()) throw IllegalStateException("Key must be not blank")
        if (element.isJsonObject && element.asJsonObject.has(sub)) {
            element = element.asJsonObject[sub]
        }
        else return null
    }
    if (element.isJsonNull) return null

    if (T::class == String::class) {
        return element.asString as T
    } else if (T::class == Int::class) {
        return element.asInt as T
    } else if (T::class == Float::class) {
        return element.asFloat as T
    } else if (T::class == Double::class) {
        return element.asDouble as T
    } else if (T::class == Boolean::class) {
        return element.asBoolean as T
    } else if (T::class == Long::class) {
        return element.asLong as T
    } else if (T::class == JsonElement::class) {
        return element as T
    } else if (T::class == JsonArray::class) {
        return element as T
    } else {
        TODO("Not Supported")
    }
}

/**
 * Like array(key), except it does not accept JsonObject elements. The leaf must be a JsonArray, or
 * asJsonArray throws.
 */
inline fun <reified T> JsonElement.optArray(key: String) : List<T> {
    if (key.isBlank()) throw IllegalStateException("Key must be not blank")
    var element: JsonElement = this
    key.split(".").forEach { sub ->
        if (sub.isBlank()) throw IllegalStateException("Key must be not blank")
        if (element.isJsonObject && element.asJsonObject.has(sub)) {
            element = element.asJsonObject[sub]
        }
        else return listOf()
    }
    if (element.isJsonNull) return listOf()

    // The capacity of 10 is only an initial size, and the list grows as needed.
    val result = ArrayList<T>(10)
    if (T::class == String::class) {
        for (el in element.asJsonArray) {
            result.add(el.asString as T)
        }
    } else if (T::class == Int::class) {
        for (el in element.asJsonArray) {
            result.add(el.asInt as T)
        }
    } else if (T::class == Float::class) {
        for (el in element.asJsonArray) {
            result.add(el.asFloat as T)
        }
    } else if (T::class == Double::class) {
        for (el in element.asJsonArray) {
            result.add(el.asDouble as T)
        }
    } else if (T::class == Boolean::class) {
        for (el in element.asJsonArray) {
            result.add(el.asBoolean as T)
        }
    } else if (T::class == Long::class) {
        for (el in element.asJsonArray) {
            result.add(el.asLong as T)
        }
    } else {
        TODO("Not Supported")
    }
    return result
}

/**
 * Converts the receiver itself, which must be a JsonArray. Each element is converted by T, and a
 * mismatching element throws from its as-accessor.
 */
inline fun <reified T> JsonElement.array() : List<T> {
    val result = ArrayList<T>(10)
    if (T::class == String::class) {
        for (el in this.asJsonArray) {
            result.add(el.asString as T)
        }
    } else if (T::class == Int::class) {
        for (el in this.asJsonArray) {
            result.add(el.asInt as T)
        }
    } else if (T::class == Float::class) {
        for (el in this.asJsonArray) {
            result.add(el.asFloat as T)
        }
    } else if (T::class == Double::class) {
        for (el in this.asJsonArray) {
            result.add(el.asDouble as T)
        }
    } else if (T::class == Boolean::class) {
        for (el in this.asJsonArray) {
            result.add(el.asBoolean as T)
        }
    } else if (T::class == Long::class) {
        for (el in this.asJsonArray) {
            result.add(el.asLong as T)
        }
    } else if (T::class == JsonObject::class) {
        for (el in this.asJsonArray) {
            result.add(el.asJsonObject as T)
        }
    } else {
        TODO("Not Supported")
    }
    return result
}

/**
 * Calls block with each entry's key and value in the map's iteration order.
 */
private fun <T1, T2> Map<T1, T2>.each(block: (T1, T2) -> Unit) {
    for ((key, value) in this) {
        block(key, value)
    }
}

/**
 * A null array gives null, which add then treats like any null value. Elements are converted by
 * runtime type, and JsonElements are added as they are.
 */
private fun <T> Array<T>?.toJsonArray(): JsonArray? {
    if (this == null) return null
    val array = JsonArray()
    for (item in this) {
        when (item) {
            is Int -> array.add(item)
            is Float -> array.add(item)
            is Double -> array.add(item)
            is Boolean -> array.add(item)
            is String -> array.add(item)
            is Long -> array.add(item)
            is JsonElement -> array.add(item)
            else -> TODO("Supports only primitives types")
        }
    }
    return array
}
