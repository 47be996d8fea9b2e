/*
 * Edits a MediaDraft through a content selector, a preview selector and three validated text
 * fields. Selector clicks ask the callback for media with request codes 179 and 178. The answer
 * arrives through onMediaSelected or onMediaError, which store a modified copy of the draft. The
 * draft getter folds the current comment, caption and text from the views into every read, so each
 * copy these handlers make keeps what was typed. onViewCreated has to run before the draft is
 * read, since the getter and handlers use lateinit views; bindDraft then pushes a draft's values
 * into them.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.MediaSelectorView
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.DraftType
import io.brasarel.sdk.sharing.drafts.MediaDraft
import java.io.File

class MediaDraftEditor constructor(selectMediaCallback: DraftEditor.SelectMediaCallback)
    : DraftEditor<MediaDraft>(selectMediaCallback) {

    private lateinit var mComment: RichtextView
    private lateinit var mPreview: MediaSelectorView
    private lateinit var mContent: MediaSelectorView
    private lateinit var mCaption: RichtextView
    private lateinit var mText: RichtextView

    override val resId: Int = R.layout.edit_media_draft
    /**
     * Only the three specific select types reset the draft to the generic Media type with no file.
     * Any other type, such as MediaSelect, leaves the draft as it is but still shows the error.
     */
    override fun onMediaError(requestId: Int, type: MediaType, error: Int) {
        // 179: main media content
        if(requestId == 179) {
            when (type) {
                MediaType.VideoSelect,
                MediaType.ImageSelect,
                MediaType.AudioSelect -> draft = (draft.copy(
                    type = DraftType.Media,
                    image = null,
                    video = null,
                    audio = null
                ))
                else -> {}
            }

            mContent.setError(error)
        }

        // 178: preview image
        if(requestId == 178) {
            draft = (draft.copy(preview = null))
            mPreview.setError(error)
        }
    }
    /**
     * A new content file clears the preview, but files of the other kinds stay set. For example,
     * picking an image after a video gives type Image with both image and video filled, and
     * bindDraft shows only the image.
     */
    override fun onMediaSelected(requestId: Int, type: MediaType, media: File) {
        if(requestId == 179) {
            when (type) {
                MediaType.ImageSelect -> draft = (draft.copy(
                    type = DraftType.Image,
                    image = media,
                    preview = null
                ))
                MediaType.VideoSelect -> draft = (draft.copy(
                    type = DraftType.Video,
                    video = media,
                    preview = null
                ))
                MediaType.AudioSelect -> draft = (draft.copy(
                    type = DraftType.Audio,
                    audio = media,
                    preview = null
                ))
                else -> {}
            }
        }
        //Устанавливаем только предпросмотр
        if(requestId == 178) {
            draft = (draft.copy(preview = media))
        }
    }

    override fun onViewCreated(view: View) {
        mComment = view.findViewById(R.id.draft_media_comment)
        mPreview = view.findViewById(R.id.draft_media_preview)
        mContent = view.findViewById(R.id.draft_media_content)
        mCaption = view.findViewById(R.id.draft_media_caption)
        mText    = view.findViewById(R.id.draft_media_text)

        mComment!!.addValidators(*Validator.COMMENT_VALIDATORS)
        mCaption!!.addValidators(*Validator.CAPTION_VALIDATORS)
        mText!!.addValidators(*Validator.TEXT_VALIDATORS)

        mPreview.onDeleteClickListener = {
            draft = (draft.copy(preview = null))
        }

        // Resetting to Media makes bindDraft clear the content view and hide the preview, while
        // the preview file stays in the draft.
        mContent.onDeleteClickListener = {
            draft = (draft.copy(
                type = DraftType.Media,
                video = null,
                image = null,
                audio = null
            ))
        }

        mPreview.onSelectClickListener = {
            selectMediaCallback!!.selectMedia(178, MediaType.ImageSelect)
        }

        mContent.onSelectClickListener = {
            selectMediaCallback!!.selectMedia(179, MediaType.MediaSelect)
        }
    }

    /**
     * The file check returns early, so the text fields are not validated or marked until a file is
     * present.
     */
    override fun validateDraft(): Boolean {
        //проверим, чтобы были такие вещи..
        if (draft.image == null &&
            draft.video == null &&
            draft.audio == null
        ) {
            mContent.setError(R.string.brasarel_publicher_field_media_error)
            return false
        }

        // The non-short-circuit and runs all three validators, so each invalid field shows its
        // error at once.
        return mComment.validate() and
                mCaption.validate() and
                mText.validate()
    }

    override fun bindDraft(draft: MediaDraft) {
        mComment.text  = draft.comment ?: ""
        mCaption.text = draft.caption ?: ""
        mText.text = draft.text ?: ""

        //НА видео разрешаем добавлять миниатюры
        mPreview.visibility = if(draft.type == DraftType.Video || draft.type == DraftType.Audio) View.VISIBLE else View.GONE
        mPreview.setImagePreview(draft.preview)

        when (draft.type) {
            DraftType.Image -> mContent.setImagePreview(draft.image)
            DraftType.Video -> mContent.setVideoPreview(draft.video)
            DraftType.Audio -> mContent.setAudioPreview(draft.audio)
            else -> mContent.clear()
        }
    }

    /**
     * Comment, caption and text passed to the setter are replaced by the views' contents on the
     * next read. They reach the draft only after bindDraft has put them into the views.
     */
    override var draft: MediaDraft
        get() = super.draft.copy(
        comment = mComment.text,
        caption = mCaption.text,
        text = mText.text
    )
        set(value) {
            super.draft = value
        }
}
