/*
 * Deserializes a PostAuthorBean only when an email value can be read from the element, and
 * otherwise returns null.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.other.optString
import io.brasarel.sdk.v2.data.api.content.beans.posts.PostAuthorBean

import java.lang.reflect.Type

class PostAuthorJsonAdapter : JsonDeserializer<PostAuthorBean> {

    private val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PostAuthorBean? {
        // If json is null, or optString yields null for email, the author is dropped as null.
        json?.optString("email") ?: return null
        // A separate plain Gson parses the element, so adapters registered on the calling Gson do
        // not apply here.
        return gson.fromJson(json, typeOfT)
    }
}
