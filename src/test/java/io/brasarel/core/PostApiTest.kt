/*
 * Checks PostApi, resolved from CoreApiModule with a FakeServer-backed Retrofit. The tests cover
 * the exact method, path and form body each call sends and how the replies decode. A separate test
 * covers ProgressUriRequestBody streaming a file and reporting progress. Koin is built per test
 * and closed after it.
 */
package io.brasarel.core

import android.net.Uri
import io.brasarel.core.api.CoreApiModule
import io.brasarel.core.api.posts.PostApi
import io.brasarel.core.api.posts.UrlParseResult
import io.brasarel.core.api.posts.buildPostRequest
import io.brasarel.core.api.utils.MediaTypes
import io.brasarel.core.api.utils.ProgressUriRequestBody
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostApiTest {

    private var koin: KoinApplication? = null

    // the modules' singles live until the Koin application that made them is closed
    @After
    fun closeKoin() {
        koin?.close()
    }

    private fun postApi(server: FakeServer): PostApi = koinApplication {
        modules(module { single(named("retrofit_jackson")) { server.retrofit() } }, CoreApiModule)
    }.also { koin = it }.koin.get()

    @Test
    fun createPostSendsTheFormToTheStoryAndReturnsTheNewId() = runBlocking {
        val server = FakeServer("""{"id":42}""")
        val body = buildPostRequest {
            type = "quote"
            title = "Hello world"
            // The single id set here is expected to appear in the body twice, as imageId and
            // imageIds.
            imageIds = 7
            // A null right holder is expected as an empty "rightholders=" field rather than a
            // missing one.
            rightHolders = null
            published = true
        }

        val result = postApi(server).createPost(5, body)

        assertEquals(42L, result.id)
        val request = server.requests.single()
        assertEquals("POST", request.method)
        // The absolute path replaces the base URL's /api/v2/ path, and the story id 5 ends up at
        // the end of the v3 path.
        assertEquals("/api/v3/extension/story/5", request.url.encodedPath)
        // The space in the title is expected to be encoded as %20, not as +.
        assertEquals(
            "type=quote&title=Hello%20world&imageId=7&imageIds=7&rightholders=&published=true",
            server.bodyOf(request)
        )
    }

    @Test
    fun parseLinkReadsTheResultKindFromItsType() = runBlocking {
        val server = FakeServer(
            """{"type":"quote","url":"https://x.example/1","quote":null,"quoteSource":"X",
               "quotePerson":"Ann","quotePersonHandle":"@ann","images":[{"url":"u","caption":"c"}]}"""
        )

        // The server replies with type "quote", which is expected to decode to the Social kind;
        // the cast below fails the test for any other kind.
        val result = postApi(server).parseLink("https://x.example/1")

        val social = result as UrlParseResult.Social
        assertEquals("@ann", social.quotePersonHandle)
        assertEquals(listOf(UrlParseResult.Social.Image("u", "c")), social.images)
        // relative path: resolved against the base URL, unlike the /api/v3 endpoints
        assertEquals("/api/v2/extension/parse", server.requests.single().url.encodedPath)
        assertEquals("url=https%3A%2F%2Fx.example%2F1", server.bodyOf(server.requests.single()))
    }

    @Test
    fun progressBodyStreamsTheFileAndReportsEveryChunk() {
        // 20,000 bytes, a file large enough that the test expects at least three progress calls
        // for it.
        val file = File.createTempFile("upload", ".bin").apply { writeBytes(ByteArray(20_000) { it.toByte() }) }
        val progress = mutableListOf<Long>()
        // Only the callback's first argument, the bytes sent so far, is recorded.
        val body = ProgressUriRequestBody(
            RuntimeEnvironment.getApplication().contentResolver, MediaTypes.video, Uri.fromFile(file)
        ) { sent, _ -> progress += sent }

        val sink = Buffer()
        body.writeTo(sink)

        assertEquals(20_000L, sink.size)
        assertEquals("video/*", body.contentType().toString())
        // The test expects at least three reports, with the last one equal to the file size and
        // all of them in non-decreasing order. That makes each value a running total, not a chunk
        // size.
        assertTrue(progress.size >= 3)
        assertEquals(20_000L, progress.last())
        assertEquals(progress.sorted(), progress)
    }
}
