/*
 * Turns the editor's launch arguments into a list of editor blocks, then opens the post editor
 * with them. onStart starts one coroutine on the view lifecycle scope that runs handle, which
 * picks a handler by argument type. Media handlers load details from a URI through injected use
 * cases, text and topic wrap the string directly, links go through the URL use case, and
 * ready-made blocks pass through. A failed handler shows a toast and returns null, which makes
 * handle call close instead of navigating.
 */
package io.brasarel.editor.ui.parsing

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.toast
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image
import io.brasarel.editor.domain.GetDraftTemplateFromUrl
import io.brasarel.editor.domain.use_cases.GetMovieFromUri
import io.brasarel.editor.domain.use_cases.GetPictureFromUri
import io.brasarel.editor.domain.use_cases.GetRecordFromUri
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.PostEditorFragmentArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ParsingContentFragment :
    DialogFragment(R.layout.fragment_editor_parsing_content) {

    private val args by navArgs<ParsingContentFragmentArgs>()

    private val processUrl: GetDraftTemplateFromUrl by inject()
    private val getPictureFromUri: GetPictureFromUri by inject()
    private val getMovieFromUri: GetMovieFromUri by inject()
    private val getRecordFromUri: GetRecordFromUri by inject()

    /**
     * Holds the running parse so a later onStart can tell whether a parse is already running or
     * finished.
     */
    private var parseJob: Job? = null

    private suspend fun handle(launchArgs: EditorDirections.Args) {
        val result = when (launchArgs) {
            is EditorDirections.Args.Topic -> handleTopic(launchArgs)
            is EditorDirections.Args.Text -> handleText(launchArgs)
            is EditorDirections.Args.Audio -> handleAudio(launchArgs)
            is EditorDirections.Args.Image -> handleImage(launchArgs)
            is EditorDirections.Args.Video -> handleVideo(launchArgs)
            is EditorDirections.Args.Link -> handleUrl(launchArgs)
            is EditorDirections.Args.Blocks -> launchArgs.blocks
        }

        // Null here only comes from a failed handler, since the text, topic and block cases always
        // return a list; the mode and publish flags are forwarded unchanged to the post editor.
        if (result != null) {
            findNavController().navigate(
                R.id.postEditFragment,
                PostEditorFragmentArgs(
                    args.mode,
                    result.toTypedArray(),
                    args.publish
                ).toBundle()
            )
        } else {
            close()
        }
    }

    private suspend fun handleAudio(args: EditorDirections.Args.Audio): List<Block>? {
        val record = getRecordFromUri(args.uri.toString())
        if (record == null) {
            toast(R.string.editor_error_failed_to_process_audio)
            return null
        }

        // The attachment is followed by an empty long-text block, so the editor opens with a text
        // block after the audio file.
        return listOf(
            Block.FileBlock(
                File.Audio.Local(
                    record.uri,
                    record.duration,
                    record.size,
                    record.name
                )
            ),
            Block.Textual.LongTextBlock("")
        )
    }

    private suspend fun handleImage(args: EditorDirections.Args.Image): List<Block>? {
        val picture = getPictureFromUri(args.uri.toString())
        if (picture == null) {
            toast(R.string.editor_error_failed_to_process_image)
            return null
        }

        // The two empty-string pairs and the 1 are passed to PictureBlock as they stand, and an
        // empty text block follows, as in the audio case.
        return listOf(
            Block.PictureBlock(
                Image.Local(
                    picture.uri,
                    picture.width,
                    picture.height,
                    picture.size,
                    picture.name
                ),
                "" to false,
                "" to false,
                1
            ),
            Block.Textual.LongTextBlock("")
        )
    }

    private fun handleText(arg: EditorDirections.Args.Text): List<Block> {
        return listOf(Block.Textual.LongTextBlock(arg.text))
    }

    private fun handleTopic(arg: EditorDirections.Args.Topic): List<Block> {
        return listOf(Block.Textual.TopicTextBlock(arg.topic))
    }

    private suspend fun handleUrl(url: EditorDirections.Args.Link): List<Block>? {
        // getOrNull turns a failed Result into null; a successful but empty list is returned as is
        // and still leads to navigation.
        val result = processUrl(url.link).getOrNull()
        if (result == null) {
            toast(R.string.editor_error_failed_to_process_url)
            return null
        }

        return result
    }

    private suspend fun handleVideo(args: EditorDirections.Args.Video): List<Block>? {
        val movie = getMovieFromUri(args.uri.toString())
        if (movie == null) {
            toast(R.string.editor_error_failed_to_process_video)
            return null
        }

        return listOf(
            Block.FileBlock(
                File.Video.Local(
                    movie.uri,
                    movie.duration,
                    movie.size,
                    movie.name
                )
            ),
            Block.Textual.LongTextBlock("")
        )
    }

    /**
     * Outside Extension mode this pops back to the previous destination; in Extension mode it
     * waits 2500 ms and then finishes the whole activity. Because it runs in the view lifecycle
     * scope, destroying the view during the delay cancels the finish.
     */
    suspend fun close() {
        if (args.mode !is EditorDirections.Mode.Extension) {
            findNavController().popBackStack()
        } else {
            delay(2500)
            requireActivity().finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // A job that exists and was not cancelled is skipped, finished or not. On the first start
        // parseJob is null, so a parse launches. Coming back from the background after it
        // completed, isCancelled is false, so nothing reruns. If the view was destroyed and its
        // scope cancelled the job, isCancelled is true and the parse starts again.
        if (parseJob != null && parseJob?.isCancelled != true) return
        // Tied to the view's lifecycle rather than the fragment's, so the parse stops when the
        // view is destroyed.
        parseJob = viewLifecycleOwner.lifecycleScope.launch {
            handle(args.args)
        }
    }
}
