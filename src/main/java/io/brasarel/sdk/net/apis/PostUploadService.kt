/*
 * Sends share drafts to the API as HTTP POST requests. uploadPost picks a builder by draft type.
 * Where a draft carries local files, the builder first uploads each one as its own multipart
 * request to get a numeric id, then sends those ids with the draft's fields in one final request.
 * Each builder chooses a story or chat endpoint from the destination, and every request goes
 * through post, which adds the configured host and API prefix. Large videos are compressed before
 * they are uploaded.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.JsonObject

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.ArticleDraft
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.SocialDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import io.brasarel.sdk.util.addField
import io.brasarel.sdk.util.addFile
import io.brasarel.sdk.util.awaitJson

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class PostUploadService : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so the HTTP client must be registered before any
     * upload runs.
     */
    private val client by inject<OkHttpClient>()
    /**
     * A getter rather than a stored value, so each request reads the current configuration and
     * sees a host changed after this service was built.
     */
    private val host get() = Brasarel.configuration.api_host

    /**
     * Takes a path relative to the API root, so "chats/5/items" becomes
     * "$host/api/v3/chats/5/items". awaitJson turns the reply into the returned JsonObject.
     */
    suspend fun post(path: String, body: RequestBody): JsonObject {
        val request = Request.Builder()
            .url("$host/api/v3/$path")
            .post(body)
            .build()
        val call = client.newCall(request)
        return call.awaitJson()
    }

    private suspend fun uploadArticleDraft(
        draft: ArticleDraft,
        destination: Destination,
        message: String,
        publish: Boolean
    ): JsonObject {
        // The image is uploaded first so its returned id can go into the form. Without an
        // imageFile there is no upload and imageId stays null.
        val imageId = draft.imageFile?.let { uploadFile(it, "image/*", "extension/image") }
        val body = FormBody.Builder()
            .addField("type", "article")
            .addField("title", draft.title)
            .addField("abstract", draft.abstract)
            .addField("sourceName", draft.source)
            .addField("imageId", imageId)
            .addField("image", draft.image)
            .addField("url", draft.url)
            .addField("headline", draft.comment)
            .addField("published", publish)
            .addField("formattedText", message)
            .build()
        // Written without an else branch, so the compiler forces every Destination.Type to be
        // handled here and in the other builders.
        val path = when (destination.type) {
            Destination.Type.Story -> "extension/story/${destination.id}"
            Destination.Type.Chat -> "chats/${destination.id}/items"
        }
        return post(path, body)
    }

    private suspend fun uploadFile(file: File, mimeType: String, path: String): Long {
        // Runs the upload on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val body = MultipartBody.Builder().addFile("file", mimeType, file)
                .setType("multipart/form-data".toMediaTypeOrNull()!!)
                .build()
            // The upload reply must hold a numeric "id". If it is missing, Gson returns null and
            // the asLong call throws instead of returning an id.
            post(path, body)["id"].asLong
        }
    }

    private suspend fun uploadImageDraft(
        draft: MediaDraft,
        destination: Destination,
        message: String,
        publish: Boolean
    ): JsonObject {
        // Unlike the other builders, this one sends the image file inline in a single multipart
        // request to an endpoint ending in "/image", with no separate upload for an id.
        val body = MultipartBody.Builder()
            .addField("headline", draft.comment)
            .addField("caption", draft.caption)
            .addField("text", draft.text)
            .addFile("file", "image/*", draft.image)
            .addField("published", publish)
            .addField("formattedText", message)
            .setType("multipart/form-data".toMediaTypeOrNull()!!)
            .build()
        val path = when (destination.type) {
            Destination.Type.Story -> "extension/story/${destination.id}/image"
            Destination.Type.Chat -> "chats/${destination.id}/items/image"
        }
        return post(path, body)
    }

    private suspend fun uploadMediaDraft(
        draft: MediaDraft,
        destination: Destination,
        message: String,
        publish: Boolean
    ): JsonObject {
        // uploadPost routes only Audio and Video drafts here, because Image goes to
        // uploadImageDraft. Any type outside these three fails immediately, before any file is
        // uploaded.
        val type = when (draft.type) {
            DraftType.Image -> "image"
            DraftType.Video -> "video"
            DraftType.Audio -> "audio"
            else -> error("Wrong Draft type")
        }
        // The files upload one after another, since each call suspends until its reply arrives, so
        // a draft with all four files makes five requests in total.
        val imageId = draft.preview?.let { uploadFile(it, "image/*", "extension/image") }
        val itemImageId = draft.image?.let { uploadFile(it, "image/*", "extension/image") }
        // The video passes through compressVideo before upload, so files of 100 MB or more are
        // replaced by the compressed output.
        val videoId = draft.video?.let { uploadFile(compressVideo(it), "video/*", "extension/video") }
        val audioId = draft.audio?.let { uploadFile(it, "audio/*", "extension/audio") }
        val body = FormBody.Builder()
            .addField("type", type)
            .addField("headline", draft.comment)
            .addField("title", draft.caption)
            .addField("text", draft.text)
            .addField("imageId", imageId)
            .addField("image", itemImageId)
            .addField("videoId", videoId)
            .addField("audioId",  audioId)
            .addField("published", publish)
            .addField("formattedText", message)
            .build()
        val path = when (destination.type) {
            Destination.Type.Story -> "extension/story/${destination.id}"
            Destination.Type.Chat -> "chats/${destination.id}/items"
        }
        return post(path, body)
    }

    private suspend fun uploadSocialDraft(
        draft: SocialDraft,
        destination: Destination,
        message: String,
        publish: Boolean
    ): JsonObject {
        // Same pre-upload step as for articles: the image id is fetched before the quote form is
        // built.
        val imageId = draft.imageFile?.let { uploadFile(it, "image/*", "extension/image") }
        val body = FormBody.Builder()
            .addField("type", "quote")
            .addField("url", draft.url)
            .addField("quote", draft.quote)
            .addField("quoteSource", draft.quoteSource)
            .addField("quotePerson", draft.quotePersonName)
            .addField("quotePersonHandle", draft.quotePersonHandle)
            .addField("quotePersonImage", draft.quotePersonImage)
            .addField("quoteCreated", draft.quoteCreated)
            .addField("image", draft.image)
            .addField("imageId", imageId)
            .addField("headline", draft.comment)
            .addField("published", publish)
            .addField("formattedText", message)
            .build()
        val path = when (destination.type) {
            Destination.Type.Story -> "extension/story/${destination.id}"
            Destination.Type.Chat -> "chats/${destination.id}/items"
        }
        return post(path, body)
    }

    private suspend fun uploadTextDraft(
        draft: TextDraft,
        destination: Destination,
        message: String,
        publish: Boolean
    ): JsonObject {
        // Text drafts carry no files, so this builder makes only the single final request.
        val body = FormBody.Builder()
            .addField("type", "editorial")
            .addField("headline", draft.comment)
            .addField("text", draft.text)
            .addField("published", publish.toString())
            .addField("formattedText", message)
            .build()
        val path = when (destination.type) {
            Destination.Type.Story -> "extension/story/${destination.id}"
            Destination.Type.Chat -> "chats/${destination.id}/items"
        }
        return post(path, body)
    }

    // Files of 100 MB or more are transcoded down before upload
    suspend fun compressVideo(file: File): File {
        // Files of 99_999_999 bytes are returned unchanged; files of 150_000_000 bytes are handed
        // to the utility, with the same 100_000_000 value as the third argument.
        return if (file.length() < 100_000_000) file else
            io.brasarel.sdk.util.compressVideo(
                Brasarel.context,
                file,
                100_000_000
            )
    }

    /**
     * The server reply is discarded. Each cast assumes the draft's class matches its type, and a
     * mismatch throws ClassCastException.
     */
    suspend fun uploadPost(draft: Draft, destination: Destination, message: String, publish: Boolean) {
        when (draft.type) {
            DraftType.Article -> uploadArticleDraft(draft as ArticleDraft, destination, message, publish)
            DraftType.Text -> uploadTextDraft(draft as TextDraft, destination, message, publish)
            DraftType.Social -> uploadSocialDraft(draft as SocialDraft, destination, message, publish)
            DraftType.Image -> uploadImageDraft(draft as MediaDraft, destination, message, publish)
            DraftType.Audio -> uploadMediaDraft(draft as MediaDraft, destination, message, publish)
            DraftType.Video -> uploadMediaDraft(draft as MediaDraft, destination, message, publish)
            // Media drafts are rejected with an exception, while types not listed here fall
            // through to the empty branch and are sent nowhere.
            DraftType.Media -> error("Media draft type its only for editing")
            else -> {}
        }
    }

}
