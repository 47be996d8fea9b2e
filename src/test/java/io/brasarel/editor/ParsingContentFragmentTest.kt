/*
 * Robolectric tests that run ParsingContentFragment inside a real NavHostFragment and check the
 * arguments it hands to the post editor destination. Before each test, Koin is stopped and
 * restarted with the app's modules, then the editor modules, then a single PostApi proxy whose
 * parseLink answers with one fixed article. Each test calls open, which builds a small graph with
 * the parsing dialog as its start destination and a plain Fragment at the post editor's id. It
 * then idles the main looper. editorArgs then reads back what the parsing screen passed on. The
 * cases covered are text, a link, a video from a content URI, an unreadable image, and the
 * directions object that leads into this graph.
 */
package io.brasarel.editor

import io.brasarel.app.v2.di.Modules
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import io.brasarel.core.api.posts.PostApi
import io.brasarel.core.api.posts.UrlParseResult
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.api.File
import io.brasarel.editor.data.FeaturesEditorDataModule
import io.brasarel.editor.ui.FeaturesEditorUIModule
import io.brasarel.editor.ui.PostEditorFragmentArgs
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.parsing.ParsingContentFragment
import io.brasarel.editor.ui.parsing.ParsingContentFragmentArgs
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ParsingContentFragmentTest {

    /**
     * The mode passed into every open call; the text test checks that the editor receives the same
     * value.
     */
    private val channel = EditorDirections.Mode.Channel(5)

    /** The server parses every link as this article. */
    private val postApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PostApi::class.java)) { _, m, _ ->
        if (m.name == "parseLink") UrlParseResult.Article("https://e.example/a", "Example", "A title", "Intro", null, null)
        else throw UnsupportedOperationException(m.name)
    } as PostApi

    @Before
    fun setUp() {
        stopKoin() // App started Koin: start it again with the app's modules, this test's definitions over them
        startKoin {
            modules(Modules)
            androidContext(RuntimeEnvironment.getApplication())
            modules(FeaturesEditorDataModule, FeaturesEditorUIModule, module { single { postApi } })
        }
    }

    /**
     * Stopping Koin after each test leaves no container behind, so the next setUp's stopKoin and
     * startKoin begin from a clean state.
     */
    @After
    fun tearDown() = stopKoin()

    /** Opens the editor graph (parsing screen, then the post editor) with these arguments. */
    private fun open(args: EditorDirections.Args): NavController {
        // setup() takes the activity to resumed, so the fragment transaction below can commit
        // right away.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow runs the transaction synchronously, so host.navController is usable on the
        // next line.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The post editor screen needs the view model (left out), so a plain fragment stands at its id.
        val graph = nav.createGraph(R.id.nav_post_editor, R.id.parsingContentFragment) {
            // dialog<> requires a DialogFragment, so the parsing screen is shown as a dialog
            // destination on top of the graph.
            dialog<ParsingContentFragment>(R.id.parsingContentFragment)
            fragment<Fragment>(R.id.postEditFragment)
        }
        // The bundle becomes the start destination's arguments: channel, the content arguments,
        // and the publish flag (true here).
        nav.setGraph(graph, ParsingContentFragmentArgs(channel, args, true).toBundle())
        // Idling more than once lets tasks that were posted while earlier tasks ran (showing the
        // dialog, then navigating on) also run before the caller checks where navigation ended.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        return nav
    }

    private fun editorArgs(nav: NavController): PostEditorFragmentArgs {
        // Fails with both ids if the parsing screen did not move on, instead of failing later when
        // the arguments are parsed.
        assertEquals(R.id.postEditFragment, nav.currentDestination?.id)
        return PostEditorFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
    }

    @Test
    fun textAndLinkOpenThePostEditorWithTheirFirstBlocks() {
        // Plain text needs no parsing: "Hello" becomes one LongTextBlock, and mode and publish
        // pass through unchanged.
        val text = editorArgs(open(EditorDirections.Args.Text("Hello")))
        assertEquals(listOf(Block.Textual.LongTextBlock("Hello")), text.blocks.toList())
        assertEquals(channel, text.mode)
        assertEquals(true, text.publish)

        // The link goes through the proxy's parseLink; its Article fields "Example", "A title",
        // "Intro" end up as source, title and abstract.
        val link = editorArgs(open(EditorDirections.Args.Link("https://e.example/a")))
        val article = link.blocks.single() as Block.ArticleBlock
        assertEquals(listOf("Example", "A title", "Intro"), listOf(article.source, article.title, article.abstract))
    }

    @Test
    fun aVideoFromAUriBecomesAFileBlockBeforeAnEmptyText() {
        val clip = Uri.parse("content://files.example/clip.mp4")
        // Registers the provider under the authority "files.example" that the clip URI above
        // names, so the parsing screen can open it.
        Robolectric.setupContentProvider(EditorUseCasesTest.Files::class.java, "files.example")
        // Robolectric's retriever reports a duration of "5000" for this exact data source, which
        // reappears as 5000 in the expected block.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clip),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        val nav = open(EditorDirections.Args.Video(clip))
        // Rather than relying on the idles in open, the test waits until the post editor is the
        // current destination.
        io.brasarel.app.main.waitUntil("the post editor") { nav.currentDestination?.id == R.id.postEditFragment }
        // A video becomes a file block followed by an empty long text block, in that order.
        assertEquals(listOf(Block.FileBlock(File.Video.Local(clip, 5000, 1234, "clip.mp4")), Block.Textual.LongTextBlock("")),
            editorArgs(nav).blocks.toList())
    }

    @Test
    fun anUnreadableImageShowsAToastAndClosesTheEditor() {
        // No provider serves "nowhere.example", so reading the image fails.
        val nav = open(EditorDirections.Args.Image(Uri.parse("content://nowhere.example/1")))
        assertEquals("Failed to process the image", ShadowToast.getTextOfLatestToast())
        // A null current destination means the whole graph was popped, not just the dialog.
        assertNull(nav.currentDestination)
    }

    @Test
    fun newPostDirectionsLeadToTheEditorGraphWithItsArguments() {
        // EditorDirections comes from the restarted Koin container, so this checks the binding as
        // well as the arguments.
        val directions = org.koin.core.context.GlobalContext.get().get<EditorDirections>()
            .newPost(channel, EditorDirections.Args.Topic("T"), false)
        // The action targets the editor graph itself, and its arguments round-trip through the
        // bundle into equal ParsingContentFragmentArgs.
        assertEquals(R.id.nav_post_editor, directions.actionId)
        assertEquals(
            ParsingContentFragmentArgs(channel, EditorDirections.Args.Topic("T"), false),
            ParsingContentFragmentArgs.fromBundle(directions.arguments)
        )
    }
}
