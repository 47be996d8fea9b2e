/*
 * Describes contact emails as string resource ids for the address, subject and body, so callers
 * resolve the text through Android resources. contactUs is the only instance.
 */
package io.brasarel.app.configs

import androidx.annotation.StringRes
import io.brasarel.app.R

object Emails {

    interface Email {
        @get:StringRes
        val emailResId: Int

        @get:StringRes
        val subjectResId: Int

        @get:StringRes
        val bodyResId: Int
    }

    val contactUs: Email = object : Email {
        override val emailResId: Int = R.string.emails_contacu_us_email
        override val subjectResId: Int = R.string.emails_contacu_us_subject
        override val bodyResId: Int = R.string.emails_contacu_us_body
    }
}
