/*
 * Works out a view type for each feed item and builds the matching list cell for it.
 * getItemViewType sorts items by their class and, for posts, by content kind, image and style,
 * into the codes kept in the companion. onCreateViewHolder turns each code into a cell: post codes
 * get a shared card wrapper with the post layout inflated inside it, while the other codes inflate
 * their layout directly. onBindViewHolder fills the cell and then decides whether a post card
 * shows its story header, based on the item just before it. Each cell gets the same onAction
 * callback, and the create and bind steps log how long they took.
 */
package io.brasarel.app.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.brasarel.app.R
import io.brasarel.app.BuildConfig
import io.brasarel.app.databinding.CardDebugBinding
import io.brasarel.app.databinding.LiHorizontalChatsBinding
import io.brasarel.app.databinding.LiHorizontalStoryBinding
import io.brasarel.app.databinding.ListItemCardArticleBigBinding
import io.brasarel.app.databinding.ListItemCardArticleBinding
import io.brasarel.app.databinding.ListItemCardArticleSmallBinding
import io.brasarel.app.databinding.ListItemCardAudioBinding
import io.brasarel.app.databinding.ListItemCardFeedBinding
import io.brasarel.app.databinding.ListItemCardGalleryBinding
import io.brasarel.app.databinding.ListItemCardPdfBinding
import io.brasarel.app.databinding.ListItemCardSocialBinding
import io.brasarel.app.databinding.ListItemCardTextBinding
import io.brasarel.app.databinding.ListItemCardVideoBinding
import io.brasarel.app.databinding.ListItemFooterBinding
import io.brasarel.app.databinding.ListItemStoryDividerBinding
import io.brasarel.app.databinding.ListItemStoryHeaderBinding
import io.brasarel.app.databinding.ListItemThreadBinding
import io.brasarel.app.ui.adapter.hchats.HorizontalChatsSectionVH
import io.brasarel.app.ui.adapter.hstory.HorizontalStoryVH
import io.brasarel.app.ui.adapter.indicators.LoadingVH
import io.brasarel.app.ui.adapter.posts.ArticleBigVH
import io.brasarel.app.ui.adapter.posts.ArticleDefaultVH
import io.brasarel.app.ui.adapter.posts.ArticleSmallVH
import io.brasarel.app.ui.adapter.posts.AudioVH
import io.brasarel.app.ui.adapter.posts.GalleryVH
import io.brasarel.app.ui.adapter.posts.PdfVH
import io.brasarel.app.ui.adapter.posts.RichTextBigVH
import io.brasarel.app.ui.adapter.posts.RichTextDefaultVH
import io.brasarel.app.ui.adapter.posts.RichTextSmallVH
import io.brasarel.app.ui.adapter.posts.SocialVH
import io.brasarel.app.ui.adapter.posts.TextVH
import io.brasarel.app.ui.adapter.posts.ThreadVH
import io.brasarel.app.ui.adapter.posts.VideoVH
import io.brasarel.app.ui.adapter.stories.StoryDividerVH
import io.brasarel.app.ui.adapter.stories.StoryHeaderVH
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.stories.StoryTable

/**
 * Works with items typed as Any and reads them through the getItem function it is passed, so any
 * class not matched in getItemViewType ends up as a debug cell. onAction is handed unchanged to
 * every cell it creates.
 */
class BaseNewsAdapter(private val onAction: (Action) -> Unit) : BaseAdapter<Any, NewsCell> {

