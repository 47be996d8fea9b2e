/*
 * Tests two editor use cases with Robolectric supplying the sources. GetPictureFromUriImpl reads a
 * shared image through a local ContentProvider and a stream registered with the resolver.
 * GetDraftTemplateFromUrlImpl turns a PostApi parseLink result into a single draft block. PostApi
 * is replaced by a dynamic proxy that answers parseLink with a set value and throws for every
 * other method, so any other call fails the test.
 */
package io.brasarel.editor

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import io.brasarel.core.api.posts.PostApi
import io.brasarel.core.api.posts.UrlParseResult
import io.brasarel.editor.api.Block
import io.brasarel.editor.data.use_cases.GetDraftTemplateFromUrlImpl
import io.brasarel.editor.data.use_cases.GetPictureFromUriImpl
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorUseCasesTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Answers a query with a display-name and size row only for three known names, always with the
     * size 1234. Any other URI gets an empty cursor, which is what the missing-picture case relies
     * on.
     */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                if (uri.lastPathSegment in listOf("photo.png", "clip.mp4", "talk.mp3")) addRow(arrayOf<Any>(uri.lastPathSegment!!, 1234L))
            }
        // The remaining operations are not used by the tests and do nothing.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** A PostApi whose parseLink answers with the given result. */
    private fun api(result: UrlParseResult): PostApi =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostApi::class.java)) { _, method, _ ->
            if (method.name == "parseLink") result else throw UnsupportedOperationException(method.name)
        } as PostApi

    @Test
    fun sharedImageBecomesAPictureWithNameSizeAndBounds() = runBlocking {
        // Registers Files under the test authority, so content URIs with that authority reach it.
        Robolectric.setupContentProvider(Files::class.java, "files.example")
        val uri = Uri.parse("content://files.example/photo.png")
        // A 40 by 30 bitmap encoded as PNG, so the expected bounds come from real image data.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The resolver hands out these bytes when the use case opens the URI.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))

        // The name and the size 1234 come from the provider's row, and the 40 by 30 bounds come
        // from the PNG.
        val picture = GetPictureFromUriImpl(context)(uri.toString())!!
        assertEquals("photo.png", picture.name)
        assertEquals(1234L, picture.size)
        assertEquals(40 to 30, picture.width to picture.height)
        // A URI the provider doesn't know gives no picture.
        assertNull(GetPictureFromUriImpl(context)("content://files.example/missing.png"))
    }

    @Test
    fun parsedLinkBecomesAnArticleOrAQuoteCard() = runBlocking {
        // parseLink answers with an Article. single() expects exactly one block, and the cast
        // fails the test for any other block kind.
        val article = GetDraftTemplateFromUrlImpl(context, api(
            UrlParseResult.Article("https://e.example/a", "Example", "A title", null, null, "Ann")
        ))("https://e.example/a").getOrThrow().single() as Block.ArticleBlock
        // Of the two nulls passed, the abstract is expected to come out as an empty string and the
        // teaser as null.
        assertEquals(listOf("Example", "A title", "", "Ann", "https://e.example/a"),
            listOf(article.source, article.title, article.abstract, article.author, article.url))
        assertNull(article.teaser)

        // A Social result is expected to become a SocialBlock with its person, handle, source and
        // text carried over.
        val quote = GetDraftTemplateFromUrlImpl(context, api(
            UrlParseResult.Social("https://s.example/1", "Said this", "social", "Bob", "bob", null, null, null)
        ))("https://s.example/1").getOrThrow().single() as Block.SocialBlock
        assertEquals(listOf("Bob", "bob", "social", "Said this"),
            listOf(quote.quotePerson, quote.quotePersonHandle, quote.quoteSource, quote.text))

        // A server failure comes back as a failed Result.
        val failing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostApi::class.java)) { _, _, _ ->
            throw java.io.IOException("offline")
        } as PostApi
        // Every call on this proxy throws IOException. The use case is expected to catch it and
        // return a failed Result rather than throw.
        assertTrue(GetDraftTemplateFromUrlImpl(context, failing)("https://e.example/a").isFailure)
    }
}
