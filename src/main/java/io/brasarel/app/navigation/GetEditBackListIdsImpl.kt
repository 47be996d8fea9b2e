/*
 * Supplies the editor with an ordered list of two navigation ids: main and story details.
 */
package io.brasarel.app.navigation

import io.brasarel.app.R
import io.brasarel.editor.ui.GetEditBackListIds

class GetEditBackListIdsImpl : GetEditBackListIds {
    override fun invoke(): List<Int> = listOf(
        R.id.main,
        R.id.screen_story_details
    )
}
