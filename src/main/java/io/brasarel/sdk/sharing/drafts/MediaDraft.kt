/*
 * Describes a share whose image, video, audio or preview is a File rather than a URL. The
 * constructor is internal to the module, so outside callers start from the companion factories.
 * Each factory sets type to match the single file it fills and leaves every other field null.
 */
package io.brasarel.sdk.sharing.drafts

import java.io.File

data class MediaDraft internal constructor(
    override var type: DraftType,
    override val comment: String?,
    val image: File?,
    val video: File?,
    val audio: File?,
    val preview: File?,
    val caption: String?,
    val text: String?
) : Draft {
    companion object {
        /**
         * Holds no file at all and uses the generic Media type, unlike the three base factories.
         */
        fun emptyMediaDraft() = MediaDraft(
            type = DraftType.Media,
            comment = null,
            image = null,
            video = null,
            audio = null,
            preview = null,
            caption = null,
            text = null
        )

        /**
         * Like the video and audio factories below, this leaves comment, preview, caption and text
         * null for the caller to fill later.
         */
        fun baseImageDraft(image: File) = MediaDraft(
            type = DraftType.Image,
            comment = null,
            image = image,
            video = null,
            audio = null,
            preview = null,
            caption = null,
            text = null
        )

        fun baseVideoDraft(video: File) = MediaDraft(
            type = DraftType.Video,
            comment = null,
            image = null,
            video = video,
            audio = null,
            preview = null,
            caption = null,
            text = null
        )

        fun baseAudioDraft(audio: File) = MediaDraft(
            type = DraftType.Audio,
            comment = null,
            image = null,
            video = null,
            audio = audio,
            preview = null,
            caption = null,
            text = null
        )
    }
}
