package io.brasarel.sdk.other

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Fields are written as "key /= value"; null values are dropped unless serializeNulls is set.
 */
class EasyJsonBuilder(private val serializeNulls: Boolean = false) {
    private val obj = JsonObject()

    /**
     * Null and unlisted types such as Short reach else. A repeated key replaces the earlier value.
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
     * Returns the live object, so later assignments still change it.
     */
    fun data(): JsonObject {
        return obj
    }
    infix operator fun String.divAssign(value: String?) {
        add(this, value)
    }

    /**
     * As a member, this wins over Kotlin's "to" for Long values, adding a property instead of
     * building a Pair.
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
     * A Void? is always null, so this writes a JSON null only when serializeNulls is set.
     */
    infix operator fun String.divAssign(value: Void?) {
        add(this, value)
    }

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
     * Entries are written as strings and ignore serializeNulls.
     */
    infix operator fun String.divAssign(value: Map<String, String>){
        obj.add(this, JsonObject().apply {
            value.each { key, value -> this.addProperty(key, value) }
        })
    }

    /**
     * The nested builder inherits serializeNulls and is added even when left empty.
     */
    infix operator fun String.divAssign(init: EasyJsonBuilder.() -> Unit) {
        val json = data()
        val result = EasyJsonBuilder(serializeNulls)
        init(result)
        json.add(this, result.data())
    }

    /**
     * data() here is this builder's object; the parameter is added as is, not copied.
     */
    infix operator fun String.divAssign(data: JsonObject) {
        data().add(this, data)
    }
}
