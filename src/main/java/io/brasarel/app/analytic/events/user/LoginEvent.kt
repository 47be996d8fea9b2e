/*
 * Builds the "login" event, sending the numeric user id and the demo flag as the text "true" or
 * "false".
 */
package io.brasarel.app.analytic.events.user

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class LoginEvent(val userId: Long, val demo: Boolean) : Event("login") {

    override fun buildParams(): Bundle {
        return bundleOf("user_id" to userId, "user_demo" to demo.toString())
    }

}
