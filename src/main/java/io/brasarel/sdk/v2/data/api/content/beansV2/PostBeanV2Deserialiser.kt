/*
 * Chooses the post class by the JSON "type" field: the object is read into a tree, the type picks
 * a class, and the same tree is bound to that class with the parser's codec.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class PostBeanV2Deserialiser : JsonDeserializer<PostBeanV2>() {

      override fun deserialize(jp: JsonParser, ctx: DeserializationContext): PostBeanV2? {
            // The tree is read first so the type can be checked before binding.
            val postTree = jp.codec.readTree<TreeNode>(jp) as JsonNode
            // A missing or non-string "type" gives null and matches no branch; "quote", for
            // example, is bound as SocailPostBeanV2.
            when (postTree.get("type")?.textValue()) {
                  "image"     -> return jp.codec.treeToValue(postTree, ImagePostBeanV2::class.java)
                  "quote"     -> return jp.codec.treeToValue(postTree, SocailPostBeanV2::class.java)
                  "video"     -> return jp.codec.treeToValue(postTree, VideoPostBeanV2::class.java)
                  "article"   -> return jp.codec.treeToValue(postTree, ArticlePostBeanV2::class.java)
                  "editorial" -> return jp.codec.treeToValue(postTree, TextPostBeanV2::class.java)
                  "audio"     -> return jp.codec.treeToValue(postTree, AudioPostBeanV2::class.java)
            }
//            Unknown or missing type: print the node and give up
            println(postTree.toString())
            // Unknown types yield null, not an exception.
            return null

      }

}
