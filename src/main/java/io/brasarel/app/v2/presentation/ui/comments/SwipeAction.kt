package io.brasarel.app.v2.presentation.ui.comments

import io.brasarel.app.R as AppResources
import io.brasarel.app.utils.android.dpI

/**
 * Define as chamadas de ações de swipe dos comentários
 */
enum class SwipeAction(
    val drawable: Int,
    val color: Int,
    val threshold: Int,
) {
    /**
     * Thresholds rise in 64 dp steps: 0, 64, 128, 192. getDpI converts each once, when the enum is
     * first loaded.
     */
    None(
        AppResources.drawable.ic_comment_none,
        AppResources.color.swipe_menu_reply,
        0.dpI,
    ),

    Reply(
        AppResources.drawable.ic_comment_reply,
        AppResources.color.swipe_menu_reply,
        64.dpI,
    ),

    Edit(
        AppResources.drawable.ic_comment_edit,
        AppResources.color.swipe_menu_edit,
        128.dpI,
    ),

    Delete(
        AppResources.drawable.ic_comment_delete,
        AppResources.color.swipe_menu_delete,
        192.dpI,
    ),
}
