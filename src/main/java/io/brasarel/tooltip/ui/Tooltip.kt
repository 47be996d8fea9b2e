/*
 * Lists the tooltips, each tying a preference key to a string resource. By default setShown stores
 * true under that key through TooltipManager.setShown, and applyStyle returns the builder
 * unchanged. TooltipManager.showTooltip runs applyStyle on its builder just before show, so only
 * ChannelSwitcher gets a rectangle highlight.
 */
package io.brasarel.tooltip.ui

import android.content.Context
import io.kit.ui.R
import org.koin.core.component.KoinComponent
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

enum class Tooltip(
    val key: String,
    val tooltip: Int,
    val setShown: () -> Unit = { TooltipManager.setShown(key) },
    val applyStyle: MaterialShowcaseView.Builder.() -> MaterialShowcaseView.Builder = { this },
) : KoinComponent {

    // Each key names a SharedPreferences entry, so keys must stay distinct or two tooltips would
    // share one shown flag.
    Feed(key = "tooltip_feed", tooltip = R.string.tooltips_feed),
    Stories1(
        key = "tooltip_stories_1",
        tooltip = R.string.tooltips_stories,
    ),
    Stories2(
        key = "tooltip_stories_2",
        tooltip = R.string.tooltips_stories2,
    ),
    Pinned(
        key = "tooltip_pinned",
        tooltip = R.string.tooltips_pinned,
    ),
    Dashboard(
        key = "tooltip_show_editorial_dashboard",
        tooltip = R.string.tooltips_dashboard,
    ),
    ChannelSwitcher(
        key = "tooltip_show_channel_switcher",
        tooltip = R.string.tooltips_channel_switcher,
        applyStyle = { withRectangleShape() }
    ),
    Chat(
        key = "tooltip_chat",
        tooltip = R.string.tooltips_chat,
    ),
    CompleteProfile(
        key = "tooltip_complete_profile_tab",
        tooltip = R.string.tooltips_profile
    );

    // Resolves the text for the given context, so a locale whose string is empty or
    // whitespace-only disables that tooltip.
    suspend fun isEnabled(context: Context): Boolean = context.getString(tooltip).isNotBlank()

}
