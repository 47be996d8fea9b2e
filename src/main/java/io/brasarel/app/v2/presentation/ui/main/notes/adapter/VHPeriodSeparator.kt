/*
 * Binds a period divider header by mapping the section's period to its localized label.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import io.brasarel.app.R
import io.brasarel.app.databinding.LiNotificationPeriodBinding

class VHPeriodSeparator(private val binding: LiNotificationPeriodBinding) : VHNote(binding.root) {

    override fun bind(note: NoteSection) {

        with(binding) {
            // Other section types leave the label unchanged.
            if (note !is NoteSection.PeriodDivider) return@with

            // This when is used as an expression, so it must cover every period; adding a period
            // without a label fails to compile.
            label.text = when (note.period) {
                NoteSection.PeriodDivider.Period.Today -> itemView.context.getString(R.string.note_today)
                NoteSection.PeriodDivider.Period.ThisWeek -> itemView.context.getString(R.string.note_this_week)
                NoteSection.PeriodDivider.Period.ThisMonth -> itemView.context.getString(R.string.note_this_month)
                NoteSection.PeriodDivider.Period.Earlier -> itemView.context.getString(R.string.note_earlier)
            }
        }
    }
}
