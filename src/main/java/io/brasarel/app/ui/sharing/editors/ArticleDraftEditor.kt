/*
 * Edits an article draft. onViewCreated looks up the fields, wires the preview and URL click
 * handlers and attaches validators. bindDraft copies a draft into the fields, and the draft getter
 * merges the current field text back into a copy. Image selection goes out with request id 178 and
 * comes back through onMediaSelected or onMediaError, which ignore other ids and types. Every
 * assignment to draft rebinds all fields.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import io.brasarel.app.R
import io.brasarel.app.Navigator
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.MediaSelectorView
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.ArticleDraft
import java.io.File

class ArticleDraftEditor(selectMediaCallback: DraftEditor.SelectMediaCallback): DraftEditor<ArticleDraft>(selectMediaCallback) {
    override val resId = R.layout.edit_article_draft

    // The stored draft, updated with the current contents of the editable text fields
    override var draft: ArticleDraft
        get() = super.draft.copy (
            comment = mComment.text,
            source = mSource.text,
            title = mTitle.text,
            abstract = mAbstract.text
        )
        set(value) {
            // Delegates to the base setter so bindDraft runs with the new value.
            super.draft = value
        }

    override fun onViewCreated(view: View) {
        mComment = view.findViewById(R.id.draft_article_comment)
        mUrl = view.findViewById(R.id.draft_article_url)
        mPreview = view.findViewById(R.id.draft_article_preview)
        mSource = view.findViewById(R.id.draft_article_source)
        mTitle = view.findViewById(R.id.draft_article_title)
        mAbstract = view.findViewById(R.id.draft_article_description)

        // Reading draft first collects the typed text, so the rebind keeps the user's edits while
        // clearing both image sources.
        mPreview.onDeleteClickListener = {
            draft = draft.copy(image = null, imageFile = null)
        }

        // 178 is the request id that onMediaSelected and onMediaError check for.
        mPreview.onSelectClickListener = {
            selectMediaCallback!!.selectMedia(178, MediaType.ImageSelect)
        }

        mUrl.mText.setOnClickListener {
            Navigator.view(it.context, draft.url)
        }

        mComment.addValidators(*Validator.COMMENT_VALIDATORS)
        mSource.addValidators(*Validator.SOURCE_VALIDATORS)
        mTitle.addValidators(*Validator.TITLE_VALIDATORS)
        mAbstract.addValidators(*Validator.ABSTRACT_VALIDATORS)
    }

    override fun bindDraft(draft: ArticleDraft) {
        // A null comment is shown as an empty string, and the other fields are bound as they are.
        mComment.text = draft.comment ?: ""
        mUrl.text = draft.url
        mSource.text = draft.source
        mTitle.text = draft.title
        mAbstract.text = draft.abstract

        mUrl.setEnabled(false)

        // A remote image takes priority over a local file, and with neither the preview is
        // cleared.
        if (draft.image != null) {
            mPreview.setImagePreview(draft.image!!)
        } else if (draft.imageFile != null) {
            mPreview.setImagePreview(draft.imageFile!!)
        } else {
            mPreview.clear()
        }
    }

    override fun validateDraft(): Boolean {
        // The non-short-circuit `and` runs every validate call, so a failing comment does not stop
        // the title from being checked too.
        return mComment.validate() and mSource.validate() and mTitle.validate() and mAbstract.validate()
    }

    override fun onMediaSelected(requestId: Int, type: MediaType, media: File) {
        if (requestId != 178 || type != MediaType.ImageSelect) {
            return
        }

        // image must be cleared as well, because bindDraft prefers image over imageFile, and an
        // old image would otherwise keep showing.
        draft = draft.copy(image = null, imageFile = media)
    }

    override fun onMediaError(requestId: Int, type: MediaType, error: Int) {
        if (requestId != 178 || type != MediaType.ImageSelect) {
            return
        }

        // The rebind clears the preview first, so setError runs afterwards and its error is not
        // wiped by clear.
        draft = draft.copy(image = null, imageFile = null)
        mPreview.setError(error)
    }

    /**
     * These views are set in onViewCreated, and any bind or draft read before attach throws.
     */
    private lateinit var mComment: RichtextView
    private lateinit var mUrl: RichtextView
    private lateinit var mPreview: MediaSelectorView
    private lateinit var mSource: RichtextView
    private lateinit var mTitle: RichtextView
    private lateinit var mAbstract: RichtextView
}
