/*
 * Renders an article attachment card: an optional image loaded by Coil, then source, title and
 * description, and a tap that navigates. App links open through the app-link route, and any other
 * URL opens the in-app article screen for the chat and attachment id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import coil.Coil
import coil.request.ImageRequest
import io.kit.base.DeeplinkHandler
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.onClick
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentArticleBinding
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.navigation.Deeplinks

internal class ArticleDelegate(container: ViewGroup) : AttachmentDelegate<MessageContent.Article>(container) {
    private val binding = MsgAttachmentArticleBinding.inflate(
        container.li, container, true
    )

    init {
        // Clips children to the root's outline so the image cannot draw past the card bounds.
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Article) {
        with(binding) {
            content.image?.also { image ->
                msgImage.visibility = View.VISIBLE
                // Uses the attachment's width and height before the bitmap arrives.
                msgImage.setRatio(image.width, image.height)

                val url = content.image.url
                val loader = Coil.imageLoader(msgImage.context)
                val request = ImageRequest.Builder(msgImage.context)
                    .data(url)
                    .target(msgImage)
                    .allowHardware(false).build()
                loader.enqueue(request)
            } ?: run {
                msgImage.visibility = View.GONE
            }

            msgSource.text = content.source
            msgTitle.text = content.title
            msgDescription.setText(content.description, true)

            root.onClick {
                // The URL decides the route, and chatId and id are used only for the fallback.
                when (DeeplinkHandler.isAppLink(content.url)) {
                    true ->
                        root.findNavController().navigate(
                            Deeplinks.AppLink(content.url, false)
                        )
                    else ->
                        root.findNavController().navigate(
                            Deeplinks.Attachments.Article(content.chatId, content.id)
                        )
                }
            }
        }
    }
}
