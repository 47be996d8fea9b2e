/*
 * Pairs an Android file Uri with three text fields that default to empty strings.
 */
package io.brasarel.sdk.messaging.internal.attachment

import android.net.Uri

data class PostAttachmentBody(
        val fileUri: Uri,
        val headline: String = "",
        val caption: String = "",
        val message: String = ""
)
