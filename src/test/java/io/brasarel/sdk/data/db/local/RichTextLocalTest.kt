/*
 * Round-trips one RichText through RichTextLocal backed by an in-memory AppDatabase and checks
 * that the value read back equals the one saved. Every block kind used here must survive storage
 * with all its fields and its order.
 */
package io.brasarel.sdk.data.db.local

import androidx.room.Room
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.RichText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** RichTextLocal saving a post's blocks to the Room store and reading them back. */
@RunWith(RobolectricTestRunner::class)
class RichTextLocalTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun aPostKeepsEveryBlockThroughTheStore() = runBlocking {
        val local = RichTextLocal(db)
        // Three block kinds, including a two-row table whose first row is headings, so nested
        // lists and the heading flag go through the store too.
        val post = RichText(
            postId = 42,
            blocks = listOf(
                RichText.Block.Header(id = "h", text = "Prices", level = 2),
                RichText.Block.Table(id = "t", withHeadings = true, content = listOf(listOf("Item", "Cost"), listOf("Tea", "2"))),
                RichText.Block.Paragraph(id = "p", text = "Valid until May.")
            )
        )
        local.save(post)
        // Equality covers postId and the block list in order; get looks the post up by the id 42
        // it was saved with.
        assertEquals(post, local.get(42))
    }
}
