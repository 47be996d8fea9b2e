package io.brasarel.app.ui.chat.suggestions

import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.cell.CellVH
import io.brasarel.chat_ui.databinding.MentionSuggestionItemBinding
import io.brasarel.sdk.domain.entity.Member

/**
 * The range is handed back unchanged on click, so each suggestion reports the span it was built
 * for.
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

        // Reset on every bind so a recycled row never reports a previous member.
        binding.root.setOnClickListener {
            onClick(mention, destRange)
        }

    }
}
