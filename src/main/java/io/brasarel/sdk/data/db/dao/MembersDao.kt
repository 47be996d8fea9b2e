/*
 * Stores members and their membership in chats. save splits each MemberView into a member row (id,
 * name, email, avatar) and a chat-to-member row (chatId, member id, deleted, access), then writes
 * both with REPLACE in one transaction. The reads join the two tables back into MemberView rows
 * for one chat. A member of several chats therefore has one member row and one relation row per
 * chat.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.ChatToMemberEntity
import io.brasarel.sdk.data.db.tables.MemberEntity
import io.brasarel.sdk.data.db.views.MemberView
import kotlinx.coroutines.flow.Flow

@Dao
interface MembersDao {
    @Query("SELECT * FROM $MEMBERS_TABLE WHERE id=:id")
    fun getById(id: Long): MemberEntity

    /**
     * Columns are listed by name so they line up with MemberView. Rows whose relation is marked
     * deleted are still returned. The flow re-emits when either table changes.
     */
    @Query("SELECT ${MEMBERS_TABLE}.id, ${MEMBERS_TABLE}.name, ${MEMBERS_TABLE}.email, ${MEMBERS_TABLE}.avatar, ${CHAT_TO_MEMBER_TABLE}.chatId, ${CHAT_TO_MEMBER_TABLE}.deleted, ${CHAT_TO_MEMBER_TABLE}.memberAccess FROM $MEMBERS_TABLE INNER JOIN $CHAT_TO_MEMBER_TABLE ON ${CHAT_TO_MEMBER_TABLE}.memberId = ${MEMBERS_TABLE}.id WHERE chatId = :chatId")
    fun getMembersFlow(chatId: Long): Flow<List<MemberView>>

    /**
     * Ids that are not members of this chat are simply missing from the result.
     */
    @Query("SELECT ${MEMBERS_TABLE}.id, ${MEMBERS_TABLE}.name, ${MEMBERS_TABLE}.email, ${MEMBERS_TABLE}.avatar, ${CHAT_TO_MEMBER_TABLE}.chatId, ${CHAT_TO_MEMBER_TABLE}.deleted, ${CHAT_TO_MEMBER_TABLE}.memberAccess FROM $MEMBERS_TABLE INNER JOIN $CHAT_TO_MEMBER_TABLE ON ${CHAT_TO_MEMBER_TABLE}.memberId = ${MEMBERS_TABLE}.id WHERE chatId = :chatId AND id IN (:ids)")
    suspend fun getMembersByIds(chatId: Long, ids: List<Long>): List<MemberView>

    @Query("SELECT ${MEMBERS_TABLE}.id, ${MEMBERS_TABLE}.name, ${MEMBERS_TABLE}.email, ${MEMBERS_TABLE}.avatar, ${CHAT_TO_MEMBER_TABLE}.chatId, ${CHAT_TO_MEMBER_TABLE}.deleted, ${CHAT_TO_MEMBER_TABLE}.memberAccess FROM $MEMBERS_TABLE INNER JOIN $CHAT_TO_MEMBER_TABLE ON ${CHAT_TO_MEMBER_TABLE}.memberId = ${MEMBERS_TABLE}.id WHERE chatId = :chatId")
    suspend fun getMembers(chatId: Long): List<MemberView>

    @Transaction
    suspend fun save(members: List<MemberView>) {
        // If the same member appears twice in the list, the later entry wins under REPLACE.
        val memberEntities = members.map { MemberEntity(it.id, it.name, it.email, it.avatar) }
        val memberToChatEntities = members.map { ChatToMemberEntity(it.chatId, it.id, it.deleted, it.access) }
        // Member rows are saved before the relation rows that point at them.
        __saveMembers(memberEntities)
        __saveRelations(memberToChatEntities)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun __saveMembers(members: List<MemberEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun __saveRelations(members: List<ChatToMemberEntity>)
}