    companion object {
        /**
         * Never matched by name in onCreateViewHolder, so this code falls into the else branch
         * there and gets a DebugCell.
         */
        const val CELL_UNKNOWN = -1
        const val CELL_LOADING = 256

        /**
         * The codes 16 to 19, 1 to 13, -1 and 256 are all different, so the when in
         * onCreateViewHolder can never confuse two cell kinds.
         */
        const val CELL_STORY_DIVIDER = 16
        const val CELL_STORY_HEADER = 17
        const val CELL_STORY_POSTS = 18
        const val CELL_PROMO_CHATS = 19

        const val POST_ARTICLE_DEFAULT = 1
        const val POST_ARTICLE_BIG = 2
        const val POST_ARTICLE_SMALL = 3
        const val POST_SOCIAL = 4
        const val POST_GALLERY = 5
        const val POST_VIDEO = 6
        const val POST_AUDIO = 7
        const val POST_PDF = 8
        const val POST_TEXT = 9
        const val POST_THREAD = 10

        /**
         * These rich-text codes reuse the article layouts and bindings in onCreateViewHolder, but
         * they build their own cell classes.
         */
        const val POST_RICH_TEXT_DEFAULT = 11
        const val POST_RICH_TEXT_BIG = 12
        const val POST_RICH_TEXT_SMALL = 13

        /**
         * The image check comes before the style: an article with no image is always the default
         * card, even if its style asks for Big. With an image, a null style counts as Default, and
         * both Small styles share one code. For example, image present with SmallNoText gives 3,
         * and no image with Big gives 1.
         */
        private fun getArticlePostType(article: PostTableContent.Article): Int {
            return when (article.image == null) {
                true -> POST_ARTICLE_DEFAULT
                false -> when (article.style) {
                    null, PostTableContent.Article.Style.Default -> POST_ARTICLE_DEFAULT
                    PostTableContent.Article.Style.Big -> POST_ARTICLE_BIG
                    PostTableContent.Article.Style.SmallWithText -> POST_ARTICLE_SMALL
                    PostTableContent.Article.Style.SmallNoText -> POST_ARTICLE_SMALL
                }
            }
        }

        /**
         * Same choice as for articles: no image always gives 11. With an image, Big gives 12, both
         * Small styles give 13, and Default or null give 11.
         */
        private fun getRichTextPostType(post: PostTableContent.RichTextPost): Int {
            return when (post.image == null) {
                true -> POST_RICH_TEXT_DEFAULT
                false -> when (post.style) {
                    null, PostTableContent.RichTextPost.Style.Default -> POST_RICH_TEXT_DEFAULT
                    PostTableContent.RichTextPost.Style.Big -> POST_RICH_TEXT_BIG
                    PostTableContent.RichTextPost.Style.SmallWithText -> POST_RICH_TEXT_SMALL
                    PostTableContent.RichTextPost.Style.SmallNoText -> POST_RICH_TEXT_SMALL
                }
            }
        }

        /**
         * This when is an expression with no else branch, so adding a new PostTableContent kind
         * stops this from compiling until the new kind is given a code here.
         */
        private fun getPostType(post: PostTable) = when (val content = post.content) {
            is PostTableContent.Article -> getArticlePostType(content)
            is PostTableContent.RichTextPost -> getRichTextPostType(content)
            is PostTableContent.Social -> POST_SOCIAL
            is PostTableContent.Gallery -> POST_GALLERY
            is PostTableContent.Video -> POST_VIDEO
            is PostTableContent.Audio -> POST_AUDIO
            is PostTableContent.Pdf -> POST_PDF
            is PostTableContent.Text -> POST_TEXT
            is PostTableContent.Thread -> POST_THREAD
        }

        /**
         * Order matters. An embedded post wins even if the section also has a list of posts. A
         * non-empty posts list wins over the chats type. Only a section with none of the three is
         * unknown.
         */
        private fun getSectionType(section: FeedSectionDto): Int {
            return section.post?.post?.let(::getPostType) ?: when {
                !section.posts.isNullOrEmpty() -> CELL_STORY_POSTS
                // feed item type 2 is shown as the chats promo section
                section.item.type == FeedItemSectionEntity.TYPE_CHATS -> CELL_PROMO_CHATS
                else -> CELL_UNKNOWN
            }
        }

        /**
         * Builds a cell that has no card wrapper. The binding factory gets false for attachment,
         * so the view is not added to parent; the list adds it itself later.
         */
        fun <Binding : ViewBinding, Cell : NewsCell> create(
            parent: ViewGroup,
            binding: (LayoutInflater, ViewGroup, Boolean) -> Binding,
            onAction: (Action) -> Unit,
            newCell: (Binding, (Action) -> Unit) -> Cell
        ): Cell {
            val inflater = LayoutInflater.from(parent.context)
            val binding = binding(inflater, parent, false)
            return newCell(binding, onAction)
        }

        /**
         * Builds a post cell inside the shared feed card. The cell is built with the wrapper
         * binding, and the post layout named by redId is inflated without attaching and then added
         * to the wrapper root by hand. Only after that does cellBinding get the typed binding for
         * the inner view. isInflated and cellBinding are both set before bindFunction runs, so
         * that function sees a ready cell.
         */
        fun <Binding : ViewBinding, Cell : PostCell<Binding>> create(
            parent: ViewGroup,
            redId: Int,
            bind: (View) -> Binding,
            onAction: (Action) -> Unit,
            newCell: (ViewBinding, (Action) -> Unit) -> Cell
        ): NewsCell {
            val inflater = LayoutInflater.from(parent.context)
            // The wrapper root must be a ViewGroup for the addView call below, and every post card
            // uses this same outer layout.
            val binding = ListItemCardFeedBinding.inflate(inflater, parent, false)
            val cell = newCell(binding, onAction)
            val view = inflater.inflate(redId, binding.root, false)
            binding.root.addView(view)
            cell.cellBinding = bind(view)
            cell.isInflated = true
            cell.bindFunction.invoke()
            return cell
        }
    }

