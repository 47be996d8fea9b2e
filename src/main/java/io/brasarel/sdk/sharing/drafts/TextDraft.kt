/*
 * Holds a plain text share, built through factories that fix type to Text and leave comment null.
 */
package io.brasarel.sdk.sharing.drafts

data class TextDraft internal constructor(
    override var type: DraftType,
    override val comment: String?,
    val text: String
) : Draft {
    companion object {
        /**
         * Uses an empty string because text cannot be null.
         */
        fun empty() =
            TextDraft(
                type = DraftType.Text,
                comment = null,
                text = "",
            )

        fun text(text: String) =
            TextDraft(
                type = DraftType.Text,
                comment = null,
                text = text
            )
    }
}
