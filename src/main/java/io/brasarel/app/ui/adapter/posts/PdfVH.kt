/*
 * Binds a PDF post into its card views. bind fills the pin icons, source, headline, preview image,
 * caption, long text and date. Translated values replace the post's own only when a shown
 * translation carries PDF fields. Taps on the read-more action, preview and PDF link, and on the
 * card root in one case, all go to the delegate's onPostClick. The overridden properties give
 * PostCell sub-views of the same cellBinding.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardPdfBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class PdfVH(root: ViewBinding, onAction: (BaseNewsAdapter.Action) -> Unit) :
    PostCell<ListItemCardPdfBinding>(root, onAction) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?,
    ) {
        // Other content kinds return at once and leave every view as it was.
        if (content !is PostTableContent.Pdf) return

        // pdf is null unless show is true and the fields are the PDF kind. Each later ?: then
        // falls back field by field, so a translation lacking a caption still shows the original
        // caption.
        val pdf = if (translation?.show == true) translation.fields as? TranslationEntity.Fields.Pdf else null

        val binding = cellBinding ?: return
        binding.iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
        // The dot appears only when both the pin icon and the source label are visible, which
        // places it between them.
        binding.iconPinnedDot.isVisible =
            post.isPinnedToTopOfNewsFeed && content.source.isNotNullOrBlank()
        binding.source.text = content.source
        binding.source.isVisible = content.source.isNotNullOrBlank()
        binding.headline.text = pdf?.headline ?: post.headline
        binding.headline.isVisible =
            (pdf?.headline ?: post.headline).isNotNullOrBlank()
        binding.pdfView.previewCopyright.text =
            "©${content.preview?.holder}"
        binding.pdfView.previewCopyright.apply {
            isVisible = content.preview?.holder.isNotNullOrBlank()
            setShadowLayer(5f, 3f, 3f, 0xff_00_00_00.toInt())
        }

        val preview = binding.pdfView.preview
        Coil.imageLoader(preview.context)
            .enqueue(ImageRequest.Builder(preview.context).data(content.preview?.url).target(preview).build())
        binding.pdfView.preview.isVisible = content.preview?.url.isNotNullOrBlank()
        binding.pdfView.previewIcon.isVisible = content.preview?.url.isNotNullOrBlank()
        binding.pdfView.preview.dimensionRatio(content.preview?.width, content.preview?.height)

        binding.pdfView.caption.text = pdf?.caption ?: content.caption
        binding.pdfView.caption.isVisible = (pdf?.caption ?: content.caption).isNotNullOrBlank()

        // Text and abstract each pick the translated value first, independently of each other.
        bindLongText(
            binding.pdfView.text,
            binding.pdfView.readMoreAction,
            pdf?.text ?: content.text,
            pdf?.abstract ?: content.abstract,
        )

        binding.pdfView.postedTime.text =
            DateFormatter.formatCardDate(binding.pdfView.root.context, post.updatedAt)
        // The posting time is hidden whenever the author is shown, so the card shows only one of
        // them.
        binding.pdfView.postedTime.isVisible = !post.options.showAuthor

        binding.pdfView.readMoreAction.setOnClickListener {
            delegate?.onPostClick(it, post)
        }
        // This check reads readMoreAction's visibility after bindLongText has run, so it must stay
        // below that call. Clearing the listener in the else branch keeps a listener from an
        // earlier bind of this holder from carrying over.
        if (binding.pdfView.readMoreAction.isVisible) {
            binding.root.setOnClickListener {
                delegate?.onPostClick(it, post)
            }
        } else {
            binding.root.setOnClickListener(null)
        }
        binding.pdfView.preview.setOnClickListener {
            delegate?.onPostClick(it, post)
        }
        binding.pdfView.pdfLink.root.setOnClickListener {
            delegate?.onPostClick(it, post)
        }
    }

    /**
     * Each of these getters uses !!, so reading one while cellBinding is null throws.
     */
    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView

    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.pdfView.cardActions

    override val tags: TextView
        get() = cellBinding!!.pdfView.tags

    override val cardTranslationBtn: TextView
        get() = cellBinding!!.pdfView.translate

    override val rootTranslationBtn: TextView
        get() = cellBinding!!.translate

    override val comments: CommentsViews
        get() = cellBinding!!.pdfView.commentsView
}
