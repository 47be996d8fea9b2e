package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import io.brasarel.app.databinding.LiNotificationPlaceholderBinding

/**
 * Skeleton row shown while notes load (and for rows of an unknown kind): the layout's grey
 * shapes only, nothing to bind.
 */
class VHNotePlaceholder(binding: LiNotificationPlaceholderBinding) : VHNote(binding.root) {
    override fun bind(note: NoteSection) = Unit
}
