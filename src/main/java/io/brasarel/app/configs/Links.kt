/*
 * Names fixed links as string resource ids behind a small Link interface, so callers resolve the
 * URLs through Android resources. Three instances cover terms, privacy and password reset.
 */
package io.brasarel.app.configs

import androidx.annotation.StringRes
import io.brasarel.app.R

object Links {
    interface Link {
        @get:StringRes
        val resId: Int
    }

    val TERMS_OF_SERVICE: Link = object : Link {
        override val resId: Int = R.string.links_terms_of_servise
    }

    val PRIVACY_POLICY: Link = object : Link {
        override val resId: Int = R.string.links_privacy_policy
    }

    val FORGOT_PASSWORD: Link = object : Link {
        override val resId: Int = R.string.links_forgot_password
    }
}
