/*
 * Each entry pairs a string resource for its title with a drawable resource for its icon; both
 * values are resource IDs, not text or images.
 */
package io.brasarel.editor.ui.content

import io.brasarel.editor.ui.R

/**
 * List of fields that might be added in #DraftFieldsPopup
 */
enum class DraftField(val title: Int, val icon: Int) {
    /**
     * values() returns the entries in the order declared here, so reordering them changes any list
     * built from values().
     */
    AddImage(
        R.string.editor_action_add_image,
        R.drawable.ic_editor_action_add_image
    ),
    AddVideo(
        R.string.editor_action_add_video,
        R.drawable.ic_editor_action_add_video
    ),
    AddAudio(
        R.string.editor_action_add_audio,
        R.drawable.ic_editor_action_add_audio
    ),
    AddPdf(
        R.string.editor_action_add_pdf_file,
        R.drawable.ic_editor_action_add_pdf
    ),
    AddSchedule(
        R.string.editor_action_add_schedule,
        R.drawable.ic_editor_action_add_schedule
    ),
    AddHeadline(
        R.string.editor_action_add_headline,
        R.drawable.ic_editor_action_add_headline
    ),
    AddSubheading(
        R.string.editor_action_add_sub_heading,
        R.drawable.ic_editor_action_add_subheading
    ),
    AddSource(
        R.string.editor_action_add_source,
        R.drawable.ic_editor_action_add_source
    ),
    AddTags(
        R.string.editor_action_add_tags,
        R.drawable.ic_editor_action_add_tags
    )
}
