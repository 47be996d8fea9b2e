/*
 * Gson deserializer for post authors. It turns a non-object or an integration author into null and
 * hands every other object to PostAuthorResponse with its defaults.
 */
package io.brasarel.sdk.v2.network.util.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.brasarel.sdk.v2.models.posts.IPostAuthor
import io.brasarel.sdk.v2.models.posts.PostAuthorResponse
import java.lang.reflect.Type

/** Reads a post's author; an author of type "api" (an integration, no person) gives null. */
class IPostAuthorAdapter : JsonDeserializer<IPostAuthor> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IPostAuthor? {
        if (!json.isJsonObject) return null
        // A missing or non-primitive type reads as null, so such an author is still parsed as a
        // person.
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        if (type == "api") return null
        return context.deserialize<PostAuthorResponse>(json, PostAuthorResponse::class.java)
    }
}
