/*
 * Configures the shared Jackson mapper for database JSON and adds reified helpers that keep
 * generic element types at runtime.
 */
package io.brasarel.sdk.data.db

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.util.Locale

private val module =
    SimpleModule()
        .addSerializer(Locale::class.java, LocaleSerializer())
        .addDeserializer(Locale::class.java, LocaleDeserializer())

/**
 * Enums are written by name() rather than by toString().
 */
val dbJsonMapper: ObjectMapper =
    ObjectMapper()
        .registerKotlinModule()
        .registerModule(module)
        .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, false)

inline fun <reified T> ObjectMapper.deserialiseList(json: String): List<T> {
    val typeFactory = this.typeFactory
    // Without this constructed collection type, Jackson would read each element as a LinkedHashMap
    // instead of as T.
    val listType: JavaType = typeFactory.constructCollectionType(List::class.java, T::class.java)
    return this.readValue(json, listType)
}

inline fun <reified K, reified V> ObjectMapper.readMap(json: String): Map<K, V> {
    // The anonymous TypeReference subclass captures HashMap<K, V> with the reified arguments, so
    // Jackson converts keys to K and values to V.
    val typeRef = object : TypeReference<HashMap<K, V>>() {}
    return this.readValue(json, typeRef)
}

fun ObjectMapper.serialiseList(data: List<Any>): String {
    return this.writeValueAsString(data)
}
