/*
 * Defines the "sign_up" event; its Bundle starts out empty.
 */
package io.brasarel.app.analytic.events.user

import android.os.Bundle
import io.brasarel.app.analytic.core.Event

class SignUpEvent : Event("sign_up") {

    override fun buildParams(): Bundle {
        return Bundle()
    }

}
