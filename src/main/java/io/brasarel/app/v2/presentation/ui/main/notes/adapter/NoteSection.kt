/*
 * Row models for the notes list: period dividers plus text notes and comments, each exposing an id
 * for diffing and a date.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import io.brasarel.sdk.model.notes.Note
import java.util.Date

sealed class NoteSection {

    data class PeriodDivider(
        val period: Period
    ) : NoteSection() {

        enum class Period {
            Today,
            ThisWeek,
            ThisMonth,
            Earlier,
        }

        /**
         * Fixed ids make each divider the same item across list updates when diffing compares ids.
         */
        override val id: Long = when (period) {
            Period.Today -> -1
            Period.ThisWeek -> -2
            Period.ThisMonth -> -3
            Period.Earlier -> -4
        }

        /**
         * Dividers have no date; reading it throws IllegalStateException.
         */
        override val date get() = error("Not Supported")

    }

    abstract val date: Date
    abstract val id: Long

    data class Default(val note: Note.Text) : NoteSection() {
        override val date = note.postedAt
        override val id: Long = note.id
    }

    data class Comment(val comment: Note.Comment) : NoteSection() {
        override val date = comment.postedAt
        override val id: Long = comment.id

    }
}
