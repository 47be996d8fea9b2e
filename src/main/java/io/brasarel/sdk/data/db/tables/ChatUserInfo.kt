/*
 * Stores a user's name and avatar. Rows built without an explicit id all share the same default
 * primary key.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ChatUserInfo(
    @PrimaryKey
    val id: Long = 42,
    val userId: Long,
    val userName: String,
    val userAvatar: String?
)
