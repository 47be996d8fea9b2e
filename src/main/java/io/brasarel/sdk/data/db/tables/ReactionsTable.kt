/*
 * Stores one row of reaction counts per post in Room, keyed by post id alone, so two rows for one
 * post id conflict. Through @Embedded, the six counts and the own reaction become columns of that
 * same row. The nested Converter turns the own reaction into text and back for Room.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.TypeConverter

@Entity(
	primaryKeys = [
		ReactionTableConstants.POST_ID
	],
	tableName = ReactionTableConstants.TABLE_NAME
)
data class ReactionsTable(
	@ColumnInfo(name = ReactionTableConstants.POST_ID) val postId: Long,
	@Embedded val reactions: Reactions
) {
	/**
	 * Counts are non-null Ints; own is null when no reaction was stored or the stored text is
	 * unrecognized.
	 */
	data class Reactions(
		@ColumnInfo(name = ReactionTableConstants.LIKE) val like: Int,
		@ColumnInfo(name = ReactionTableConstants.LOVE) val love: Int,
		@ColumnInfo(name = ReactionTableConstants.HAHA) val haha: Int,
		@ColumnInfo(name = ReactionTableConstants.WOW) val wow: Int,
		@ColumnInfo(name = ReactionTableConstants.SAD) val sad: Int,
		@ColumnInfo(name = ReactionTableConstants.ANGRY) val angry: Int,
		@ColumnInfo(name = ReactionTableConstants.OWN) val own: Reaction?
	)

	enum class Reaction {
		Like,
		Love,
		Haha,
		Wow,
		Sad,
		Angry;

		class Converter {
			/**
			 * Matching is exact and case-sensitive, so "like" or any unknown text reads back as
			 * null instead of throwing.
			 */
			@TypeConverter
			fun from(value: String?): Reaction? = when (value) {
				"Like" -> Like
				"Love" -> Love
				"Haha" -> Haha
				"Wow" -> Wow
				"Sad" -> Sad
				"Angry" -> Angry
				else -> null
			}

			/**
			 * These strings equal the constant names, so a row written as "Wow" reads back as Wow;
			 * changing a string here makes older rows read back as null.
			 */
			@TypeConverter
			fun to(value: Reaction?): String? = when (value) {
				Like -> "Like"
				Love -> "Love"
				Haha -> "Haha"
				Wow -> "Wow"
				Sad -> "Sad"
				Angry -> "Angry"
				// Null is written as null, which from maps back to null.
				null -> null
			}
		}
	}
}
