/*
 * Gson deserializer for the abstract Draft type. It reads the "type" field first, then
 * deserializes the whole object again as the matching concrete draft class.
 */
package io.brasarel.sdk.net.mapping

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.sharing.drafts.ArticleDraft
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType
import io.brasarel.sdk.sharing.drafts.SocialDraft

import java.lang.reflect.Type

class DraftTypeAdapter : JsonDeserializer<Draft> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Draft {
        // The discriminator goes through the context, so the registered mapping for DraftType
        // decides how the raw "type" value becomes an enum constant.
        val draftType = context.deserialize<DraftType>(
            json.asJsonObject.get("type"),
            DraftType::class.java
        )
        return when (draftType) {
            // Deserializes the same JSON object as the concrete class, so every field, including
            // "type", is mapped onto it.
            DraftType.Article -> context.deserialize(json, ArticleDraft::class.java)
            DraftType.Social -> context.deserialize(json, SocialDraft::class.java)
            else -> TODO()
        }
    }
}
