/*
 * Fills the included user header from a post, and hides the header when the post's options say not
 * to show the author.
 */
package io.brasarel.app.ui.adapter.util

import androidx.core.view.isGone
import coil.load
import coil.transform.CircleCropTransformation
import io.kit.base.glide.textImage
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.sdk.data.db.tables.PostTable

fun IncludeUserHeaderBinding.bind(post: PostTable) = with(post) {
    // Without an author image, a text image is made from the author name. If there is no author,
    // it is made from an empty string.
    val imageUrl = author?.image ?: (author?.name ?: "").textImage()
    cardAuthorAvatar.load(imageUrl) { transformations(CircleCropTransformation()) }
    cardAuthorName.text = author?.name
    cardAuthorPostedIn.text = spanned(root.context) {
        // The label resource gets an empty format argument, and the story name follows in the
        // teaser colour.
        appendRes(R.string.label_posted_in_header, "")
        appendText(story.name) { colorRes(R.color.brasarel_teaser) }
    }
    cardAuthorPostedTime.text = DateFormatter.formatCardDate(root.context, post.updatedAt)
    // The fields above are still filled even when the header ends up gone.
    root.isGone = !options.showAuthor
}
