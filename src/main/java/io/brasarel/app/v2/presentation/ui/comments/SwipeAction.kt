/*
 * Pairs each comment swipe action with its icon, colour resource and a threshold built with dpI
 * from 0, 64, 128 and 192, rising from None to Delete.
 */
package io.brasarel.app.v2.presentation.ui.comments

import io.brasarel.app.R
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
     * None reuses Reply's colour and has a zero threshold.
     */
    None(
        R.drawable.ic_comment_none,
        R.color.swipe_menu_reply,
        0.dpI,
    ),

    Reply(
        R.drawable.ic_comment_reply,
        R.color.swipe_menu_reply,
        64.dpI,
    ),

    Edit(
        R.drawable.ic_comment_edit,
        R.color.swipe_menu_edit,
        128.dpI,
    ),

    Delete(
        R.drawable.ic_comment_delete,
        R.color.swipe_menu_delete,
        192.dpI,
    ),
}
