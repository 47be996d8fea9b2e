/*
 * Analytics event named "iam" that describes an in-app message, its two buttons and the button the
 * user chose. toBundle flattens all of it into string parameters.
 */
package io.brasarel.analytics

import android.os.Bundle

import androidx.core.os.bundleOf

class InAppMessageEvent(
    private val id: Long,
    private val title: String,
    private val message: String,
    private val primary: ActionType,
    private val primaryExtra: String?,
    private val secondary: ActionType,
    private val secondaryExtra: String?,
    private val action: UserAction
) : UserEvent("iam") {

    /**
     * Text fields are cut by trimTo(99), so each value is at most 99 characters. For example, a
     * 120-character title becomes 95 characters plus "...". A null extra is sent as "[empty]".
     */
    override fun toBundle(): Bundle = bundleOf(
        "iam_id" to "$id",
        "iam_title" to title.trimTo(99),
        "iam_message" to message.trimTo(99),
        "iam_primary_action" to primary.param,
        "iam_primary_extra" to (primaryExtra?.trimTo(99) ?: "[empty]"),
        "iam_secondary_action" to secondary.param,
        "iam_secondary_extra" to (secondaryExtra?.trimTo(99) ?: "[empty]"),
        "iam_action" to action.param
    )

    enum class ActionType(val param: String) {

        Close("cancel"), Link("link"), Other("other");
    }

    enum class UserAction(val param: String) {

        Primary("primary"), Secondary("secondary");
    }
}
