/*
 * Footer cell for the news list that hands its binding and action callback to NewsCell and ignores
 * whatever data it is given.
 */
package io.brasarel.app.ui.adapter.indicators

import io.brasarel.app.databinding.ListItemFooterBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsCell

class LoadingVH(
    private val binding: ListItemFooterBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit,
) : NewsCell(binding, onAction) {

    override fun bind(data: Any?) {
        // nothing to bind for the loading footer
    }
}
