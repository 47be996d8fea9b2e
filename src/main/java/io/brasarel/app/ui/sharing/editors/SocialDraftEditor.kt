/*
 * Edits a SocialDraft with a read-only URL that opens on click, a validated comment and quote, and
 * one optional preview image. The preview selector requests an image with code 178, and the result
 * reaches onMediaSelected or onMediaError, which store a changed copy of the draft. The draft
 * getter folds the comment and quote typed in the views into every read. Validation needs both
 * fields valid plus either an image or a non-empty quote.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import android.widget.Toast
import io.brasarel.app.R
import io.brasarel.app.Navigator
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.MediaSelectorView
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.SocialDraft
import java.io.File

class SocialDraftEditor constructor(selectMediaCallback : DraftEditor.SelectMediaCallback)
    : DraftEditor<SocialDraft>(selectMediaCallback) {

    private lateinit var mComment: RichtextView
    private lateinit var mPreview: MediaSelectorView
    private lateinit var mUrl: RichtextView
    private lateinit var mQuote: RichtextView

    override val resId: Int = R.layout.edit_social_draft
    override fun onMediaError(requestId: Int, type: MediaType, error: Int) {
        // 178: preview image
        if(requestId == 178 && type == MediaType.ImageSelect) {
            draft = (draft.copy(
                image = null,
                imageFile = null
            ))

            mPreview.setError(error)
        }
    }
    override fun onMediaSelected(requestId: Int, type: MediaType, media: File) {
        // Clearing image matters because bindDraft checks image before imageFile; leaving it set
        // would keep showing the old picture.
        if(requestId == 178 && type == MediaType.ImageSelect) {
            draft = (draft.copy(
                image = null,
                imageFile = media
            ))
        }
    }

    override fun onViewCreated(view: View) {
        mComment = view.findViewById(R.id.draft_social_comment)
        mUrl = view.findViewById(R.id.draft_social_url)
        mPreview = view.findViewById(R.id.draft_social_preview)
        mQuote = view.findViewById(R.id.draft_social_quote)

        mPreview.onDeleteClickListener = {
            draft = (draft.copy(
                image = null,
                imageFile = null
            ))
        }

        mPreview.onSelectClickListener = {
            selectMediaCallback!!.selectMedia(178, MediaType.ImageSelect)
        }

        mComment.addValidators(*Validator.COMMENT_VALIDATORS)
        mQuote.addValidators(*Validator.QUOTE_VALIDATORS)

        mUrl.mText.setOnClickListener {
            Navigator.view(it.context, draft.url)
        }
    }

    override fun validateDraft(): Boolean {
        // The non-short-circuit and runs both validators so both fields show their errors; the
        // content is checked only when both pass.
        if (!(mComment.validate() and mQuote.validate())) {
            return false
        }

        // Either an image or a quote is required
        val draft = draft
        val media = draft.image != null || draft.imageFile != null
        // With no image, no imageFile and an empty quote, a toast is shown and false is returned.
        val quote = draft.quote.isNotEmpty()

        return if(!(media || quote)) {
            Toast.makeText(context,
                R.string.brasarel_publicher_field_social_empty,
                Toast.LENGTH_LONG)
                .show()

            false
        } else true
    }

    override fun bindDraft(draft: SocialDraft) {
        mComment.text = draft.comment ?: ""
        mUrl.text = draft.url
        mQuote.text = draft.quote
        // The URL field is made non-editable after its text is set, and the getter never reads the
        // url back from it.
        mUrl.isEnabled = false

        if(draft.image != null) {
            mPreview.setImagePreview(draft.image!!)
        } else if(draft.imageFile != null) {
            mPreview.setImagePreview(draft.imageFile!!)
        } else {
            mPreview.clear()
        }
    }

    override var draft: SocialDraft
        get() = super.draft.copy(
        comment = mComment.text,
        quote = mQuote.text
    )
        set(value) {
            super.draft = value
        }
}
