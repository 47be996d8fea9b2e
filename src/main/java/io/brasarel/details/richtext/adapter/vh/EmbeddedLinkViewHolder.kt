/*
 * Shows an embedded link block as a card with a title, a description, the URL, a preview image and
 * an optional network icon. bind fills in the text, makes the whole card open the URL through
 * LinkUtil, and then picks the preview and the icon by checking the URL. The Facebook, Instagram
 * and Twitter checks run in that order, and the first match decides.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.load
import io.kit.base.LinkUtil
import io.brasarel.details.R
import io.brasarel.details.databinding.RtEmbeddedLinkBinding
import io.brasarel.details.richtext.adapter.isFacebookLink
import io.brasarel.details.richtext.adapter.isInstagramLink
import io.brasarel.details.richtext.adapter.isTwitterLink
import io.brasarel.details.setHtml
import io.brasarel.sdk.domain.entity.RichText

internal class EmbeddedLinkViewHolder(
    private val binding: RtEmbeddedLinkBinding
) : RichTextBlockViewHolder<RichText.Block.Link>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): EmbeddedLinkViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtEmbeddedLinkBinding.inflate(inflater, parent, false)
            return EmbeddedLinkViewHolder(binding)
        }
    }

    init {
        // Clips the preview's drawing to its view outline, so images loaded later keep the
        // outline's shape.
        binding.preview.clipToOutline = true
    }

    override fun bind(item: RichText.Block.Link) {
        binding.title.setHtml(item.link.title)
        binding.descriptio.setHtml(item.link.text)
        binding.link.text = item.link.url

        // These are set after setHtml, so any movement method it applied is removed and the text
        // views do not handle link taps themselves.
        binding.title.movementMethod = null
        binding.descriptio.movementMethod = null
        binding.link.movementMethod = null

        binding.root.setOnClickListener {
            LinkUtil.navigate(binding.root, item.link.url)
        }

        when {
            // A network's logo stands in only when the link has no image URL; e.g. an Instagram
            // URL that comes with an image still shows that image.
            item.link.url.isFacebookLink() && item.link.image?.url == null -> binding.preview.load(R.drawable.rt_logo_facebook)
            item.link.url.isInstagramLink() && item.link.image?.url == null -> binding.preview.load(R.drawable.rt_logo_instagram)
            item.link.url.isTwitterLink() && item.link.image?.url == null -> binding.preview.load(R.drawable.rt_logo_twitter)
            else -> binding.preview.load(item.link.image?.url)
        }

        // The icon depends on the URL alone, so a matching link shows it even when its own image
        // is used as the preview.
        val iconDrawable: Int? = when {
            item.link.url.isFacebookLink() -> R.drawable.rt_icon_facebook
            item.link.url.isInstagramLink() -> R.drawable.rt_icon_instagram
            item.link.url.isTwitterLink() -> R.drawable.rt_icon_twitter
            else -> null
        }

        setIcon(
            binding = binding,
            holder = this,
            resId = iconDrawable
        )
    }

    /**
     * A null resId gives a null drawable, which clears the icon and hides it with GONE; a resolved
     * drawable makes it visible.
     */
    private fun setIcon(binding: RtEmbeddedLinkBinding, holder: EmbeddedLinkViewHolder, resId: Int?) {
        val drawable = resId?.let { ContextCompat.getDrawable(holder.itemView.context, it) }

        binding.icon.setImageDrawable(drawable)
        binding.icon.visibility = drawable?.let { View.VISIBLE } ?: View.GONE
    }
}
