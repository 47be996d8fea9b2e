/*
 * Declares how callers ask for the post editor: newPost turns a parcelable Mode and Args into
 * navigation directions.
 */
package io.brasarel.editor.api

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parcelize

/**
 * Entry to the post editor: where the post goes (Mode) and what it starts from (Args).
 */
interface EditorDirections {

    /**
     * Builds the directions that open the editor with the given mode, starting content and publish
     * flag.
     */
    fun newPost(mode: Mode, args: Args, publish: Boolean): NavDirections

    /**
     * Parcelable so each mode can travel in navigation arguments; Extension holds no ids.
     */
    sealed class Mode : Parcelable {
        @Parcelize
        data class Channel(val channelId: Long) : Mode()

        @Parcelize
        data class Mix(val channelId: Long, val storyId: Long) : Mode()

        @Parcelize
        data class Edit(
            val channelId: Long,
            val storyId: Long,
            val postId: Long,
            val backToNewsFeed: Boolean
        ) : Mode()

        @Parcelize
        data object Extension : Mode()
    }

    /**
     * Text and Topic default to an empty string; Link needs a string, and the media cases need a
     * Uri.
     */
    sealed class Args : Parcelable {
        @Parcelize
        data class Text(val text: String = "") : Args()

        @Parcelize
        data class Topic(val topic: String = "") : Args()

        @Parcelize
        data class Link(val link: String) : Args()

        @Parcelize
        data class Image(val uri: Uri) : Args()

        @Parcelize
        data class Video(val uri: Uri) : Args()

        @Parcelize
        data class Audio(val uri: Uri) : Args()

        @Parcelize
        data class Blocks(val blocks: List<Block>) : Args()
    }
}
