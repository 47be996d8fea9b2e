package io.brasarel.sdk.data.db.tables.search

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room table of search history: query text, last query time and a pinned flag; a null id lets Room
 * assign one.
 */
@Entity(tableName = "search_history_item")
data class PostSearchQueryTable(
  @PrimaryKey(autoGenerate = true)
  val id: Long? = null,

  val query: String,
  val lastQueries: Date,

  val pinned: Boolean
)
