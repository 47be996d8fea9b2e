/*
 * Unit-tests CommentsStorage on its own, with no server. set, add and delete are fed Comment
 * objects built by comment(). list() gives the resulting flattened order and liveData() gives the
 * last action. The cases cover ordering by creation time, dropping replies below the first level,
 * focusing an added reply, and removing a parent together with its replies.
 */
package io.brasarel.app.v2.comments

import io.brasarel.app.v2.presentation.ui.comments.CommentsData
import io.brasarel.app.v2.presentation.ui.comments.CommentsStorage
import io.brasarel.sdk.data.entity.Comment
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comments list of a post: threads one level deep, in creation order. */
@RunWith(RobolectricTestRunner::class)
class CommentsStorageTest {

    /**
     * Builds a comment where only id, parentId and the time vary; at is in milliseconds and sets
     * both createdAt and updatedAt.
     */
    private fun comment(id: Long, parentId: Long?, at: Long) = Comment(
        id = id, storyId = 1, itemId = 2, parentId = parentId, hidden = false, content = "c$id",
        createdAt = Date(at), updatedAt = Date(at), contentUpdatedAt = null, likes = 0, liked = false,
        author = Comment.Author(5, "a@b.c", "A", null), attachment = null,
    )

    @Test
    fun repliesFollowTheirParentAndDeepRepliesAreNotShown() {
        val storage = CommentsStorage()
        // Given out of order: 1 (10) and 2 (20) are top-level, 3 (30) answers 1, and 4 (40)
        // answers 3.
        storage.set(listOf(comment(3, 1, 30), comment(2, null, 20), comment(1, null, 10), comment(4, 3, 40)))
        // 4 answers a reply: the list only holds one level below a top-level comment.
        assertEquals(listOf(1L, 3L, 2L), storage.list().map { it.id })
    }

    @Test
    fun anAddedReplyIsFocusedAtItsPlaceInTheThread() {
        val storage = CommentsStorage()
        storage.set(listOf(comment(1, null, 10), comment(2, null, 20)))
        storage.add(comment(5, 1, 50))
        assertEquals(listOf(1L, 5L, 2L), storage.list().map { it.id })
        // Position 1 is where reply 5 lands in the list 1, 5, 2, right after its parent.
        val action = storage.liveData().value!!.action as CommentsData.Action.CommentFocus
        assertEquals(1, action.position)
    }

    @Test
    fun deletingACommentRemovesItsReplies() {
        val storage = CommentsStorage()
        storage.set(listOf(comment(1, null, 10), comment(2, 1, 20), comment(3, null, 30)))
        // Comment 2 answers 1, so both go and only 3 is left; a delete sets no focus action.
        storage.delete(1)
        assertEquals(listOf(3L), storage.list().map { it.id })
        assertTrue(storage.liveData().value!!.action is CommentsData.Action.None)
    }
}
