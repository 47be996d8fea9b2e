/*
 * Gson deserializer for IPostBean that reads the object's type key and delegates to the matching
 * post bean class through the context. It maps the same type names as the pin adapter but has no
 * story case, and an unknown type or a non-object element gives null.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.other.optString
import io.brasarel.sdk.v2.data.api.content.beans.posts.ArticlePostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.AudioPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.IPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.ImagePostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.SocialPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.TextPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.VideoPostBean

import java.lang.reflect.Type

class PosBeanJsonAdapter : JsonDeserializer<IPostBean> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IPostBean? {
        if (json == null) return null
        if (json.isJsonNull) return null
        if (json.isJsonObject.not()) return null
        val objectType = json.optString("type")
        // For example, {"type":"editorial"} becomes a TextPostBean and {"type":"quote"} a
        // SocialPostBean. A missing or unlisted type hits else, and the post deserializes to null.
        return when (objectType) {
            "article" -> context.deserialize(json, ArticlePostBean::class.java)
            "audio" -> context.deserialize(json, AudioPostBean::class.java)
            "editorial" -> context.deserialize(json, TextPostBean::class.java)
            "image" -> context.deserialize(json, ImagePostBean::class.java)
            "quote" -> context.deserialize(json, SocialPostBean::class.java)
            "video" -> context.deserialize(json, VideoPostBean::class.java)
            else -> null
        }
    }
}
