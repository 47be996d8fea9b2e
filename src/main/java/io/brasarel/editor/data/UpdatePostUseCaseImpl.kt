/*
 * Builds the update request for a post from the editor's list of blocks. Each block is written
 * into one shared RequestBuilder, and any local image, video, audio or PDF is uploaded first so
 * that the request carries the id the upload returned. invoke then adds the published flag and a
 * type taken from the block list. It sends the fields as JSON for social and article drafts and as
 * the multipart body for every other type. The uploads and the type check run before the try, so
 * an error from either is thrown from invoke rather than returned as a failed Result.
 */
package io.brasarel.editor.data

import android.content.Context
import android.net.Uri
import io.brasarel.core.api.posts.PostApi
import io.brasarel.core.api.utils.InputStreamRequestBody
import io.brasarel.core.api.utils.MediaTypes
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.DraftType
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image
import io.brasarel.editor.api.type
import io.brasarel.editor.domain.UpdatePostUseCase
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

class UpdatePostUseCaseImpl(private val context: Context, val api: PostApi) :
    UpdatePostUseCase {

    /**
     * Wraps the content behind uri, read through the context's content resolver, as a single form
     * part named "file" in a multipart form body. It passes the built body to block and returns
     * the id that block produces, so each caller chooses the upload endpoint.
     */
    private suspend fun uploadFile(
        uri: Uri,
        name: String,
        mediaType: MediaType,
        block: suspend (RequestBody) -> Long
    ): Long {
        val resolver = context.contentResolver
        return MultipartBody.Builder().run {
            setType(MultipartBody.FORM)
            addFormDataPart("file", name, InputStreamRequestBody(mediaType, resolver, uri))
            block(build())
        }
    }

    override suspend fun invoke(
        storyId: Long,
        postId: Long,
        blocks: List<Block>,
        publish: Boolean
    ): Result<Long> {
        // Blocks are appended in list order, and each append may suspend on an upload before the
        // next block is handled.
        val fields = RequestBuilder()
            .apply {
                blocks.forEach { block ->
                    appendTo(block, this)
                }
                addField("published", publish.toString())
                // A block list whose type is None stops here with an IllegalStateException, before
                // any update call is made.
                when (blocks.type()) {
                    DraftType.Article -> addField("type", "article")
                    DraftType.Audio -> addField("type", "audio")
                    DraftType.Pdf -> addField("type", "pdf")
                    DraftType.Video -> addField("type", "video")
                    DraftType.Topic -> addField("type", "thread")
                    DraftType.Gallery -> addField("type", "image")
                    DraftType.Editorial -> addField("type", "editorial")
                    DraftType.Social -> addField("type", "quote")
                    DraftType.None -> throw IllegalStateException()
                }
            }
        // The multipart body is built for every type, but the JSON branch below never sends it.
        val multiPartBody = fields.builder.build()
        return try {
            // blocks.type() is evaluated again here, so it must give the same result it gave when
            // the type field was added.
            when (blocks.type()) {
                DraftType.Social, DraftType.Article -> api.updatePost(
                    storyId,
                    postId,
                    fields.toJson()
                )
                else -> api.updatePost(storyId, postId, multiPartBody)
            }
            // The result carries the caller's postId, not anything read from the update response.
            Result.success(postId)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being wrapped in a
            // failed Result by the catch below.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }


    /**
     * Each branch smart-casts the block, so the call resolves to the matching overload below
     * rather than back to this method. Because the when is used as an expression, every subtype
     * listed here must be covered.
     */
    private suspend fun appendTo(block: Block, builder: RequestBuilder): RequestBuilder = when (
        block) {
        is Block.Textual.HeadlineTextBlock -> appendTo(block, builder)
        is Block.Textual.LongTextBlock -> appendTo(block, builder)
        is Block.Textual.SourceTextBlock -> appendTo(block, builder)
        is Block.Textual.SubHeadlineTextBlock -> appendTo(block, builder)
        is Block.Textual.TopicTextBlock -> appendTo(block, builder)
        is Block.ArticleBlock -> appendTo(block, builder)
        is Block.FileBlock -> appendTo(block, builder)
        is Block.PictureBlock -> appendTo(block, builder)
        is Block.SocialBlock -> appendTo(block, builder)
        is Block.Tags -> appendTo(block, builder)
    }

    private fun appendTo(block: Block.Tags, builder: RequestBuilder): RequestBuilder {
        // Sends the ids of all tags as one list-valued field.
        builder.addField("organisationExternalTagsId", block.tags.map { it.id })
        return builder
    }

    private fun appendTo(block: Block.Textual.TopicTextBlock, builder: RequestBuilder) =
        builder.apply { addField("title", block.text) }

    private fun appendTo(block: Block.Textual.SourceTextBlock, builder: RequestBuilder) =
        builder.apply { addField("sourceName", block.text) }

    private fun appendTo(block: Block.Textual.HeadlineTextBlock, builder: RequestBuilder) =
        builder.apply { addField("headline", block.text) }

    private fun appendTo(block: Block.Textual.SubHeadlineTextBlock, builder: RequestBuilder) =
        builder.apply { addField("subHeadline", block.text) }

    private fun appendTo(block: Block.Textual.LongTextBlock, builder: RequestBuilder) =
        builder.apply { addField("text", block.text) }

    private suspend fun appendTo(
        block: Block.PictureBlock,
        builder: RequestBuilder
    ): RequestBuilder {
        // An embedded image returns early, so no imageIds, caption or rightholders fields are
        // written for that block.
        val imageId: Long =
            when (val image = block.image) {
                is Image.Local -> uploadFile(
                    image.uri,
                    image.name,
                    "image/*".toMediaType()
                ) { requestBody -> api.uploadImage(requestBody).id }
                is Image.Remote -> image.id
                is Image.Embedded -> return builder
            }
        builder.addField("imageIds", imageId.toString())
        // caption is a pair of text and flag. The text is sent only when the flag is true, and
        // otherwise an empty string is sent. For example, ("Sunset", false) sends "".
        builder.addField("caption", block.caption.takeIf { it.second }?.first ?: "")
        builder.addField("rightholders", block.rightHolder.takeIf { it.second }?.first ?: "")
        return builder
    }

    private suspend fun appendTo(
        block: Block.FileBlock,
        builder: RequestBuilder
    ): RequestBuilder {
        val previewImageId = when (val preview = block.preview) {
            is Image.Local -> uploadFile(preview.uri, preview.name, MediaTypes.image) {
                api.uploadImage(it).id
            }
            is Image.Remote -> preview.id
            is Image.Embedded -> null
            null -> null
        }
        // Each local file is uploaded through its type's endpoint and the returned id is written
        // under videoId, audioId or pdfId. A remote file reuses its existing id, and a block with
        // no file adds none of these fields.
        when (val file = block.file) {
            is File.Video.Remote -> builder.addField("videoId", file.id.toString())
            is File.Video.Local -> uploadFile(file.uri, file.name, MediaTypes.video) {
                api.uploadVideo(it).id
            }.also { videoId ->
                builder.addField("videoId", videoId.toString())
            }
            is File.Audio.Local -> uploadFile(file.uri, file.name, MediaTypes.audio) {
                api.uploadAudio(it).id
            }.also { audioId ->
                builder.addField("audioId", audioId.toString())
            }
            is File.Audio.Remote -> builder.addField("audioId", file.id.toString())
            is File.Pdf.Local -> uploadFile(file.uri, file.name, MediaTypes.pdf) {
                api.uploadPdf(it).id
            }.also { pdfId ->
                builder.addField("pdfId", pdfId.toString())
            }
            is File.Pdf.Remote -> builder.addField("pdfId", file.id.toString())
            null -> {
            }
        }
        // Set to true only when the preview is embedded. An absent, local or remote preview gives
        // false.
        builder.addField("useDefaultImageTeaser", block.preview is Image.Embedded)
        builder.addField("imageIds", previewImageId)
        builder.addField("rightholders", block.rightHolder.takeIf { it.second }?.first ?: "")
        builder.addField("caption", block.caption.takeIf { it.second }?.first ?: "")
        return builder
    }


    private suspend fun appendTo(
        block: Block.ArticleBlock,
        builder: RequestBuilder
    ): RequestBuilder {
        // The first element of the comment pair is used as the headline, and its second element is
        // not read here.
        builder.addField("headline", block.comment.first)
        builder.addField("sourceName", block.source)
        builder.addField("title", block.title)
        builder.addField("abstract", block.abstract)
        builder.addField("author", block.author)
        builder.addField(
            "styles.teaserStyle",
            when (block.teaserStyle) {
                Block.ArticleBlock.TeaserStyle.Big -> "big_without_text"
                Block.ArticleBlock.TeaserStyle.SmallWithoutIntro -> "small_without_text"
                Block.ArticleBlock.TeaserStyle.SmallWithIntro -> "small_with_text"
                Block.ArticleBlock.TeaserStyle.Standard -> "standard"
            }
        )
        // A null teaser writes neither imageIds nor rightholders. An embedded teaser writes
        // rightholders but no imageIds.
        block.teaser?.also { image ->
            when (image) {
                is Image.Embedded -> {
                }
                is Image.Local -> {
                    uploadFile(
                        image.uri,
                        image.name,
                        MediaTypes.image
                    ) { body -> api.uploadImage(body).id }
                        .also { imageId ->
                            builder.addField("imageIds", imageId.toString())
                        }
                }
                is Image.Remote -> {
                    builder.addField("imageIds", image.id)
                }
            }
            builder.addField("rightholders", block.teaserCopyright.takeIf { it.second }?.first ?: "")
        }
        return builder
    }

    private suspend fun appendTo(
        block: Block.SocialBlock,
        builder: RequestBuilder
    ): RequestBuilder {
        builder.addField("headline", block.comment)
        builder.addField("quote", block.text)
        // addField("imageIds", …) is called once for each local or remote image, in list order,
        // and embedded images are skipped. Uploads run one after another.
        block.images.forEach { image ->
            when (image) {
                is Image.Embedded -> {
                }
                is Image.Local -> {
                    val imageId: Long = uploadFile(
                        image.uri,
                        image.name,
                        MediaTypes.image
                    ) { body -> api.uploadImage(body).id }
                    builder.addField("imageIds", imageId)
                }
                is Image.Remote -> {
                    builder.addField("imageIds", image.id)
                }
            }
        }
        return builder
    }


}
