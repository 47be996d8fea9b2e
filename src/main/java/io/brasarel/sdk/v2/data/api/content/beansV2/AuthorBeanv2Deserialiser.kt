/*
 * Builds AuthorBeanv2 by hand from a JSON tree: it reads the whole object, returns null when its
 * type is api, and otherwise fills each field, using a fallback for any missing key.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean

class AuthorBeanv2Deserialiser: JsonDeserializer<AuthorBeanv2>() {
    private var mapper = ObjectMapper()
    override fun deserialize(jp: JsonParser, ctx: DeserializationContext): AuthorBeanv2? {
        val node: TreeNode = jp.codec.readTree(jp)
        val root = node as JsonNode

        // Only the exact text api counts here; a missing or non-text type leaves isApi false.
        val isApi = root["type"]?.textValue() == "api"

        if (isApi) {
            return null
        }

        // Missing keys fall back, so id becomes -1 and name and email become empty strings.
        val id = root["id"]?.longValue() ?: -1
        val name = root["name"]?.textValue() ?: ""
        val email = root["email"]?.textValue() ?: ""
        var image: ImageBean? = null
        if (root["image"] != null) {
            // The nested image goes through this class's own ObjectMapper, so modules or settings
            // on the caller's mapper do not apply to it.
            image = mapper.convertValue(root["image"], ImageBean::class.java)
        }
        return AuthorBeanv2(id, name, email, image)
    }
}
