/*
 * Turns an ordered list of editor blocks into one post request and sends it to the post API or,
 * for a chat target, to that chat's items. invoke folds every block into a RequestBuilder through
 * the append overloads, adds the publish flag, and then picks the create call from the kind that
 * blocks.type() reports. Article and social blocks upload their local images first, through
 * uploadFile and api.uploadImage, and put only the returned id into the post. Any failure comes
 * back as a failed Result, except cancellation, which is rethrown.
 */
package io.brasarel.editor.data

import android.content.Context
import android.net.Uri
import com.fasterxml.jackson.databind.node.ObjectNode
import io.brasarel.core.api.common.IdResult
import io.brasarel.core.api.posts.PostApi
import io.brasarel.core.api.utils.InputStreamRequestBody
import io.brasarel.core.api.utils.MediaTypes
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.DraftType
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image
import io.brasarel.editor.api.type
import io.brasarel.editor.domain.UploadPostUseCase
import io.brasarel.editor.domain.models.Target
import io.brasarel.sdk.net.apis.PostUploadService
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

class UploadPostUseCaseImpl(private val context: Context,
                            val api: PostApi): UploadPostUseCase {
    /**
     * Wraps the content at uri in a one-part multipart form, with the part named "file", and hands
     * the built body to block, returning whatever id block yields.
     */
    private suspend fun uploadFile(uri: Uri, name: String, mediaType: MediaType, block: suspend (RequestBody) -> Long): Long {
        val contentResolver = context.contentResolver

        val body = InputStreamRequestBody(mediaType, contentResolver, uri)
        val form = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", name, body)

        return block(form.build())
    }

    /**
     * Blocks are applied in list order, so their fields reach the request in that order; a None
     * draft type makes this return a failed Result instead of throwing.
     */
    override suspend operator fun invoke(blocks: List<Block>, target: Target, publish: Boolean): kotlin.Result<Long> {
        return kotlin.runCatching {
            // The fold lambda is inlined, which lets it call the suspending append and wait for
            // image uploads before the post request is built.
            var builder = blocks.fold(RequestBuilder()) { builder, block ->
                builder.append(block)
            }.also {
                // Added after all blocks, so publish = true always ends up as a final "published"
                // field with value "true".
                it.addField("published", publish.toString())
            }

            // A chat target takes the same requests among the chat's items.
            val api = if (target.type == Target.Type.Chat) chatItems(target.id) else api
            // Only Editorial, Topic, Article and Social add a "type" field, and they add it just
            // before sending, so it follows every block field.
            when(blocks.type()) {
                DraftType.Editorial -> {
                    builder.addField("type", "editorial")
                    api.createPost(target.id, builder.builder.build())
                }
                DraftType.Gallery -> {
                    api.createImagePost(target.id, builder.builder.build())
                }
                DraftType.Video -> {
                    api.createVideoPost(target.id, builder.builder.build())
                }
                DraftType.Audio -> {
                    api.createAudioPost(target.id, builder.builder.build())
                }
                DraftType.Pdf -> {
                    api.createPdfPost(target.id, builder.builder.build())
                }
                DraftType.Topic -> {
                    builder.addField("type", "thread")
                    api.createPost(target.id, builder.builder.build())
                }
                DraftType.Article -> {
                    builder.addField("type", "article")
                    // Article is the only kind sent as the builder's JSON form rather than the
                    // multipart body; for a chat that JSON becomes an application/json body
                    // through the ObjectNode overload in chatItems.
                    api.createPost(target.id, builder.toJson())
                }
                DraftType.Social -> {
                    builder.addField("type", "quote")
                    api.createPost(target.id, builder.builder.build())
                }
                // Caught by runCatching at the top of invoke and returned as Result.failure.
                DraftType.None -> throw IllegalArgumentException("These blocks make no kind of post")
            }.id
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * The post calls of [api] for the chat [chatId]: each request goes to the chat's items, on the
     * paths that the sdk's publish service sends its chat drafts to.
     */
    private fun chatItems(chatId: Long) = object : PostApi by api {
        // A new service is made for each chatItems call, so each invoke with a chat target gets
        // its own.
        private val service = PostUploadService()
        // storyId is ignored; the id comes from the response's "id" field, for example chatId 42
        // with "/image" posts to "chats/42/items/image". Any PostApi call not overridden here
        // still goes to api through delegation.
        private suspend fun post(path: String, body: RequestBody) = IdResult(service.post("chats/$chatId/items$path", body)["id"].asLong)
        override suspend fun createPost(storyId: Long, body: RequestBody) = post("", body)
        override suspend fun createPost(storyId: Long, map: ObjectNode) = post("", map.toString().toRequestBody("application/json".toMediaType()))
        override suspend fun createImagePost(storyId: Long, body: RequestBody) = post("/image", body)
        override suspend fun createVideoPost(storyId: Long, body: RequestBody) = post("/video", body)
        override suspend fun createAudioPost(storyId: Long, body: RequestBody) = post("/audio", body)
        override suspend fun createPdfPost(storyId: Long, body: RequestBody) = post("/pdf", body)
    }

    private fun RequestBuilder.append(block: Block.Textual.TopicTextBlock): RequestBuilder {
        addField("title", block.text)
        return this
    }

    private fun RequestBuilder.append(block: Block.Textual.SourceTextBlock): RequestBuilder {
        addField("sourceName", block.text)
        return this
    }

    private fun RequestBuilder.append(block: Block.Textual.HeadlineTextBlock): RequestBuilder {
        addField("headline", block.text)
        return this
    }

    private fun RequestBuilder.append(block: Block.Textual.SubHeadlineTextBlock): RequestBuilder {
        addField("subHeadline", block.text)
        return this
    }

    private fun RequestBuilder.append(block: Block.Textual.LongTextBlock): RequestBuilder {
        addField("text", block.text)
        return this
    }

    private fun RequestBuilder.append(block: Block.PictureBlock): RequestBuilder {
        val image = InputStreamRequestBody("image/*".toMediaType(), context.contentResolver, block.image.uri)
        // A random UUID serves as the part's file name, so the local file's own name is not sent.
        addField("file", UUID.randomUUID().toString(), image)
        val caption = block.caption
        // The caption text is sent only when its flag is true; ("Hi", false) sends "".
        addField("caption", caption.takeIf { it.second }?.first ?: "")
        val rightHolder = block.rightHolder
        addField("rightholder", rightHolder.takeIf { it.second }?.first ?: "")
        return this
    }

    private fun RequestBuilder.append(block: Block.FileBlock): RequestBuilder {
        // Remote audio, video and pdf files return the builder unchanged, so the block adds no
        // fields at all, not even a caption.
        val (uri, name, type) = when(val it = block.file) {
            is File.Audio.Local -> Triple(it.uri, it.name, MediaTypes.audio)
            is File.Audio.Remote -> return this
            is File.Video.Local -> Triple(it.uri, it.name, MediaTypes.video)
            is File.Video.Remote -> return this
            is File.Pdf.Local -> Triple(it.uri, it.name, MediaTypes.pdf)
            is File.Pdf.Remote -> return this
        }

        val fileBody = InputStreamRequestBody(type, context.contentResolver, uri)
        addField("file", name, fileBody)
        val caption = block.caption
        addField("caption", caption.takeIf { it.second }?.first ?: "")
        // Sends true only when the preview is embedded; other pdf previews send false.
        if (block.file is File.Pdf) {
            addField("useDefaultImageTeaser", block.preview is Image.Embedded)
        }

        val preview = block.preview
        // The rightholder field is sent only together with a local teaser image, so embedded or
        // missing previews send no rightholder.
        if (preview is Image.Local) {
            val imageBody = InputStreamRequestBody("image/*".toMediaType(), context.contentResolver, preview.uri)
            addField("imageTeaser", preview.name, imageBody)

            val rightHolder = block.rightHolder
            addField("rightholder", rightHolder.takeIf { it.second }?.first ?: "")
        }

        return this
    }

    private suspend fun RequestBuilder.append(block: Block.ArticleBlock): RequestBuilder {
        // Only the first part of comment is sent as the headline.
        addField("headline", block.comment.first)
        addField("sourceName", block.source)
        addField("title", block.title)
        addField("abstract", block.abstract)
        addField("author", block.author)
        addField("url", block.url)
        // Maps each teaser style to its wire name, for example Big gives "big_without_text".
        addField("styles.teaserStyle", when(block.teaserStyle) {
            Block.ArticleBlock.TeaserStyle.Standard -> "standard"
            Block.ArticleBlock.TeaserStyle.Big -> "big_without_text"
            Block.ArticleBlock.TeaserStyle.SmallWithoutIntro -> "small_without_text"
            Block.ArticleBlock.TeaserStyle.SmallWithIntro -> "small_with_text"
        })

        val teaser = block.teaser

        when (teaser) {
            is Image.Embedded -> Unit
            is Image.Local -> {
                // This upload runs before the post itself and always calls the class's api, even
                // for a chat target, because the chat override exists only inside invoke.
                val imageId = uploadFile(teaser.uri, teaser.name, MediaTypes.image) {
                    api.uploadImage(it).id
                }

                addField("imageId", imageId.toString())
            }
            is Image.Remote -> {
                addField("image", teaser.uri.toString())
            }
            // With no teaser the method returns here, so no rightholder field is added.
            null -> return this
        }

        val copyright = block.teaserCopyright
        addField("rightholder", copyright.takeIf { it.second }?.first ?: "")

        return this
    }

    private suspend fun RequestBuilder.append(block: Block.SocialBlock): RequestBuilder {
        addField("headline", block.comment)
        addField("quoteSource", block.quoteSource)
        addField("quotePerson", block.quotePerson)
        addField("quotePersonHandle", block.quotePersonHandle)
        addField("quotePersonImage", block.quotePersonImage)
        addField("quoteCreated", block.quoteCreated)
        addField("url", block.url)
        addField("quote", block.text)

        // Every image adds its own imageId or image field, so several images give repeated field
        // names in list order, and local images upload one after another.
        block.images.forEach {
            when(it) {
                is Image.Embedded -> Unit
                is Image.Local -> {
                    val imageId = uploadFile(it.uri, it.name, MediaTypes.image) {
                        api.uploadImage(it).id
                    }
                    addField("imageId", imageId.toString())
                }
                is Image.Remote -> {
                    addField("image", it.uri.toString())
                }
            }
        }

        return this
    }

    private fun RequestBuilder.append(block: Block.Tags): RequestBuilder {
        // Sends the ids of all tags as one field, in the order of the list.
        addField("organisationExternalTagsId", block.tags.map { it.id })
        return this
    }

    /**
     * Routes each block to its typed overload; because the when is exhaustive, a new Block subtype
     * will not compile until a branch is added here.
     */
    private suspend fun RequestBuilder.append(block: Block): RequestBuilder {
        return when(block) {
            is Block.Textual.TopicTextBlock -> append(block)
            is Block.Textual.SourceTextBlock -> append(block)
            is Block.Textual.HeadlineTextBlock -> append(block)
            is Block.Textual.SubHeadlineTextBlock -> append(block)
            is Block.Textual.LongTextBlock -> append(block)
            is Block.PictureBlock -> append(block)
            is Block.FileBlock -> append(block)
            is Block.ArticleBlock -> append(block)
            is Block.SocialBlock -> append(block)
            is Block.Tags -> append(block)
        }
    }
}
