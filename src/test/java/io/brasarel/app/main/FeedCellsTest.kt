package io.brasarel.app.main

import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.CELL_LOADING
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.CELL_PROMO_CHATS
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.CELL_STORY_DIVIDER
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.CELL_UNKNOWN
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.POST_ARTICLE_BIG
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.POST_ARTICLE_DEFAULT
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Companion.POST_ARTICLE_SMALL
import io.brasarel.app.ui.adapter.LoadingState
import io.brasarel.app.ui.adapter.PagedNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.posts.ArticleDefaultVH
import io.brasarel.app.ui.adapter.posts.AudioVH
import io.brasarel.app.ui.adapter.posts.SocialVH
import io.brasarel.app.ui.adapter.posts.TextVH
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.data.api.comments.CommentsApi
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableContent.Article.Style
import io.brasarel.sdk.data.db.tables.PostTableMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The feed's cards (seed channel 10: a quote, an editorial, an article, an audio post). */
@RunWith(RobolectricTestRunner::class)
class FeedCellsTest : AppJobTest() {
    // the promoted chats and the four posts
    private fun feed() = openFeed(atLeast = 5).list(R.id.newsList)!!

    /** Where the shown views without children sit in this view (text views only where they have text), by id. */
    private fun View.shownLeaves(): List<Pair<String, Rect>> {
        val origin = IntArray(2).also { getLocationInWindow(it) }
        fun walk(v: View): List<Pair<String, Rect>> = when {
            !v.isShown || v.width == 0 || v.height == 0 -> emptyList()
            // the card's latest comments count as one view: their rows are a layout of their own
            v is ViewGroup && v.childCount > 0 && v !is CommentsViews -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            v is TextView && v.text.isEmpty() -> emptyList()
            else -> IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) ->
                resources.getResourceEntryName(v.id) to Rect(x - origin[0], y - origin[1], x - origin[0] + v.width, y - origin[1] + v.height)
            }.let(::listOf)
        }
        return walk(this)
    }

    @Test
    fun eachPostIsItsContentsCardLaidOutToItsHeightWithItsTagsAsLinks() {
        val list = feed()
        // the promoted chats strip has its heading
        list.scrollToPosition(0)
        idle()
        assertEquals("Public chats", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.promo_title).text.toString())
        val cards = (1 until list.count()).map { position ->
            list.scrollToPosition(position)
            idle()
            val card = list.findViewHolderForAdapterPosition(position)!!
            val shown = card.itemView.shownLeaves()
            // as tall as what it shows (no screen-high frame), and nothing drawn over another view
            val bottom = shown.maxOf { it.second.bottom }
            assertTrue("${card::class.simpleName}: ${card.itemView.height} px for $bottom", card.itemView.height - bottom in 0..16)
            shown.forEachIndexed { i, a ->
                shown.drop(i + 1).forEach { b -> assertFalse("${card::class.simpleName}: $a over $b", Rect.intersects(a.second, b.second)) }
            }
            if (card is ArticleDefaultVH) { // the article's tag line (Facilities) spans the card, its tag a link
                assertTrue(card.tags.width > 0)
                assertEquals(1, (card.tags.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.size)
            }
            if (card is SocialVH) { // the quote's handle once, and its own date (seed: Dec 4), not today
                assertEquals("@cara via intranet · Dec 4", card.itemView.findViewById<TextView>(R.id.personInfo).text.toString())
            }
            card::class
        }
        assertEquals(listOf(SocialVH::class, TextVH::class, ArticleDefaultVH::class, AudioVH::class), cards)
    }

    @Test
    fun aCardsCommentAndItsReplyStandOneUnderTheOther() {
        signIn()
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<CommentsApi>().postComment(100, 1000, CommentsApi.PostCommentRequest(5000, "Agreed", null))
        }
        val activity = openFeed(atLeast = 5)
        val card = activity.list(R.id.newsList)!!.findContainingViewHolder(activity.feedCard("New office opens in March")) as PostCell<*>
        val block = card.comments.getChildAt(0)
        val (comment, reply) = listOf(R.id.comment1, R.id.comment2).map { block.findViewById<View>(it) }
        assertTrue(comment.isShown && reply.isShown)
        assertTrue("the reply (${reply.top}) under the comment (${comment.bottom})", reply.top >= comment.bottom)
        val shown = block.shownLeaves()
        assertTrue(shown.toString(), shown.size > 4)
        shown.forEachIndexed { i, a -> shown.drop(i + 1).forEach { b -> assertFalse("$a over $b", Rect.intersects(a.second, b.second)) } }
    }

    /** A card with an abstract and no full text shows the abstract and no read-more. */
    @Test
    fun anAbstractWithoutFullTextHasNoReadMore() {
        val (text, more) = feed().context.let { TextView(it) to TextView(it) }
        io.brasarel.app.ui.adapter.util.bindLongText(text, more, null, "In short")
        assertEquals("In short", text.text.toString())
        assertEquals(View.GONE, more.visibility)
    }

    @Test
    fun feedItemsMapOntoCellTypes() {
        val sections = (feed().adapter as PagedNewsAdapter).snapshot().filterIsInstance<FeedSectionDto>()
        fun type(item: Any?) = BaseNewsAdapter {}.getItemViewType(0) { item }

        val article = sections.mapNotNull { it.post }.first { it.post.content is PostTableContent.Article }
        fun styled(style: Style, image: PostTableMedia.Image?) = article.copy(
            post = article.post.copy(content = (article.post.content as PostTableContent.Article).copy(style = style, image = image))
        )
        val image = PostTableMedia.Image(1, "", url = "https://img.example/1.png", thumb = null)
        assertEquals(POST_ARTICLE_BIG, type(styled(Style.Big, image)))
        assertEquals(POST_ARTICLE_SMALL, type(styled(Style.SmallWithText, image)))
        assertEquals(POST_ARTICLE_SMALL, type(styled(Style.SmallNoText, image)))
        // without an image an article is the default card whatever its style
        assertEquals(POST_ARTICLE_DEFAULT, type(styled(Style.Big, null)))

        // a section shows its post's cell; without a post, type 2 is the promoted chats strip
        assertEquals(type(article), type(sections.first { it.post?.post?.id == article.post.id }))
        assertEquals(CELL_PROMO_CHATS, type(sections.first { it.post == null }))
        assertEquals(CELL_STORY_DIVIDER, type(article.post.story))
        assertEquals(CELL_LOADING, type(LoadingState))
        assertEquals(CELL_UNKNOWN, type(null))
    }
}
