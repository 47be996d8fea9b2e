package io.brasarel.sdk.v2.network.util.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.posts.ArticlePostResponse
import io.brasarel.sdk.v2.types.PostType
import java.lang.reflect.Type

/** Reads a post into the class that its "type" names; a type without a class gives null. */
class IPostJsonAdapter : JsonDeserializer<IPost> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IPost? {
        if (!json.isJsonObject) return null
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        return when (type) {
            PostType.Article.raw -> context.deserialize<ArticlePostResponse>(json, ArticlePostResponse::class.java)
            else -> null
        }
    }
}
