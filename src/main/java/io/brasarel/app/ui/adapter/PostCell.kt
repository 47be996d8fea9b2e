/*
 * Binds a stored feed post to a card view, filling and wiring the parts every post layout shares:
 * author header, reaction and comment bar, comment previews, translation buttons, story title and
 * tags. Subclasses supply those views and a `bind` overload for their own post content, which runs
 * after the shared parts are set. Incoming data is either a feed section or a post entity;
 * anything else is ignored. Binding waits until the layout is inflated, with the pending call kept
 * in `bindFunction`.
 */
package io.brasarel.app.ui.adapter

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import io.brasarel.app.ConfigurationImpl
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter.Action
import io.brasarel.app.ui.adapter.posts.common.setTags
import io.brasarel.app.ui.adapter.util.bind
import io.brasarel.app.ui.adapter.util.isRead
import io.brasarel.app.ui.adapter.util.setComments
import io.brasarel.app.ui.adapter.util.setReactions
import io.brasarel.app.utils.isForwardingEnabled
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

abstract class PostCell<CellBinding : ViewBinding>(
  binding: ViewBinding,
  onAction: (Action) -> Unit
) : NewsCell(binding, onAction) {
  /**
   * The story header is optional in the layout and starts hidden; `setStoryHeaderVisible` turns it
   * on.
   */
  protected val storyTitle: TextView? = binding.root.findViewById<TextView?>(R.id.story_header)
    .apply { this?.isVisible = false }

  var cellBinding: CellBinding? = null
  abstract val userHeader: IncludeUserHeaderBinding
  abstract val actions: IncludeCardBarBinding
  abstract val comments: CommentsViews
  abstract val rootTranslationBtn: TextView?
  abstract val cardTranslationBtn: TextView?
  abstract val tags: TextView?
  var isInflated: Boolean = false

  /**
   * Holds the deferred `_bind` call captured by `bind` while `isInflated` is false; it is a no-op
   * by default.
   */
  var bindFunction: () -> Unit = {}

  fun setStoryHeaderVisible(visible: Boolean) {
    storyTitle?.isVisible = visible
  }

  abstract fun bind(
    post: PostTable,
    content: PostTableContent,
    reactions: ReactionsTable.Reactions,
    translation: TranslationEntity?,
    mediaPlaybackInfo: MediaPlaybackInfo?,
  )

  /**
   * Uses the cell's user first, then the signed-in account from the SDK, and gives -1 when neither
   * is known.
   */
  val userId: Long
    get() = user?.id ?: Brasarel.getMe()?.id ?: -1

  val isDemo: Boolean
    get() = user?.isDemo ?: Brasarel.isUserDemo()

  private fun _bind(data: Any?) {
    val post = when (data) {
      is FeedSectionDto -> data.post
      is PostEntity -> data
      else -> return
    }

    // Read posts are dimmed to 70% opacity; unread posts and a null post stay fully opaque.
    itemView.alpha = if (post?.isRead() == true) 0.7f else 1.0f
    if (post != null) {
      val postTable = post.post
      if (postTable != null) {
        val postContent = postTable.content
        val reactions = post.reactions.reactions
        // A stored translation is used only if its hash matches the post's current version, so a
        // translation of an older edit is treated as absent.
        val translation = post.translation?.takeIf { it.hash == postTable.version }
        val mediaInfo = post.mediaInfo

        val userBinding = userHeader
        userBinding.bind(postTable)
        userBinding.root.setOnClickListener { v ->
          delegate?.onUserClick(v, postTable.author?.id ?: return@setOnClickListener)
        }

        val actionBinding = actions
        actionBinding.setReactions(reactions, postTable.options.showReactions)
        actionBinding.setComments(postTable)
        actionBinding.tvReactions.setOnClickListener { v ->
          delegate?.onReactionsClick(v, postTable, reactions)
        }
        actionBinding.tvComments.setOnClickListener {
          itemView.findNavController()
            .navigate(
              Deeplinks.Comments.Comments(
                postId = postTable.id,
                storyId = postTable.story.id,
                showHeader = true
              )
            )
        }
        actionBinding.more.setOnClickListener { v -> delegate?.onMoreActionsClick(v, postTable) }
        // The overflow button shows if the post can be forwarded, allows sharing, or abuse reports
        // are enabled in configuration.
        actionBinding.more.isVisible = when {
          postTable.isForwardingEnabled() -> true
          postTable.options.allowSharing -> true
          ConfigurationImpl.abuseReports.isEnabled -> true
          else -> false
        }
        // The divider shows only when the post has no comments, so it does not sit directly above
        // the comment previews.
        actionBinding.divider.isVisible = postTable.comments.isEmpty()

        val commentsBinding = comments
        commentsBinding.setComments(postTable, isDemo, userId)
        commentsBinding.onAddCommentClick = {
          itemView.findNavController()
            .navigate(
              Deeplinks.Comments.AddComment(
                storyId = postTable.story.id,
                postId = postTable.id,
              )
            )
        }
        commentsBinding.onShowMoreCommentsClick = {
          itemView.findNavController().navigate(
            Deeplinks.Comments.Comments(
              storyId = postTable.story.id,
              postId = postTable.id,
              showHeader = true,
            )
          )
        }
        commentsBinding.onCommentReplyClick = { comment ->
          itemView.findNavController().navigate(
            Deeplinks.Comments.Reply(
              storyId = postTable.story.id,
              postId = postTable.id,
              commentId = comment.id
            )
          )
        }
        commentsBinding.onShowMoreRepliesClick = { comment ->
          itemView.findNavController().navigate(
            Deeplinks.Comments.Comment(
              storyId = postTable.story.id,
              postId = postTable.id,
              commentId = comment.id
            )
          )
        }
        // The comments view itself is passed as the source view, since this callback gets no
        // clicked view.
        commentsBinding.onCommentAuthorClick = { comment ->
          delegate?.onUserClick(comments, comment.author.id)
        }
        commentsBinding.onCommentLikeClick = { comment ->
          delegate?.onCommentLike(comments, postTable, comment)
        }
        commentsBinding.onCommentLongClick = { v, comment ->
          delegate?.onCommentLongClick(v, comment)
        }
        commentsBinding.onDeleteClick = { comment ->
          delegate?.onCommentDelete(comment)
        }

        rootTranslationBtn?.setOnClickListener { v ->
          delegate?.onUserTranslateClick(v, postTable)
        }
        cardTranslationBtn?.setOnClickListener { v ->
          delegate?.onUserTranslateClick(v, postTable)
        }

        // Since `&&` binds tighter than `||`, this hides the root button when translation is off,
        // or when the post has no author line and a blank headline. With translation on, a post
        // with `showAuthor` true shows the root button and hides the card button.
        rootTranslationBtn?.isGone =
          !postTable.options.showAuthor
            && !postTable.headline.isNotNullOrBlank()
            || !postTable.isTranslationEnabled()
        // This is the complement of the root button's rule while translation is enabled, so at
        // most one translation button is visible.
        cardTranslationBtn?.isGone =
          postTable.options.showAuthor
            || postTable.headline.isNotNullOrBlank()
            || !postTable.isTranslationEnabled()

        rootTranslationBtn?.text = itemView.context
          .getString(
            if (translation?.show == true) {
              R.string.translation_hide
            } else {
              R.string.translation_show
            }
          )
        cardTranslationBtn?.text = itemView.context
          .getString(
            if (translation?.show == true) {
              R.string.translation_hide
            } else {
              R.string.translation_show
            }
          )

        // Each call defers until layout and then installs a touch delegate on the button's parent.
        rootTranslationBtn?.increaseHitRect()
        cardTranslationBtn?.increaseHitRect()

        storyTitle?.text = itemView.context.spanned {
          appendRes(R.string.label_posted_in_header, "")
          // Only published stories get the highlight colour, a full-opacity title and a click
          // target; unpublished ones are dimmed to 50% and their listener is cleared.
          if (postTable.story.published) {
            appendText(postTable.story.name) { colorRes(R.color.brasarel_secondary) }
          } else {
            appendText(postTable.story.name)
          }
        }
        storyTitle?.alpha = if (postTable.story.published) 1.0f else 0.5f
        if (postTable.story.published) {
          // The channel is resolved on the first tap. A channel id of zero or below falls back to
          // the SDK's active channel.
          val channelId = lazy { postTable.channel.takeIf { it > 0 } ?: Brasarel.activeChannel }
          storyTitle?.setOnClickListener {
            itemView.findNavController().navigate(
              Deeplinks.Stories.Story(
                channelId = channelId.value,
                storyId = postTable.story.id,
                title = itemView.context.getString(R.string.label_menu_feed),
              )
            )
          }
        } else {
          // Clearing the listener matters because the view is reused, and a listener from an
          // earlier published post would otherwise remain.
          storyTitle?.setOnClickListener(null)
        }

        // Subclass binding runs after the shared views are set up, with the version-checked
        // translation and the media playback info.
        bind(postTable, postContent, reactions, translation, mediaInfo)
        // Tags are limited to four lines, and tag taps go out through `onAction` rather than the
        // delegate.
        tags?.setTags(
          tags = postTable.tags,
          lines = 4,
          onClick = { tag ->
            onAction.invoke(Action.OnTagClick(tag))
          }
        )
      }
    }
  }

  // Until the layout is inflated, the binding is kept and run later.
  override fun bind(data: Any?) {
    if (isInflated) {
      // A post arriving before inflation replaces any earlier pending call, so only the latest
      // data is bound later.
      _bind(data)
    } else {
      bindFunction = { _bind(data) }
    }
  }

  // Enlarges the touch area vertically through the parent's touch delegate.
  fun View.increaseHitRect() {
    // Posting to the view's queue delays the work until after layout, so `getHitRect` returns the
    // real bounds in the parent's coordinates.
    post {
      val delegateArea = Rect().let {
        getHitRect(it)
        // The rectangle grows by 50 pixels above and below. A 40-pixel-tall button at top 100 gets
        // a touch area from 50 to 190.
        it.top -= 50
        it.bottom += 50
        it
      }
      (parent as View).touchDelegate = TouchDelegate(delegateArea, this)
    }
  }

}