    /**
     * Every cell reports user actions back through the single onAction callback as one of these. A
     * tag tap is the only kind so far.
     */
    sealed class Action {
        data class OnTagClick(val tag: PostTable.Tag) : Action()
    }

    /**
     * PostTable.Story and StoryTable get the divider and header codes. A bare PostEntity is sorted
     * the same way as a section's embedded post. Null and any other class give CELL_UNKNOWN.
     */
    override fun getItemViewType(position: Int, getItem: (Int) -> Any?): Int {
        return when (val it = getItem(position)) {
            is FeedSectionDto ->
                getSectionType(it)
            is PostTable.Story ->
                CELL_STORY_DIVIDER
            is StoryTable ->
                CELL_STORY_HEADER
            is PostEntity ->
                getPostType(it.post)
            else -> when (it) {
                // Checked by equality rather than by type, so only the LoadingState value itself
                // maps to the loading footer.
                LoadingState -> CELL_LOADING
                else -> CELL_UNKNOWN
            }
        }
    }

    /**
     * The header choice uses only FeedSectionDto items that carry a post. Bare PostEntity items
     * never change the header here.
     */
    override fun onBindViewHolder(holder: NewsCell, position: Int, getItem: (Int) -> Any?) {
        val startTime = System.currentTimeMillis()
        val item = getItem(position)
        // The previous item is read only to compare stories. It has no post when it is not a
        // section or its section has no embedded post.
        val prevPost = (getItem(position - 1) as? FeedSectionDto)?.post
        val post = (item as? FeedSectionDto)?.post
        // The holder is filled first, and the header visibility below is set afterwards, so it
        // overrides whatever bind left.
        holder.bind(item)
        when {
            // A post that follows a non-post item, such as a story header or the top of the list,
            // shows its header only when the POSTED_IN_HEADERS build flag is true.
            holder is PostCell<*> && prevPost == null && post != null ->
                holder.setStoryHeaderVisible(BuildConfig.POSTED_IN_HEADERS)
            // Between two posts in a row, the header appears only where the story changes. Story
            // ids 5 then 5 hide it, and 5 then 7 show it. In every case not matched here, the
            // holder's header visibility is left as it was.
            holder is PostCell<*> && item != null && prevPost != null && post != null ->
                holder.setStoryHeaderVisible(post.post.story.id != prevPost.post.story.id)
        }
        // Logs the bind time in milliseconds and the thread name under the APP_MEASURE tag, on
        // every bind.
        Log.d(
            "APP_MEASURE",
            "BaseNewsAdapter.onBindViewHolder executed in ${System.currentTimeMillis() - startTime} ms on thread: ${Thread.currentThread().name}"
        )
    }

