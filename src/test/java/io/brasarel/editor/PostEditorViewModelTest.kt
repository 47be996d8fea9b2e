/*
 * Tests PostEditorViewModel with Koin restarted on singles defined only here. The singles are
 * user-state use cases over a test AppDatabase, proxy Configuration and PostsApi objects, a
 * publish-target use case that always emits one channel holding one story, and an upload use case
 * that records its arguments in uploaded. Because the view model works on the main looper, the
 * tests move it forward with idle or idleFor before each check. One test builds a headline, text
 * and image draft and publishes it, then checks block order, target and the exit event. The other
 * checks the twenty-image gallery limit.
 */
package io.brasarel.editor

import android.net.Uri
import android.os.Looper
import io.brasarel.config.Configuration
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.domain.GetPublishTargetsUseCase
import io.brasarel.editor.domain.UpdatePostUseCase
import io.brasarel.editor.domain.UploadPostUseCase
import io.brasarel.editor.domain.models.Picture
import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel
import io.brasarel.editor.domain.models.TargetStory
import io.brasarel.editor.ui.PostEditorEvent
import io.brasarel.editor.ui.PostEditorViewModel
import io.brasarel.editor.ui.content.DraftField
import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostEditorViewModelTest {

    /**
     * This is the only story in the only channel, so it is the one upload target the view model
     * can pick.
     */
    private val story = TargetStory(7, 1, "Mix", true, emptyList())
    private val channel = TargetChannel(1, "Channel", listOf(story), emptyList(), emptyList())
    /**
     * Stays null until the upload use case runs; publish's result is read from here.
     */
    private var uploaded: Triple<List<Block>, Target, Boolean>? = null
    /**
     * One database per test instance, closed in tearDown after Koin stops.
     */
    private val db = AppDatabase.create(RuntimeEnvironment.getApplication())

    /**
     * Answers every method of the interface by its name alone, ignoring arguments; the cast holds
     * because the proxy implements exactly type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun setUp() {
        // Every Chat call answers false.
        val chat = proxy(Configuration.Chat::class.java) { false }
        stopKoin() // App, the manifest's Application, has started Koin already
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                // Brasarel (which carries the PostPublished event) reads the user state on first use.
                single { IsLoggedIn(db) }
                single { IsUserRegistered(db) }
                single { IsUserDemoLiveData(db) }
                // Only getChat returns something; every other Configuration call returns null.
                single<Configuration> { proxy(Configuration::class.java) { if (it == "getChat") chat else null } }
                // Every PostsApi call answers with an empty page whose count is 0.
                single<PostsApi> { proxy(PostsApi::class.java) { PagedResponse<Any>(count = 0) } }
                single<GetPublishTargetsUseCase> {
                    object : GetPublishTargetsUseCase {
                        /**
                         * Ignores every filter and emits the single channel once.
                         */
                        override fun invoke(channelId: Long?, chats: Boolean, unpublished: Boolean, readOnly: Boolean) =
                            flowOf(listOf(channel))
                    }
                }
                single<UploadPostUseCase> {
                    object : UploadPostUseCase {
                        /**
                         * Keeps the last upload and reports post id 99 as the result.
                         */
                        override suspend fun invoke(blocks: List<Block>, target: Target, publish: Boolean): Result<Long> {
                            uploaded = Triple(blocks, target, publish); return Result.success(99)
                        }
                    }
                }
                single<UpdatePostUseCase> {
                    object : UpdatePostUseCase {
                        /**
                         * Editing reports success with the same post id it was given.
                         */
                        override suspend fun invoke(storyId: Long, postId: Long, blocks: List<Block>, publish: Boolean) =
                            Result.success(postId)
                    }
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun addsBlocksAndPublishesTheDraftInDisplayOrder() {
        // The draft starts with one long text block, and the view model is asked to publish, not
        // just save.
        val vm = PostEditorViewModel(RuntimeEnvironment.getApplication(), EditorDirections.Mode.Channel(1),
            arrayOf(Block.Textual.LongTextBlock("Hello")), true)
        // The draft watcher checks the draft every 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        // The target is resolved from the publish-target flow: the one channel paired with its one
        // story.
        assertEquals(channel to story, vm.uploadTarget.value)
        assertTrue(vm.canPublish)

        vm.addHeadline()
        // addHeadline adds the field; the text is then written through the draft map under the
        // headline key.
        vm.draft[Block.Key.Headline] = Block.Textual.HeadlineTextBlock("Title")
        // addImage returns true only when the image was taken into the draft.
        assertTrue(vm.addImage(Picture(Uri.parse("content://m/1"), 4, 3, "a.jpg", 10)))
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        // A gallery draft: a second headline is no longer offered, more images are.
        assertFalse(DraftField.AddHeadline in vm.options.value)
        assertTrue(DraftField.AddImage in vm.options.value)

        vm.publish()
        idle()
        // idle alone runs only tasks that are due now, so time is advanced to let the delayed
        // upload work finish.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val (blocks, target, publish) = uploaded!!
        // The order is the draft's display order; it includes a Tags block that the test never
        // adds, placed between the text and the picture.
        assertEquals(listOf(Block.Textual.HeadlineTextBlock::class, Block.Textual.LongTextBlock::class, Block.Tags::class, Block.PictureBlock::class),
            blocks.map { it::class })
        assertEquals(story, target)
        assertTrue(publish)
        // A successful upload ends in an Exit event whose posted flag is true.
        assertTrue((vm.uiEvents.value as PostEditorEvent.Exit).posted)
    }

    @Test
    fun aGalleryTakesAtMostTwentyImages() {
        val vm = PostEditorViewModel(RuntimeEnvironment.getApplication(), EditorDirections.Mode.Channel(1), emptyArray(), true)
        // Offers 21 pictures in one call.
        vm.addImages(List(21) { Picture(Uri.parse("content://m/$it"), 4, 3, "$it.jpg", 10) })
        // Positions run 0 through 19: twenty images are kept, and the twenty-first is dropped
        // without an error.
        assertEquals((0 until 20).toList(), vm.draft.blocks.mapNotNull { (it.value as? Block.PictureBlock)?.position })
        // With the gallery full, a single addImage is refused and returns false.
        assertFalse(vm.addImage(Picture(Uri.parse("content://m/x"), 4, 3, "x.jpg", 10)))
    }
}
