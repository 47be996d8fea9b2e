/*
 * Records message ids as the only column; the primary key keeps each id at most once.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeletedMessages(
    @PrimaryKey
    val messageId: Long
)
