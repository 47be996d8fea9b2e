/*
 * Gson deserializer that turns a JSON object into one of the concrete Pinnable beans. It chooses
 * the bean by reading the object's pinType and type keys, then hands the same JSON back to the
 * context with that concrete class. Input that is null, JSON null or not an object yields null
 * rather than an error.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.other.optString
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedArticleBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedAudioBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedImageBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedSocialBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedStoryBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedTextBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedVideoBean

import java.lang.reflect.Type

class PinnableJsonAdapter : JsonDeserializer<Pinnable> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Pinnable? {
        if (json == null) return null
        if (json.isJsonNull) return null
        if (json.isJsonObject.not()) return null
        val dataObject = json.asJsonObject
        val pinType = dataObject.optString("pinType")
        val objectType = dataObject.optString("type")
        // pinType is tested before type, so {"pinType":"mix","type":"article"} becomes a
        // PinnedStoryBean, not a PinnedArticleBean. Any other type value, such as "poll", falls
        // through every branch and the pin deserializes to null.
        return if (pinType == "mix") {
            // Passing the concrete class to the context means any adapter registered for that
            // class applies. The JSON is not re-entered as Pinnable, so this adapter does not loop
            // on itself.
            context.deserialize(json, PinnedStoryBean::class.java)
        } else if (objectType == "article") {
            context.deserialize(json, PinnedArticleBean::class.java)
        } else if (objectType == "quote") {
            context.deserialize(json, PinnedSocialBean::class.java)
        } else if (objectType == "image") {
            context.deserialize(json, PinnedImageBean::class.java)
        } else if (objectType == "video") {
            context.deserialize(json, PinnedVideoBean::class.java)
        } else if (objectType == "audio") {
            context.deserialize(json, PinnedAudioBean::class.java)
        } else if (objectType == "editorial") {
            context.deserialize(json, PinnedTextBean::class.java)
        } else null
    }
}
