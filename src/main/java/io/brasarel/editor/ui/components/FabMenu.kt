/*
 * Lists the entries of the expandable button's menu, each bundling resource IDs for its icon,
 * title, background color and tint.
 */
package io.brasarel.editor.ui.components

import io.brasarel.editor.ui.R

enum class FabMenu(val icon: Int, val title: Int, val color: Int, val tint: Int) {
    NewPost(
        icon = R.drawable.ic_editor_fab_post,
        title = R.string.brasarel_add_new_post,
        color = R.color.white,
        tint = R.color.brasarel_primary
    ),


    /**
     * Shown only when the clipboard holds a URL.
     */
    NewArticle(
        icon = R.drawable.ic_editor_fab_article,
        title = R.string.brasarel_add_new_article,
        color = R.color.white,
        tint = R.color.brasarel_primary,
    ),

    NewThread(
        icon = R.drawable.ic_editor_fab_thread,
        title = R.string.brasarel_add_new_thread,
        color = R.color.white,
        tint = R.color.brasarel_primary
    )

}
