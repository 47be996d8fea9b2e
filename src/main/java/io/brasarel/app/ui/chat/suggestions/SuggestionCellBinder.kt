/*
 * Builds the list cell for one @mention suggestion and the diff callback for a list of such
 * suggestions. The factory wraps a single binder object, and the cell builder inflates the item
 * layout and calls that binder on every bind. The binder shows the member's circular avatar and
 * name, and reports a tap with both the member and the text range the suggestion was created for.
 */
package io.brasarel.app.ui.chat.suggestions

import io.kit.base.glide.loadCircleAvatar
import androidx.recyclerview.widget.DiffUtil
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.CellVH
import io.brasarel.chat_ui.databinding.MentionSuggestionItemBinding
import io.brasarel.sdk.domain.entity.Member

/**
 * Runs once per bind with the inflated binding and the current pair. The holder, position and
 * payload list are accepted but not used.
 */
private class SuggestionCellBinder(
    private val onClick: (m:  Member, range: IntRange) -> Unit
) : (MentionSuggestionItemBinding, CellVH, Pair<Member, IntRange>, Int, List<*>) -> Unit {

    override fun invoke(
        binding: MentionSuggestionItemBinding,
        vh: CellVH,
        pair: Pair<Member, IntRange>,
        i: Int,
        sl: List<*>
    ) {

        val (mention, destRange) = pair

        binding.mentionSuggestionItemAvatar.loadCircleAvatar(mention.name, mention.avatar, true)

        binding.mentionSuggestionItemName.text = mention.name

        // The listener is replaced on every bind, so a recycled row reports the member and range
        // it shows now, not those of an earlier item.
        binding.root.setOnClickListener {
            onClick(mention, destRange)
        }

    }
}

/** One @mention suggestion row: the member with the text range a tap replaces. */
fun suggestionCell(onClick: (m: Member, range: IntRange) -> Unit): Cell<Pair<Member, IntRange>> {
    // A single binder instance serves every row the cell binds.
    val binder = SuggestionCellBinder(onClick)
    return Cell.Builder<Pair<Member, IntRange>, Pair<Member, IntRange>, MentionSuggestionItemBinding>(
        MentionSuggestionItemBinding::inflate
    ).apply {
        // Payloads can be null, so orEmpty hands the binder an empty list instead.
        bind { binding, vh, item, position, payloads -> binder(binding, vh, item, position, payloads.orEmpty()) }
    }.build()
}

/** Suggestions are the same row when they name the same member for the same range. */
fun suggestionDiffer(): DiffUtil.ItemCallback<Pair<Member, IntRange>> =
    object : DiffUtil.ItemCallback<Pair<Member, IntRange>>() {
        override fun areItemsTheSame(oldItem: Pair<Member, IntRange>, newItem: Pair<Member, IntRange>) =
            oldItem.first.id == newItem.first.id && oldItem.second == newItem.second

        // Compares the whole pair with equals. Any difference Member's equals detects makes the
        // row rebind.
        override fun areContentsTheSame(oldItem: Pair<Member, IntRange>, newItem: Pair<Member, IntRange>) =
            oldItem == newItem
    }
