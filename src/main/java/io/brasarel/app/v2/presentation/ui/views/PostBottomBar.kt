/*
 * Bottom bar of a post card with a reaction counter, a comment counter and a more/share icon. init
 * inflates the layout into this view and hides both counters until a setter shows them. Clicks go
 * through the replaceable lambda properties. setTheme stores the dark flag that setReaction reads
 * later, and setReaction overrides the text colour and icon that setTheme applied to the reaction
 * view. Calling setTheme before setReaction keeps the two in step.
 */
package io.brasarel.app.v2.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.brasarel.app.R
import io.brasarel.app.ui.adapter.util.icon
import io.brasarel.app.ui.adapter.util.title
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.utils.applyCompoundDrawables
import io.brasarel.app.v2.utils.applyCompoundDrawablesWithSizes
import io.brasarel.app.v2.utils.setTextColorRes
import io.brasarel.sdk.data.db.tables.ReactionsTable

class PostBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read by setReaction to choose its text colour and default icon.
     */
    private var dark = false

    private val tvReactions: TextView
    private val tvComments: TextView
    private val imActions: ImageView

    /**
     * No-op defaults. The listeners read these properties at click time, so reassigning them after
     * init takes effect.
     */
    var onReactionClick: (v: View) -> Unit = {}
    var onCommentsClick: (v: View) -> Unit = {}
    var onShareClick: (v: View) -> Unit = {}

    init {
        inflate(context, R.layout.view_post_bottom_bar, this)
        tvReactions = findViewById(R.id.tvReaction)
        tvComments = findViewById(R.id.tvComments)
        // An ImageView with the id tvShare, shown by setTheme as the "more" icon.
        imActions = findViewById(R.id.tvShare)

        // Stays hidden until setCommentCount or setReaction is called with enabled true.
        tvReactions.visibility = View.GONE
        tvComments.visibility = View.GONE

        tvReactions.setOnClickListener {
            onReactionClick(it)
        }

        tvComments.setOnClickListener {
            onCommentsClick(it)
        }

        imActions.setOnClickListener {
            onShareClick(it)
        }
    }

    fun setCommentCount(count: Int, enabled: Boolean) {
        tvComments.visible(enabled)
        // The count is set even when the view is hidden.
        tvComments.text = context.getString(R.string.comments_count, count)
    }

    fun setReaction(reactions: ReactionsTable.Reactions, enabled: Boolean) {
        tvReactions.visible(enabled)

        // In dark mode the text is white here, while setTheme uses app_light_00.
        val textColor = if (dark) R.color.white else R.color.app_dark_20
        // Shows the title of the user's own reaction, or the default string when there is none.
        tvReactions.setText(reactions.own?.title ?: R.string.reactions_you_like)
        tvReactions.setTextColorRes(textColor)

        if (reactions.own != null) {
            // The own-reaction icon is drawn at size 16, the default thumb icon at 14.
            tvReactions.applyCompoundDrawablesWithSizes(reactions.own.icon to 16)
        } else {
            val drawable =
                if (dark) R.drawable.ic_card_thumb_up_light else R.drawable.ic_card_thumb_up_dark

            tvReactions.applyCompoundDrawablesWithSizes(drawable to 14)
        }
    }

    fun setTheme(dark: Boolean) {
        this.dark = dark

        tvReactions.setTextColorRes(if (dark) R.color.app_light_00 else R.color.app_dark_20)
        tvReactions.applyCompoundDrawables(if (dark) R.drawable.ic_card_thumb_up_light else R.drawable.ic_card_thumb_up_dark)

        tvComments.setTextColorRes(if (dark) R.color.app_light_00 else R.color.app_dark_20)
        tvComments.applyCompoundDrawables(if (dark) R.drawable.ic_card_comment_light else R.drawable.ic_card_comment_dark)

        imActions.setImageResource(if (dark) R.drawable.ic_card_more else R.drawable.ic_card_more_dark)
    }
}
