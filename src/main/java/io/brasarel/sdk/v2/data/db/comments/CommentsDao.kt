/*
 * Room DAO for comments and their drafts. saveComments writes comments and their authors in one
 * transaction. The live query joins each comment to its author row, so a comment appears there
 * only when its author is in users.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.v2.data.db.users.UsersTable

@Dao
interface CommentsDao {

    /**
     * REPLACE overwrites any stored comment that has the same id.
     */
    @[Insert(onConflict = OnConflictStrategy.REPLACE) Transaction]  fun _insertOrReplaceComments(comments: List<CommentTable>)

    /**
     * Saving again under the same id overwrites the earlier draft text.
     */
    @[Insert(onConflict = OnConflictStrategy.REPLACE) Transaction]  fun saveDraft(draft: CommentsDraftTable)
    @Insert(onConflict = OnConflictStrategy.IGNORE)                 fun      _insertOrIgnoreUser(users: UsersTable): Long
    /**
     * Returns the number of rows changed, which saveComments does not use.
     */
    @Query("UPDATE users SET name=:userName, avatar=:userAvatar WHERE id=:userId")  fun _updateUserTable(userId: Long, userName: String, userAvatar: String?): Int
    @Transaction fun saveComments(comments: List<CommentTable>, users: List<UsersTable>) {
        // Comments are written first, and because both steps share one transaction a failure rolls
        // back both.
        _insertOrReplaceComments(comments)
        // IGNORE gives -1 when the user row already exists. Only rows that returned -1 get
        // the name and avatar update.
        users.filter { _insertOrIgnoreUser(it) == -1L }.forEach { _updateUserTable(it.id, it.name, it.avatar) }
    }

    /**
     * Null when no draft was saved under this id.
     */
    @Query("SELECT * FROM comments_draft WHERE id = :id")  fun getDraft(id: Long): CommentsDraftTable?

    @Query("SELECT ct.* FROM comments ct INNER JOIN users ut on ct.authorId = ut.id WHERE (:postId is null OR ct.parentId = :postId) and ct.storyID = :storyId")
    fun getCommentLiveData(
        storyId: Long,
        postId: Long,
        ): LiveData<List<CommentView>>

}