    /**
     * Post codes 1 to 13 use the wrapper overload of create. The divider, header, loading,
     * story-posts and chats codes use the direct overload. CELL_UNKNOWN and any code not listed
     * here fall through to DebugCell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCell {
        val startTime = System.currentTimeMillis()
        val cell: NewsCell = when (viewType) {
            POST_ARTICLE_DEFAULT ->
                create(
                    parent,
                    R.layout.list_item_card_article,
                    ListItemCardArticleBinding::bind,
                    onAction,
                    ::ArticleDefaultVH
                )

            POST_ARTICLE_BIG ->
                create(
                    parent,
                    R.layout.list_item_card_article_big,
                    ListItemCardArticleBigBinding::bind,
                    onAction,
                    ::ArticleBigVH
                )

            POST_ARTICLE_SMALL ->
                create(
                    parent,
                    R.layout.list_item_card_article_small,
                    ListItemCardArticleSmallBinding::bind,
                    onAction,
                    ::ArticleSmallVH
                )

            POST_SOCIAL ->
                create(
                    parent,
                    R.layout.list_item_card_social,
                    ListItemCardSocialBinding::bind,
                    onAction,
                    ::SocialVH
                )

            POST_GALLERY ->
                create(
                    parent,
                    R.layout.list_item_card_gallery,
                    ListItemCardGalleryBinding::bind,
                    onAction,
                    ::GalleryVH
                )

            POST_VIDEO ->
                create(
                    parent,
                    R.layout.list_item_card_video,
                    ListItemCardVideoBinding::bind,
                    onAction,
                    ::VideoVH
                )

            POST_AUDIO ->
                create(
                    parent,
                    R.layout.list_item_card_audio,
                    ListItemCardAudioBinding::bind,
                    onAction,
                    ::AudioVH
                )

            POST_PDF ->
                create(
                    parent,
                    R.layout.list_item_card_pdf,
                    ListItemCardPdfBinding::bind,
                    onAction,
                    ::PdfVH
                )

            POST_TEXT ->
                create(
                    parent,
                    R.layout.list_item_card_text,
                    ListItemCardTextBinding::bind,
                    onAction,
                    ::TextVH
                )

            POST_THREAD ->
                create(
                    parent,
                    R.layout.list_item_thread,
                    ListItemThreadBinding::bind,
                    onAction,
                    ::ThreadVH
                )

            // Inflates the same article layout and binding as POST_ARTICLE_DEFAULT, but binds it
            // with RichTextDefaultVH. The big and small rich-text cases below pair with the big
            // and small article layouts in the same way.
            POST_RICH_TEXT_DEFAULT ->
                create(
                    parent,
                    R.layout.list_item_card_article,
                    ListItemCardArticleBinding::bind,
                    onAction,
                    ::RichTextDefaultVH
                )

            POST_RICH_TEXT_BIG ->
                create(
                    parent,
                    R.layout.list_item_card_article_big,
                    ListItemCardArticleBigBinding::bind,
                    onAction,
                    ::RichTextBigVH
                )

            POST_RICH_TEXT_SMALL ->
                create(
                    parent,
                    R.layout.list_item_card_article_small,
                    ListItemCardArticleSmallBinding::bind,
                    onAction,
                    ::RichTextSmallVH
                )

            // These non-post cells are inflated straight from their binding class with no card
            // wrapper, so they get no story header.
            CELL_STORY_DIVIDER ->
                create(
                    parent,
                    ListItemStoryDividerBinding::inflate,
                    onAction,
                    ::StoryDividerVH
                )

            CELL_STORY_HEADER ->
                create(
                    parent,
                    ListItemStoryHeaderBinding::inflate,
                    onAction,
                    ::StoryHeaderVH
                )

            CELL_LOADING ->
                create(
                    parent,
                    ListItemFooterBinding::inflate,
                    onAction,
                    ::LoadingVH
                )

            CELL_STORY_POSTS ->
                create(
                    parent,
                    LiHorizontalStoryBinding::inflate,
                    onAction,
                    ::HorizontalStoryVH
                )

            CELL_PROMO_CHATS ->
                create(
                    parent,
                    LiHorizontalChatsBinding::inflate,
                    onAction,
                    ::HorizontalChatsSectionVH
                )

            else ->
                create(
                    parent,
                    CardDebugBinding::inflate,
                    onAction,
                    ::DebugCell
                )
        }
        // Timing covers inflating the layout and building the cell, including the first
        // bindFunction call made in the wrapper overload.
        Log.d(
            "APP_MEASURE",
            "BaseNewsAdapter.onCreateViewHolder executed in ${System.currentTimeMillis() - startTime} ms on thread: ${Thread.currentThread().name}"
        )
        return cell
    }
}
