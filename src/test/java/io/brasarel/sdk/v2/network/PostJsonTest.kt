/*
 * Checks that Json.adapter turns a JSON array into IPost objects and picks the subclass from each
 * element's type field. The first test traces field mapping for an article, including its
 * reactions and a nested author. The second test shows that an author of another type, and a post
 * type the adapter does not recognise, both parse to null instead of failing.
 */
package io.brasarel.sdk.v2.network

import com.google.gson.reflect.TypeToken
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.posts.ArticlePostResponse
import io.brasarel.sdk.v2.network.util.Json
import io.brasarel.sdk.v2.types.Reaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Chat attachments (v2 AttachmentApi) parse through Json.adapter into the class their type names. */
class PostJsonTest {
    /**
     * The anonymous TypeToken keeps the full generic type List<IPost?> at runtime, so the parser
     * knows the element type.
     */
    private fun parse(json: String): List<IPost?> =
        Json.adapter.fromJson(json, object : TypeToken<List<IPost?>>() {}.type)

    @Test
    fun articleParsesWithItsAuthorAndReactions() {
        val post = parse(
            """[{"type":"article","id":5,"storyId":2,"title":"T","sourceName":"S","url":"https://x",
                 "reactions":{"like":3,"own":"love"},
                 "author":{"type":"curate-backend","id":9,"name":"Ann","email":"a@x"}}]"""
        ).single()
        assertTrue(post is ArticlePostResponse)
        post as ArticlePostResponse
        assertEquals(5L, post.id)
        // The JSON key sourceName ends up in the source property.
        assertEquals("S", post.source)
        assertEquals(3, post.reactions.like)
        assertEquals(Reaction.Love, post.reactions.own)
        assertEquals("Ann", post.author?.name)
    }

    @Test
    fun integrationAuthorAndUnknownTypeGiveNull() {
        // Destructuring needs at least two elements, and the unknown entry keeps its place in the
        // list as null.
        val (article, unknown) = parse(
            """[{"type":"article","id":1,"author":{"type":"api","id":1}},{"type":"poll","id":2}]"""
        )
        assertNull((article as ArticlePostResponse).author)
        assertNull(unknown)
    }
}
