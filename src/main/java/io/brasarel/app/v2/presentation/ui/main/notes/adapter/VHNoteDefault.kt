/*
 * Binds a plain text notification row with its title, message and relative posted time, then sets
 * up the row's click according to the note's content kind. For Link, Post and Story content, one
 * navigation request is built per bind and captured by a click listener that navigates and then
 * tracks a notification-view event. None content hides the open icon and clears the listener.
 * Reassigning or clearing the listener on each bind keeps a recycled holder from keeping a
 * previous note's target.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import android.net.Uri
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import io.kit.base.DeeplinkHandler
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.NotificationView
import io.brasarel.app.databinding.LiNotificationTextBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.encode
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.notes.Note

class VHNoteDefault(private val binding: LiNotificationTextBinding) : VHNote(binding.root) {

    override fun bind(note: NoteSection) {

        with(binding) {
            // Non-Default sections leave the views untouched.
            if (note !is NoteSection.Default) return@with

            val data = note.note
            title.text = data.title
            message.text = data.message
            posted.text = DateFormatter.formatRelativeTime(itemView.context, data.postedAt)

            // The icon is shown for exactly the content kinds that get a click target below.
            openIcon.isVisible = when (data.content) {
                Note.Text.Content.None -> false
                is Note.Text.Content.Link,
                is Note.Text.Content.Post,
                is Note.Text.Content.Story -> true
            }

            when (val content = data.content) {
                Note.Text.Content.None -> {
                    // Clearing matters for recycled holders, which may still carry a listener from
                    // an earlier Link, Post or Story note.
                    itemView.setOnClickListener(null)
                }
                is Note.Text.Content.Link -> {
                    val navDeepLinkRequest = when (DeeplinkHandler.isAppLink(content.url)) {
                        true -> NavDeepLinkRequest.Builder
                            .fromUri(Uri.parse("nav://app-links?url=${content.url.encode()}"))
                            .build()
                        false -> Deeplinks.OpenLink(
                            title = "",
                            url = content.url,
                        )
                    }

                    itemView.setOnClickListener {
                        itemView.findNavController().navigate(navDeepLinkRequest)
                        Analytics.trackEvent(NotificationView(note.id, Brasarel.activeChannel))
                    }
                }
                is Note.Text.Content.Post -> {
                    // A note without its own channelId falls back to the currently active channel.
                    val navDeepLinkRequest: NavDeepLinkRequest = Deeplinks.Posts.Open(
                        channelId = data.channelId ?: Brasarel.activeChannel,
                        storyId = content.storyId,
                        postId = content.postId,
                    )
                    itemView.setOnClickListener {
                        itemView.findNavController().navigate(navDeepLinkRequest)
                        Analytics.trackEvent(NotificationView(note.id, Brasarel.activeChannel))
                    }
                }
                is Note.Text.Content.Story -> {
                    val navDeepLinkRequest: NavDeepLinkRequest = Deeplinks.Stories.Story(
                        channelId = data.channelId ?: Brasarel.activeChannel,
                        storyId = content.storyId,
                        title = "",
                    )
                    itemView.setOnClickListener {
                        itemView.findNavController().navigate(navDeepLinkRequest)
                        Analytics.trackEvent(NotificationView(note.id, Brasarel.activeChannel))
                    }
                }
            }
        }
    }
}
