/*
 * Tests what a feed card offers by driving its views: taps on cards, picks in the popup windows
 * that Robolectric records, then checks of the card's text after the server answers, of the
 * navigation destination and its arguments, or of the intent that was started. Position 0 of the
 * list is the promoted chats strip, so post cards start at position 1. Posts created through
 * PostApi before the feed opens appear in it.
 */
package io.brasarel.app.main

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.core.api.posts.PostApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What a feed card offers (seed feed of channel 10, signed in as its admin). */
@RunWith(RobolectricTestRunner::class)
class FeedCardActionsTest : AppJobTest() {
    private fun feed() = openFeed(atLeast = 1)

    /** The view with this id in the feed's card at [position] (0 is the promoted chats strip). */
    private fun <T : View> MainActivity.inCard(position: Int, id: Int): T {
        // The scroll and idle must come first, because a holder exists only for a position that is
        // laid out; the !! fails the test if there is no card there.
        val list = list(R.id.newsList)!!
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * The most recently shown PopupWindow; the reaction picker, the tag list and the card actions
     * each open one.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun aReactionPickedOnACardIsTheServersAnswerOnTheCard() {
        val activity = feed()
        // Tapping the reactions count opens the picker popup, and imLove picks the love reaction
        // from it.
        activity.inCard<TextView>(1, R.id.tvReactions).performClick()
        latestPopup().contentView.findViewById<View>(R.id.imLove).performClick()
        passTime(400)
        val love = activity.getString(R.string.emoji_title_love)
        // The text becomes the love emoji's title only once the card is bound again with the
        // post's new reactions.
        waitUntil("the own reaction on the card") { activity.inCard<TextView>(1, R.id.tvReactions).text == love }
    }

    @Test
    fun theLikeOfAGalleryCardTakesATap() {
        signIn()
        // Decodes the embedded Base64 image bytes that are uploaded as the post's file.
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("headline", "Team photo")
            .addFormDataPart("file", "team.png", png.toRequestBody("image/png".toMediaType())).build()
        // Blocks until the post is created, so the feed opened next includes it.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<PostApi>().createImagePost(101, form) }
        val activity = feed()
        // the card once its image has loaded and the card is laid out again around it
        waitUntil("the gallery card's image") {
            // feedCard throws while no card shows the headline, so runCatching turns that into a
            // miss. The wait ends once the gallery ImageView has a drawable.
            runCatching { activity.feedCard("Team photo") }.getOrNull()?.findViewById<ImageView>(R.id.gallery)?.drawable != null
        }
        val card = activity.feedCard("Team photo")
        val like = card.findViewById<TextView>(R.id.tvReactions)
        // Each IntArray receives the view's window x and y. For example, with the like at (300,
        // 900) and the card at (0, 700), a like 80 by 40 px is tapped at (340, 220) in the card's
        // coordinates.
        val (at, origin) = listOf(like, card).map { v -> IntArray(2).also(v::getLocationInWindow) }
        // The tap is given to the card, not to the TextView, so it must reach the like through the
        // card's touch handling.
        card.tapAt(at[0] - origin[0] + like.width / 2f, at[1] - origin[1] + like.height / 2f)
        latestPopup().contentView.findViewById<View>(R.id.imLove).performClick()
        passTime(400)
        val love = activity.getString(R.string.emoji_title_love)
        waitUntil("the own reaction on the card") { activity.feedCard("Team photo").findViewById<TextView>(R.id.tvReactions).text == love }
    }

    @Test
    fun aTagOnACardOpensItsFeed() {
        val activity = feed()
        val list = activity.list(R.id.newsList)!!
        // Depth-first search for the first TextView whose text contains Facilities.
        fun tags(v: View): TextView? = when {
            v is TextView && v.text.contains("Facilities") -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { tags(v.getChildAt(it)) }
            else -> null
        }
        var tagLine: TextView? = null
        waitUntil("the card with a tag") {
            (0 until list.count()).forEach { if (tagLine == null) { list.scrollToPosition(it); idle(); tagLine = tags(list) } }
            tagLine != null
        }
        // the tags that fit are links; where none fits, a tap lists them in a popup
        val link = (tagLine!!.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // A tag that fits carries a ClickableSpan, so clicking the first span follows it.
        // Otherwise the first entry of the tags_list popup is picked.
        if (link.isNotEmpty()) link.first().onClick(tagLine!!) else {
            tagLine!!.performClick()
            idle()
            val tags = latestPopup().contentView.findViewById<ListView>(R.id.tags_list)
            tags.performItemClick(null, 0, 0)
        }
        idle()
        assertEquals(R.id.screen_tags_feed, activity.destination())
    }

    @Test
    fun cardActionsOfferTheAdminToDeleteThePost() {
        val activity = feed()
        // The more button opens the actions popup, and pickPopupEntry picks the entry by its
        // label.
        activity.inCard<View>(1, R.id.more).performClick()
        idle()
        pickPopupEntry(activity.getString(R.string.post_action_delete))
        assertEquals(R.id.delete_post, activity.destination())
    }

    @Test
    fun aCardsShareLinkEntryHandsThePostsLinkToTheShareChooser() {
        installShareChooser()
        val activity = feed()
        waitUntil("the quote's card") { runCatching { activity.postCard("Quote of the week") }.isSuccess }
        activity.postCard("Quote of the week").itemView.findViewById<View>(R.id.more).performClick()
        idle()
        pickPopupEntry(activity.getString(R.string.share_deeplink))
        // Takes the intent that the activity started; the share is an ACTION_SEND wrapped in a
        // chooser intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        // Only the end of the text is matched, so the link's host is not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/apps/posts/10/100/1002"))
    }

    /** The feed's post card that shows [text]. */
    private fun MainActivity.postCard(text: String) = list(R.id.newsList)!!.findContainingViewHolder(feedCard(text)) as PostCell<*>

    @Test
    @Config(qualifiers = "de")
    fun aCardIsTranslatedIntoTheDevicesLanguageByTheServer() {
        val activity = feed()
        waitUntil("the quote's card") { runCatching { activity.postCard("Quote of the week") }.isSuccess }
        activity.postCard("Quote of the week").rootTranslationBtn!!.performClick()
        waitUntil("the translated quote") {
            // runCatching covers the rounds before any card shows the German title.
            runCatching { activity.feedCard("Zitat der Woche").texts() }.getOrNull()?.contains("Kleine Schritte jeden Tag.") == true
        }
        // Once translated, the button offers to hide the translation.
        assertEquals(activity.getString(R.string.translation_hide), activity.postCard("Zitat der Woche").rootTranslationBtn!!.text)
    }

    @Test
    fun aCardsAuthorOpensTheirProfile() {
        val activity = feed()
        waitUntil("the quote's card") { runCatching { activity.postCard("Quote of the week") }.isSuccess }
        activity.postCard("Quote of the week").userHeader.root.performClick()
        idle()
        assertEquals(R.id.user_profile, activity.destination())
        assertEquals(3L, activity.argument("userId"))
    }

    @Test
    fun aPromotedChatInTheFeedOpensItsDetails() {
        val activity = feed()
        // The promoted chats are a nested RecyclerView, and its first holder appears only once the
        // chats have loaded.
        val chats = activity.inCard<RecyclerView>(0, R.id.promo_chats)
        waitUntil("the promoted chat") { chats.findViewHolderForAdapterPosition(0) != null }
        chats.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.chat_details, activity.destination())
        assertEquals(502L, activity.argument("chatId"))
    }

    @Test
    fun aCardsPostedInHeaderOpensItsStory() {
        val activity = feed()
        waitUntil("the quote's card") { runCatching { activity.postCard("Quote of the week") }.isSuccess }
        activity.postCard("Quote of the week").itemView.findViewById<View>(R.id.story_header).performClick()
        idle()
        assertEquals(R.id.screen_story_details, activity.destination())
        assertEquals(100L, activity.argument("storyId"))
    }
}
