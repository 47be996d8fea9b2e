/*
 * Models the main screen's popup state as one optional Popup, so at most one review prompt,
 * sign-in dialog, in-app message or tooltip is held at a time.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.iam.domain.model.InAppMessage

internal data class MainFragmentState(val popup: Popup? = null) {

    // Nullable represent there's no popup
    sealed class Popup {

        object InAppReviewPopup : Popup()

        object SignInDialog : Popup()

        /**
         * A plain class rather than a data class, so two instances compare by identity even when
         * they wrap the same message.
         */
        internal class InAppMessagePopup(val message: InAppMessage) : Popup()

        internal sealed class Tooltip : Popup() {

            object ChannelSwitcherTooltip : Tooltip()

            object DashboardTooltip : Tooltip()

            object FeedTabTooltip : Tooltip()

            object ProfileTabTooltip : Tooltip()

            object ChatTabTooltip : Tooltip()

            object Stories1TabTooltip : Tooltip()

            object Stories2TabTooltip : Tooltip()

            object PinnedTabTooltip : Tooltip()

        }

    }

}
