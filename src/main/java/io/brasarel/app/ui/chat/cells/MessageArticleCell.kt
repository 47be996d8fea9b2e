/*
 * Builds the incoming and outgoing chat cells for a message with an attached article. Both cells
 * bind the shared message views, then the article through bindArticle, and route every long press
 * to onLongClick. The incoming cell also binds the author avatar and name when the state asks for
 * the user. The outgoing cell also shows the read status. messageArticleCells is the public entry
 * point that returns both cells.
 */
package io.brasarel.app.ui.chat.cells

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentArticleBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

/**
 * Expects the container's first child to be the article attachment layout and binds it. A click on
 * the card calls onArticleClick with false, and a click on the preview calls it with true.
 */
private fun bindArticle(
  root: View,
  container: ViewGroup,
  article: Post.Article,
  onArticleClick: (Post.Article, Boolean) -> Unit
) {
  IncludeAttachmentArticleBinding.bind(container.getChildAt(0)).also {
    AttachmentBinding.ArticleBinding(it).bind(article)
    it.root.setOnClickListener { _ -> onArticleClick(article, false) }
    // Long presses on the card and preview are passed to the root view, so they reach the same
    // onLongClick handler that bind sets on root.
    it.root.setOnLongClickListener { _ -> root.performLongClick() }
    it.preview.setOnClickListener { _ -> onArticleClick(article, true) }
    it.preview.setOnLongClickListener { _ -> root.performLongClick() }
  }
}

private fun inMessageArticleCell(
  onUserClick: (Member) -> Unit,
  onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
  onArticleClick: (Post.Article, Boolean) -> Unit
): Cell<MessageCell> = cell(inMessageArticleSelector) {
  on(inArticleOn)
  create(inArticleCreate)
  // The bound cell is destructured in component order into the message, its article, and the
  // display state.
  bind { vh, (message, article, state), _, _ ->
    authorAvatar.bindAuthor(authorName, message.author, state.showUser, onUserClick)

    root.bindMessage(text, published, reactions, message.text, message.created, message.reactions)
    bindArticle(root, container, article, onArticleClick)

    // The listeners are set again on every bind so they capture the current view holder and
    // message. Returning true consumes the long press.
    root.setOnLongClickListener { onLongClick(vh, message); true }
    text.setOnLongClickListener { onLongClick(vh, message); true }
  }
}

fun messageArticleCells(
  onUserClick: (Member) -> Unit,
  onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
  onArticleClick: (Post.Article, Boolean) -> Unit
): List<Cell<MessageCell>> = listOf(
  inMessageArticleCell(onUserClick, onLongClick, onArticleClick),
  outMessageArticleCell(onLongClick, onArticleClick)
)

private fun outMessageArticleCell(
  onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
  onArticleClick: (Post.Article, Boolean) -> Unit
): Cell<MessageCell> = cell(outMessageArticleSelector) {
  on(outArticleOn)
  create(outArticleCreate)
  // The outgoing cell ignores the third component, because it shows no author.
  bind { vh, (message, article), _, _ ->
    root.bindMessage(text, published, reactions, message.text, message.created, message.reactions)
    bindArticle(root, container, article, onArticleClick)

    // Shows whether the message has been seen.
    status.bindReadStatus(message.isSeen)

    root.setOnLongClickListener { onLongClick(vh, message); true }
    text.setOnLongClickListener { onLongClick(vh, message); true }
  }
}
