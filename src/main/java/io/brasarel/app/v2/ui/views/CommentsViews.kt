/*
 * Shows a post's comment preview: its first top-level comment, up to two of that comment's
 * replies, and a single action row underneath. The host assigns the callback properties and calls
 * setComments, which fills the three reused row bindings through the bind extension and picks what
 * the action row does. Each row wires its own clicks for author, like, reply, long press,
 * edit/delete and attachment, either to those callbacks or straight to navigation. The demo flag
 * from the last setComments call decides whether like and reply buttons are shown.
 */
package io.brasarel.app.v2.ui.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.databinding.LiCommentContentBinding
import io.brasarel.app.databinding.NewsCardCommentsBinding
import io.brasarel.app.ui.gallery.ImageViewerFragmentArgs
import io.brasarel.app.ui.gallery.Picture
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.android.dpI
import io.brasarel.app.v2.presentation.ui.comments.formatComment
import io.brasarel.app.v2.utils.applyPaddings
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTable.PostComment
import io.brasarel.video_player.VideoPlayerActivity
import io.brasarel.video_player.VideoPlayerActivityArgs

class CommentsViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Read by bind, so _setComments must store it before binding any row.
   */
  private var isDemo: Boolean = true

  /**
   * Callbacks default to no-ops. Listeners read these properties when clicked, so reassigning one
   * later still takes effect on rows already bound.
   */
  var onCommentAuthorClick: (PostComment) -> Unit = {}
  var onCommentLikeClick: (PostComment) -> Unit = {}
  var onCommentReplyClick: (PostComment) -> Unit = {}
  var onShowMoreRepliesClick: (PostComment) -> Unit = {}
  var onDeleteClick: (PostComment) -> Unit = {}
  var onShowMoreCommentsClick: () -> Unit = {}
  var onAddCommentClick: () -> Unit = {}
  var onCommentLongClick: (View, PostComment) -> Unit = { _, _ -> }

  private var bindFunction: (() -> Unit) = {}
  private var binding: NewsCardCommentsBinding? = null
  private var isInflated: Boolean = false

  /**
   * Tapping the whole card or any of the three rows opens the full comment list, unless a child
   * view handles the click first.
   */
  init {
    binding = NewsCardCommentsBinding.inflate(LayoutInflater.from(context), this, true)
    orientation = VERTICAL

    binding!!.root.setOnClickListener {
      onShowMoreCommentsClick()
    }
    binding!!.comment1.root.setOnClickListener {
      onShowMoreCommentsClick()
    }
    binding!!.comment2.root.setOnClickListener {
      onShowMoreCommentsClick()
    }
    binding!!.comment3.root.setOnClickListener {
      onShowMoreCommentsClick()
    }

    isInflated = true
  }

  /**
   * Hides the whole card when the post has no top-level comment; otherwise binds rows 1–3 and
   * configures the action row.
   */
  private fun _setComments(post: PostTable, isDemo: Boolean, userId: Long) {
    val binding = this.binding ?: return
    this.isDemo = isDemo
    // Only the first comment with no parent is previewed, in list order.
    val topComment = post.comments.find { it.parentId == null }
    if (topComment == null) {
      binding.root.visibility = View.GONE
      return
    }

    binding.root.visibility = View.VISIBLE

    // Replies come from the loaded comments list, so fewer may be shown than topComment.replies
    // reports.
    val replies = post.comments.filter { it.parentId == topComment.id }
    binding.comment1.bind(topComment, false, userId)

    // With one loaded reply, comment2 is visible and comment3 is gone; with none, both are gone.
    binding.comment2.root.visibility = if (replies.size >= 1) View.VISIBLE else View.GONE
    binding.comment3.root.visibility = if (replies.size >= 2) View.VISIBLE else View.GONE

    replies.getOrNull(0)?.let { binding.comment2.bind(it, true, userId) }
    replies.getOrNull(1)?.let { binding.comment3.bind(it, true, userId) }

    binding.showMoreAction.visibility = View.VISIBLE

    // The action row has three cases, checked in order. With more than two replies it offers more
    // replies, indented 32dp. Otherwise, if commentsCount exceeds the rows shown, it offers more
    // comments (for example, 5 > 2 + 1). Otherwise it offers to add a comment.
    if (topComment.replies > 2) {
      binding.showMoreAction.applyPaddings(32.dpI)
      binding.showMoreAction.setText(R.string.comments_show_more_replies)
      binding.showMoreAction.setOnClickListener {
        onShowMoreRepliesClick(topComment)
      }
      return
    }

    if (post.commentsCount > replies.size + 1) {
      binding.showMoreAction.applyPaddings(0.dpI)
      binding.showMoreAction.setText(R.string.comments_show_more_comments)
      binding.showMoreAction.setOnClickListener {
        onShowMoreCommentsClick()
      }
      return
    }

    binding.showMoreAction.applyPaddings(0.dpI)
    binding.showMoreAction.setText(R.string.comments_add_a_comment)
    binding.showMoreAction.setOnClickListener {
      onAddCommentClick()
    }
  }

  /**
   * Every listener and visibility is set again on each call, so a reused row never keeps the
   * previous comment's handlers.
   */
  fun LiCommentContentBinding.bind(comment: PostComment, isReply: Boolean, userId: Long) {
    // Local copies captured by the like listener and updated optimistically on each tap. They are
    // not written back to the comment, so rebinding shows the model values again.
    var likesCount = comment.likes.toInt()
    var liked = comment.liked

    root.visibility = View.VISIBLE

    avatar.loadCircleAvatar(comment.author.name, comment.author.avatar)
    avatar.setOnClickListener { onCommentAuthorClick(comment) }

    text.text =
        formatComment(
            root.context, comment.author.id, comment.author.name, comment.text, comment.contentUpdatedAt)
    LinkUtil.applyAll(text)

    posted.text = DateFormatter.formatCommentTime(context, comment.createdAt)
    likes.text =
        context.resources.getQuantityString(R.plurals.comments_likes, likesCount, likesCount)

    like.setImageResource(
        if (liked) R.drawable.ic_comment_thumb_up_checked
        else R.drawable.ic_comment_thumb_up_unchecked)

    // Replies are indented 32dp. The indent is reset to 0 for top comments because rows are
    // reused.
    root.setPadding(
        if (isReply) 32.dpI else 0.dpI, root.paddingTop, root.paddingRight, root.paddingBottom)

    like.setOnClickListener {
      onCommentLikeClick(comment)
      // Example: 4 likes, not liked; a tap shows 5 and the checked icon, and a second tap returns
      // to 4.
      likesCount = if (liked) likesCount - 1 else likesCount+1
      liked = !liked
      like.setImageResource(
          if (liked) R.drawable.ic_comment_thumb_up_checked
          else R.drawable.ic_comment_thumb_up_unchecked)
      likes.text =
          context.resources.getQuantityString(R.plurals.comments_likes, likesCount, likesCount)
    }
    // INVISIBLE rather than GONE keeps the row layout the same in demo mode.
    like.visibility = if (isDemo) View.INVISIBLE else View.VISIBLE
    reply.visibility = if (isDemo) View.INVISIBLE else View.VISIBLE
    reply.setOnClickListener { onCommentReplyClick(comment) }

    root.setOnLongClickListener {
      onCommentLongClick(it, comment)
      true
    }

    // Only the comment's author sees the edit button; the popup is built for every row either way.
    edit.visibility = if (comment.author.id == userId) View.VISIBLE else View.GONE

    val popupMenu = PopupMenu(edit.context, edit)
    // Menu item ids reuse the string resource ids, so the click handler can match on them.
    popupMenu.menu.add(0, R.string.comments_edit, 0, R.string.comments_edit)
    popupMenu.menu.add(0, R.string.comments_popup_delete, 0, R.string.comments_popup_delete)

    popupMenu.setOnMenuItemClickListener { item ->

      when (item.itemId) {
        R.string.comments_edit -> {
          edit.findNavController()
              .navigate(Deeplinks.Comments.Edit(comment.storyId, comment.postId, comment.id))
        }
        // The comment is deleted only after the user confirms; Cancel just closes the dialog.
        R.string.comments_popup_delete -> {
          // delete comment
          val dialog =
              AlertDialog.Builder(edit.context)
                  .setTitle(R.string.dialog_confirm_title)
                  .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.cancel() }
                  .setPositiveButton(R.string.action_yes) { _, _ -> onDeleteClick(comment) }
          dialog.show()
        }
      }
      true
    }

    edit.setOnClickListener { popupMenu.show() }

    // Only the first attachment is shown, and an image takes precedence over a video.
    val attachment = comment.attachments?.getOrNull(0)
    var attachImageVideo: String? = null
    val image = attachment?.image
    val video = attachment?.video
    if (image != null) {
      attachmentImage.visibility = VISIBLE
      attachmentImage.setAttachment(
          thumb = image.thumb,
          uri = image.url,
          ratio = "${image.width}:${image.height}",
          isVideo = false)
      attachmentImage.setOnClickListener {
        var picture =
            Picture(
                id = image.id,
                width = image.width,
                height = image.height,
                thumb = image.thumb ?: "",
                url = image.url)
        root.findNavController()
            .navigate(R.id.screen_gallery, ImageViewerFragmentArgs(arrayOf(picture)).toBundle())
      }
    } else if (video != null) {
      // A blank video URL is treated as not yet playable, so tapping shows a processing toast
      // instead of opening the player.
      attachImageVideo = video.url.takeIf { it.isNotBlank() }

      attachmentImage.visibility = VISIBLE
      attachmentImage.setAttachment(
          thumb = video.thumb,
          uri = video.url,
          ratio = "${video.width}:${video.height}",
          isVideo = true)
      if (attachImageVideo == null) {
        attachmentImage.setOnClickListener {
          Toast.makeText(context, "Videos is processing", Toast.LENGTH_SHORT).show()
        }
      } else {
        attachmentImage.setOnClickListener {
          // Non-null here, because this listener is set only in the branch where the URL is
          // present.
          val videoArgs = attachImageVideo
          val bundle =
              VideoPlayerActivityArgs(
                      videoUrl = videoArgs!!,
                      previewUrl = video.thumb,
                      postId = comment.postId,
                      storyId = comment.storyId,
                      channelId = Brasarel.getActiveChannel())
                  .toBundle() // Navigation to Video player

          // Video opens in its own activity with the args bundle as extras, while images go
          // through the navigation graph.
          val intent = Intent(root.context, VideoPlayerActivity::class.java)
          intent.putExtras(bundle)
          root.context.startActivity(intent)
        }
      }
    } else {
      attachmentImage.visibility = GONE
    }
  }

  /**
   * Public entry point; when the view is inflated it renders right away through _setComments.
   */
  fun setComments(post: PostTable, isDemo: Boolean, userId: Long) {
    if (isInflated) _setComments(post, isDemo, userId)
    else bindFunction = { _setComments(post, isDemo, userId) }
  }
}
