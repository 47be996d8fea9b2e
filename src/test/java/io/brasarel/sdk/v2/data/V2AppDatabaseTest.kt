/*
 * Exercises AppDatabase, the v2 Room database, directly on the Robolectric application, with one
 * instance per test that is closed in @After. It covers the session settings (the token and
 * whether the user is demo or registered), the current user alongside the separate users cache,
 * and comment drafts kept per post id. The tests expect an empty database at the start, so absent
 * values read back as null or false before anything is saved.
 */
package io.brasarel.sdk.v2.data

import io.brasarel.sdk.v2.data.api.user.beans.UserBeanImpl
import io.brasarel.sdk.v2.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The v2 Room database (app_database.db): session settings, the current user, the user cache, drafts. */
@RunWith(RobolectricTestRunner::class)
class V2AppDatabaseTest {
    private val db = AppDatabase.create(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /**
     * A user with only a LinkedIn link and a city set, so the check below can show that unset link
     * fields come back null.
     */
    private val anna = UserBeanImpl(
        id = 1, _name = "Anna Admin", email = "anna@example.com", bio = "Runs the newsroom",
        links = UserBeanImpl.LinksImpl(linkedin = "https://linkedin.example/anna"),
        location = UserBeanImpl.LocationImpl(city = "Porto"), personality = "",
    )

    @Test
    fun sessionTokenAndUserType() = runBlocking(Dispatchers.IO) {
        assertFalse(db.isUserLoggedIn())
        assertNull(db.getUserToken())

        db.saveToken("t-1")
        // After a saved token and the demo type, the user counts as logged in, but the registered
        // flow's first value is false.
        db.setUserTypeDemo()
        assertTrue(db.isUserLoggedIn())
        assertEquals("t-1", db.getUserToken())
        assertTrue(db.isUserDemo())
        assertFalse(db.isUserRegisteredFlow().first())

        // Demo and registered exclude each other: switching to registered clears demo, and the
        // flow's first value turns true.
        db.setUserTypeRegistered()
        assertFalse(db.isUserDemo())
        assertTrue(db.isUserRegistered())
        assertTrue(db.isUserRegisteredFlow().first())
    }

    @Test
    fun currentUserIsSavedWithLinksAndCachedAmongUsers() = runBlocking(Dispatchers.IO) {
        // Saving the current user also adds it to the users cache, as getUser(1) shows below.
        db.saveCurrentUser(anna)

        val me = db.getCurrentUser()!!
        assertEquals("Anna Admin", me.name)
        assertEquals("https://linkedin.example/anna", me.links!!.linkedin)
        assertNull(me.links!!.facebook)
        assertEquals("Porto", me.location!!.city)
        assertEquals(me.name, db.getCurrentUserFlow().first()!!.name)
        assertEquals("anna@example.com", db.getUser(1)!!.email)

        db.saveUsers(listOf(anna.copy(id = 2, _name = "Ben", email = "ben@example.com")))
        // Sorted before comparing, because the order getUsers returns is not part of the check.
        assertEquals(listOf(1L, 2L), db.getUsers(listOf(1, 2)).map { it.id }.sorted())
        db.clearAllUsers()
        assertTrue(db.getUsers().isEmpty())
        // the current user row is kept apart from the users cache
        assertEquals(1L, db.getCurrentUser()!!.id)
    }

    @Test
    fun commentDraftsByPost() = runBlocking(Dispatchers.IO) {
        assertNull(db.getCommentDraft(1000))
        db.saveCommentDraft(1000, "first")
        // A second save for the same post replaces the first draft rather than adding another.
        db.saveCommentDraft(1000, "second")
        assertEquals("second", db.getCommentDraft(1000))
    }
}
