package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of members: a chat member's profile. */
@Entity(tableName = "members")
data class MemberEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val email: String,
    val avatar: String?
)
