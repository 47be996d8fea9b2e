package io.brasarel.editor.domain

import android.net.Uri

sealed class PostDraftData {
    class Thread(val topic: String) : PostDraftData()

    /**
     * The abstract properties are nullable, so Editorial can narrow text to a non-null String, yet
     * reading text through a SimplePost reference still yields String?.
     */
    sealed class SimplePost : PostDraftData() {
        abstract val source: String?
        abstract val headline: String?
        abstract val subHeading: String?
        abstract val text: String?

        data class Editorial(
            override val source: String?,
            override val headline: String?,
            override val subHeading: String?,
            override val text: String
        ) : SimplePost()

        /**
         * Each Triple pairs a Uri with two unnamed strings; list order is kept and an empty list
         * is accepted.
         */
        data class Gallery(
            override val source: String?,
            override val headline: String?,
            override val subHeading: String?,
            override val text: String?,
            val images: List<Triple<Uri, String, String>>
        ) : SimplePost()

        /**
         * Video, Audio and Pdf have identical fields, so only the subclass tells the media kind
         * apart.
         */
        sealed class File : SimplePost() {
            abstract val file: Uri
            abstract val preview: Uri?
            abstract val caption: String?
            abstract val copyright: String?
        }

        data class Video(
            override val source: String?,
            override val headline: String?,
            override val subHeading: String?,
            override val text: String?,
            override val file: Uri,
            override val preview: Uri?,
            override val caption: String?,
            override val copyright: String?
        ) : File()

        data class Audio(
            override val source: String?,
            override val headline: String?,
            override val subHeading: String?,
            override val text: String?,
            override val file: Uri,
            override val preview: Uri?,
            override val caption: String?,
            override val copyright: String?
        ) : File()

        data class Pdf(
            override val source: String?,
            override val headline: String?,
            override val subHeading: String?,
            override val text: String?,
            override val file: Uri,
            override val preview: Uri?,
            override val caption: String?,
            override val copyright: String?
        ) : File()
    }

    /**
     * Article, like Thread and Social, is a plain class rather than a data class, so equals
     * compares identity and no copy or component functions exist.
     */
    class Article(
        val headline: String?,
        val source: String,
        val title: String,
        val abstract: String?,
        val image: Uri?,
        val url: String,
        val rightholder: String?,
        val teaserStyle: String
    ) : PostDraftData()

    class Social(
        val headline: String?,
        val url: String,
        val quote: String?,
        val image: Uri?,
        val quoteSource: String,
        val quotePerson: String,
        val quotePersonHandle: String,
        val quotePersonImage: String?,
        val quoteCreated: String?,
        val rightholder: String?
    ) : PostDraftData()

    companion object
}
