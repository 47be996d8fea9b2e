/*
 * Formats a comment count into an optional TextView and shows or hides it by a flag.
 */
package io.brasarel.app.v2.presentation.ui

import android.widget.TextView
import io.brasarel.app.R
import io.brasarel.app.utils.visible

interface ICommentViewHolder {
    val tvComments: TextView?

    fun bindComments(enabled: Boolean, count: Int) {
        // Each step is skipped when tvComments is null.
        tvComments?.text = tvComments?.run {
            resources?.getString(
                R.string.comments_count, count
            )
        }
        tvComments?.visible(enabled)
    }
}
