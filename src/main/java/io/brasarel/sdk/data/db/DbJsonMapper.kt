package io.brasarel.sdk.data.db

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import java.util.Locale

/** The JSON mapper of the Room converters, for the callers that ask for it in getter form. */
fun getDbJsonMapper(): ObjectMapper = dbJsonMapper

/** Writes a Locale as its language tag ("de-AT"). */
class LocaleSerializer : JsonSerializer<Locale>() {
    override fun serialize(value: Locale, gen: JsonGenerator, serializers: SerializerProvider) {
        gen.writeString(value.toLanguageTag())
    }
}

/** Reads a Locale back from its language tag. */
class LocaleDeserializer : JsonDeserializer<Locale>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Locale =
        Locale.forLanguageTag(p.valueAsString)
}
