/*
 * Exercises AppDatabase's DAOs on an in-memory Room database, built per test instance and closed
 * after each test. allowMainThreadQueries lets the DAO calls run inside runBlocking on the test
 * thread. The search-query tests cover duplicate saves, the three-pin limit and which rows each
 * delete removes. The message test writes messages, the signed-in user and a reaction, then pages
 * them through messagingDao's paging source, newest first.
 */
package io.brasarel.sdk.data.db

import androidx.paging.PagingSource
import androidx.room.Room
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.ChatUserInfo
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.domain.entity.Message
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The Room database (AppDatabase_Impl and its DAO implementations) on its own schema. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun savedSearchQueriesPinAtMostThree() = runBlocking {
        val dao = db.postSearchQueryDao()
        listOf("alpha", "beta", "gamma", "delta").forEach { dao.save(it) }
        dao.save("alpha") // saved again: still one row
        assertTrue(dao.pin("alpha"))
        assertTrue(dao.pin("beta"))
        assertTrue(dao.pin("gamma"))
        assertFalse("a fourth pin is refused", dao.pin("delta"))
        assertFalse("an unknown query can't be pinned", dao.pin("omega"))
        // With alpha, beta and gamma pinned, only delta comes back, so this listing leaves pinned
        // queries out.
        assertEquals(listOf("delta"), dao.searchQueriesDataSource("%").map { it.query })

        assertTrue(dao.unpin("alpha"))
        dao.deleteAll() // drops the unpinned ones only
        // getFlow includes pinned queries: beta and gamma survive deleteAll, while alpha, unpinned
        // just before, does not.
        assertEquals(setOf("beta", "gamma"), dao.getFlow("%").first().map { it.query }.toSet())
        // delete removes a query even while it is pinned.
        dao.delete("beta")
        assertEquals(listOf("gamma"), dao.getFlow("%").first().map { it.query })
    }

    @Test
    fun aQueryDifferingOnlyInCaseOrByAWildcardIsStoredApart() = runBlocking {
        val dao = db.postSearchQueryDao()
        // Three distinct rows: saving matches case exactly and treats the underscore as a literal
        // character.
        listOf("office", "Office", "of_ice").forEach { dao.save(it) }
        assertEquals(setOf("office", "Office", "of_ice"), dao.getFlow("%").first().map { it.query }.toSet())
    }

    @Test
    fun messagesPageThroughTheMessagesViewWithReactionCounts() = runBlocking {
        // User 7 is the stored user, so message 5, authored by 7, reads as self below; the others
        // are authored by 8.
        db.userInfoDao().save(ChatUserInfo(userId = 7, userName = "Me", userAvatar = null))
        (1L..5L).forEach { id ->
            db.messagesDao().saveMessage(
                MessageEntity(id, 3, MessageType.Message, Date(id * 1000), "m$id", MessageEntity.Author(if (id == 5L) 7 else 8, "A"),
                    null, null, null, null, null)
            )
        }
        // One Love reaction by user 8 on message 5, counted in the view below.
        db.actionsDao().save(MessageActionEntity(5, 8, MessageActionEntity.Type.Reactions, MessageActionEntity.Action.Love, 1))
        assertEquals(5L, db.messagesDao().getLastMessageId(3))

        val source = db.messagingDao().chatMessages(3)
        // Refresh with no key and load size 2 returns the two newest messages, ids 5 and 4, with
        // nextKey 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(5L, 4L), first.data.map { it.id })
        assertEquals(2, first.nextKey)
        val newest = first.data.first().toMessage() as Message.TextMessage
        assertTrue(newest.self)
        assertEquals(1, newest.reactions.love)

        // The key works as a row offset: Append at 4 with size 2 skips messages 5, 4, 3 and 2,
        // gets only 1, and nextKey is null because the rows run out.
        val last = source.load(PagingSource.LoadParams.Append(4, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1L), last.data.map { it.id })
        assertEquals(null, last.nextKey)
    }
}
