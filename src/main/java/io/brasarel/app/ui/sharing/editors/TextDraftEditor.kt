/*
 * Edits a text draft through two rich-text fields, one for the comment and one for the text.
 * bindDraft copies a draft into the fields, validateDraft checks both, and reading draft rebuilds
 * it from what the fields hold. Media callbacks are ignored.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.TextDraft
import java.io.File

class TextDraftEditor : DraftEditor<TextDraft>(null) {
    private lateinit var mComment: RichtextView
    private lateinit var mText: RichtextView

    override val resId: Int = R.layout.edit_text_draft

    override fun onViewCreated(view: View) {
        mComment = view.findViewById(R.id.draft_text_comment)
        mText = view.findViewById(R.id.draft_text_text)
        mComment.addValidators(*Validator.COMMENT_VALIDATORS)
        mText.addValidators(*Validator.TEXT_REQUIRED_VALIDATORS)
    }

    override fun validateDraft(): Boolean {
        // The non-short-circuit `and` runs both validate calls even when the first fails, so both
        // fields can show their errors at once.
        return mComment.validate() and
                mText.validate()
    }

    override fun onMediaSelected(requestId: Int, type: MediaType, media: File) {
        // Do nothing
    }

    override fun onMediaError(requestId: Int, type: MediaType, error: Int) {
        // Do nothing
    }

    override fun bindDraft(draft: TextDraft) {
        // A null comment is shown as an empty field.
        mComment.text = draft.comment ?: ""
        mText.text = draft.text
    }

    /**
     * Reading this before onViewCreated has assigned the lateinit fields throws, because the
     * getter reads both fields.
     */
    override var draft: TextDraft
        get() = super.draft.copy(
            comment = mComment.text,
            text = mText.text
        )
        set(value) {
            super.draft = value
        }
}
