/*
 * Unit-checks how AppLink.fromUrl maps a URL to a target, and how DeeplinkHandler classifies
 * links. Both hosts accept the same path shapes, each number in the path becomes a field of the
 * target, and the original URL is kept on it. A path that does not fit, a foreign host or a
 * missing magic-link token gives AppLink.Unknown instead of an exception.
 */
package io.brasarel.app.ui.deeplinks

import android.net.Uri
import io.kit.base.DeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which app link becomes which target (AppLink.fromUrl), and which links count as app links. */
@RunWith(RobolectricTestRunner::class)
class AppLinkRoutingTest {
    /**
     * Parses with android.net.Uri, which is why the test runs under Robolectric.
     */
    private fun link(url: String) = AppLink.fromUrl(Uri.parse(url))

    @Test
    fun eachPathOnBothHostsGivesItsTarget() {
        // The three numbers map in order: channel, then the middle id, then the item.
        val post = "https://demo.app.example/apps/posts/10/100/1000"
        assertEquals(AppLink.Content.Post(10, 100, 1000, post), link(post))
        val chat = "https://inapp.links.example/apps/chats/10/500"
        assertEquals(AppLink.Content.Chat(10, 500, chat), link(chat))
        val channel = "https://demo.app.example/apps/channels/10"
        assertEquals(AppLink.Content.Channels(10, channel), link(channel))
        val story = "https://inapp.links.example/apps/stories/10/101"
        assertEquals(AppLink.Content.Stories(10, 101, story), link(story))
        val user = "https://demo.app.example/apps/users/2"
        assertEquals(AppLink.Content.Users(2, user), link(user))
        // the channel's user link takes the second number as the user
        val channelUser = "https://demo.app.example/apps/users/10/2"
        assertEquals(AppLink.Content.Users(2, channelUser), link(channelUser))
        // The magic-link token is read from the t query parameter.
        assertEquals(AppLink.MagicLink("abc"), link("https://demo.app.example/apps/magic-link?t=abc"))
    }

    @Test
    fun aStoryInTheNavArgsGivesTheStory() {
        // When the source is story, only the channel and story ids are used; the chat id is
        // ignored and the URL is empty.
        val args = DeepLinksFragmentArgs(source = "story", channelId = 10, storyId = 101, chatId = 500)
        assertEquals(AppLink.Content.Stories(10, 101, ""), AppLink.from(args, null))
    }

    @Test
    fun otherLinksAreUnknown() {
        // A magic link with no t parameter is not a valid link.
        assertEquals(AppLink.Unknown, link("https://demo.app.example/apps/magic-link"))
        assertEquals(AppLink.Unknown, link("https://other.example/apps/posts/10/100/1000"))
        // A number segment that does not parse makes the whole link unknown.
        assertEquals(AppLink.Unknown, link("https://demo.app.example/apps/posts/10/x/1000"))
        // The same happens when the number overflows a Long.
        assertEquals(AppLink.Unknown, link("https://demo.app.example/apps/posts/10/99999999999999999999/1000"))
    }

    @Test
    fun onlyHttpsLinksOnTheAppDomainAreAppLinks() {
        assertTrue(DeeplinkHandler.isAppLink("https://demo.app.example/apps/posts/10/100/1000"))
        // The same path over http is rejected.
        assertFalse(DeeplinkHandler.isAppLink("http://demo.app.example/apps/posts/10/100/1000"))
        assertTrue(DeeplinkHandler.isNavLink("nav://main"))
    }
}
