/*
 * Checks that a paged feed response, read with Jackson into PagedResponse<PostBean?>, turns each
 * card's "type" value into its own PostBean subclass and maps JSON keys onto the bean's property
 * names. The mapper skips JSON fields that have no matching property, so cards may carry extra
 * keys. page() is the one entry point both tests use. The first test checks type dispatch and
 * field mapping; the second checks the isProcessing extension on parsed video and editorial posts.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import io.brasarel.sdk.data.api.beans.posts.ArticlePostBean
import io.brasarel.sdk.data.api.beans.posts.AudioPostBean
import io.brasarel.sdk.data.api.beans.posts.GalleryCollectionBean
import io.brasarel.sdk.data.api.beans.posts.GalleryPostBean
import io.brasarel.sdk.data.api.beans.posts.PdfPostBean
import io.brasarel.sdk.data.api.beans.posts.RichTextPostBean
import io.brasarel.sdk.data.api.beans.posts.SocialPostBean
import io.brasarel.sdk.data.api.beans.posts.TextPostBean
import io.brasarel.sdk.data.api.beans.posts.ThreadPostBean
import io.brasarel.sdk.data.api.beans.posts.VideoPostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.beans.posts.isProcessing
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A news-feed page (as ContentApi/PostSearchApi read it) parses each card into its PostBean type. */
class FeedPostBeansTest {
    // configured like the sdk's Retrofit mapper (messaging/apis/ApiFactory)
    private val mapper = ObjectMapper().registerKotlinModule()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * The element type is nullable so that a card whose type has no subclass comes back as a null
     * entry instead of failing the whole page.
     */
    private fun page(json: String): PagedResponse<PostBean?> =
        mapper.readValue(json, object : TypeReference<PagedResponse<PostBean?>>() {})

    @Test
    fun feedPageParsesEachTypeIntoItsBean() {
        // Destructures by position: the first component is the count (10 here) and the third is
        // the card list, so reordering PagedResponse's properties would change what these names
        // hold.
        val (count, _, posts) = page(
            """{"count":10,"limit":75,"data":[
              {"type":"article","id":1,"storyId":7,"title":"A","sourceName":"S","url":"u","contentReadTime":3,
               "reactions":{"like":2},"options":{"allowComment":true}},
              {"type":"quote","id":2,"quote":"Q","quotePerson":"P"},
              {"type":"image","id":3,"subHeadline":"I","gallery":[{"type":"image","title":"t","image":{"url":"g"}}]},
              {"type":"video","id":4,"title":"cap","video":{"status":"processing"}},
              {"type":"audio","id":5,"audio":{}},
              {"type":"editorial","id":6,"text":"T"},
              {"type":"pdf","id":7,"pdf":{"id":9,"url":"p"}},
              {"type":"thread","id":8,"title":"th"},
              {"type":"post","id":9,"abstract":"ab"},
              {"type":"poll","id":10}
            ]}"""
        )
        assertEquals(10, count)
        // Only the first nine entries are checked by class, in JSON order. The tenth, the poll
        // card, is null and would fail the !! in the map.
        assertEquals(
            listOf(
                ArticlePostBean::class, SocialPostBean::class, GalleryPostBean::class, VideoPostBean::class,
                AudioPostBean::class, TextPostBean::class, PdfPostBean::class, ThreadPostBean::class,
                RichTextPostBean::class
            ),
            posts.take(9).map { it!!::class }
        )
        // an unknown card type reads as null (defaultImpl = Void)
        assertNull(posts[9])

        val article = posts[0] as ArticlePostBean
        assertEquals(1L, article.id)
        assertEquals(7L, article.storyId)
        assertEquals(3, article.contentReadTime)
        // The JSON key sourceName lands in the property source. Likewise quotePerson becomes
        // quotePersonName, subHeadline becomes intro, and title becomes the video's caption in the
        // checks below.
        assertEquals("S", article.source)
        assertEquals(2, article.reactions.like)
        assertEquals("P", (posts[1] as SocialPostBean).quotePersonName)
        val gallery = posts[2] as GalleryPostBean
        assertEquals("I", gallery.intro)
        // The gallery's one element is itself typed by its "type" key, so it reads as the image
        // variant. single() fails if the list has zero or several items.
        assertEquals("g", (gallery.gallery.single() as GalleryCollectionBean.GalleryImageBean).image?.url)
        assertEquals("cap", (posts[3] as VideoPostBean).caption)
        assertEquals("p", (posts[6] as PdfPostBean).pdf?.url)
        assertEquals("ab", (posts[8] as RichTextPostBean).abstract)
    }

    @Test
    fun processingMediaMarksThePostAsProcessing() {
        // Only the card list is needed here; the JSON carries no count.
        val posts = page(
            """{"data":[
              {"type":"video","id":1,"video":{"status":"processing"}},
              {"type":"video","id":2,"video":{"status":"processing"},"image":{"status":"processing"}},
              {"type":"editorial","id":3}
            ]}"""
        ).data
        // A video whose video status is processing reads as processing. The same video with an
        // image that is also processing is expected to read as not processing, and an editorial
        // card without media reads as not processing.
        assertTrue(posts[0]!!.isProcessing())
        assertFalse(posts[1]!!.isProcessing())
        assertFalse(posts[2]!!.isProcessing())
    }
}
