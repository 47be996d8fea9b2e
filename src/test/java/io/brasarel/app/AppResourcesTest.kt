/*
 * Checks the app's resources under Robolectric's application. Each string test formats a resource
 * with the argument types that its call sites pass and compares the whole English result, so a
 * changed placeholder or wording fails here. The JSON test reads the raw resource, parses it with
 * Gson and checks that each entry's type carries the fields that type needs. The tests share no
 * state beyond the application.
 */
package io.brasarel.app

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import io.brasarel.app.utils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's strings and plurals take the arguments their call sites pass (a wrong placeholder
 * throws IllegalFormatConversionException at runtime), and raw/pref_general is the JSON array
 * that GetPreferences reads.
 */
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    /**
     * Robolectric's application; the expected texts below are its English strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun chatSystemMessagesTakeTheAuthorAndOneName() {
        // MessageUtil / NotificationBuilder: String.format(getString(res), author, name)
        assertEquals("Ann added Bob, Cy",
            String.format(app.getString(R.string.action_someone_added_someone), "Ann", "Bob, Cy"))
        assertEquals("Ann pinned the video \"Clip\"",
            String.format(app.getString(R.string.action_someone_has_pinned_video_card), "Ann", "Clip"))
        // The count is passed as the String "3", so the placeholder must accept a string; a %d
        // there would throw at this call.
        assertEquals("3 users were added to the chat",
            String.format(app.getString(R.string.notification_multiple_users_invited), "3"))
        // Used with no arguments at all
        assertEquals("You joined the chat", String.format(app.getString(R.string.notification_self_join)))
    }

    @Test
    fun countsTakeNumbers() {
        assertEquals("5 comments", app.getString(R.string.comments_count, 5))
        // This resource is formatted by Kotlin's String.format after getString, not through
        // getString's own arguments; either way the Int 3 must match its placeholder.
        assertEquals("and 3 more", app.getString(R.string.label_chat_detail_n_members).format(3))
        assertEquals("Your profile is 76% complete",
            app.getString(R.string.meta_missing_required_fields_percentage, 76))
        // An empty argument leaves only the prefix, with its trailing space kept.
        assertEquals("Posted in ", app.getString(R.string.label_posted_in_header, ""))
        // DateFormatter passes the Long it divided, ReactionsView text the Int count
        assertEquals("5h", app.resources.getQuantityString(R.plurals.comment_time_hours_ago, 5, 5L))
        assertEquals("1 like", app.resources.getQuantityString(R.plurals.comments_likes, 1, 1))
        assertEquals("You and 2 others",
            app.resources.getQuantityString(R.plurals.reactions_plural_you_and_others, 2, 2))
    }

    @Test
    fun datesTakeTheLanguageOfTheirLocale() {
        val date = java.util.Date(1581768000000) // 15 February 2020, noon UTC
        DateFormatter.format(date, DateFormatter.CARD_TIME_ABSOLUTE_M_Y, java.util.Locale.GERMANY)
        // The language is English and the region German: the month name comes out in English, so
        // the language, not the country, picks the words.
        assertEquals("February 2020", DateFormatter.format(date, DateFormatter.CARD_TIME_ABSOLUTE_M_Y, java.util.Locale("en", "DE")))
    }

    @Test
    fun prefGeneralIsAnArrayOfLinksAndEmails() {
        val json = app.resources.openRawResource(R.raw.pref_general).bufferedReader().readText()
        // The cast throws ClassCastException if the top level is not an array.
        val entries = JsonParser.parseString(json) as JsonArray
        assertTrue(entries.size() > 0)
        entries.forEach {
            val entry = it.asJsonObject
            // Any type other than link or email fails the test, with the entry printed.
            when (entry["type"].asString) {
                "link" -> assertTrue(listOf("title", "link").all(entry::has))
                "email" -> assertTrue(listOf("title", "email", "subject", "first_line").all(entry::has))
                else -> throw AssertionError("unknown type in $entry")
            }
        }
    }
}
