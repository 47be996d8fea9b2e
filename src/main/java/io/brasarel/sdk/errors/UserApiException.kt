package io.brasarel.sdk.errors

import androidx.annotation.StringRes
import io.brasarel.sdk.R

@get:StringRes
val UserApiException.localised: Int
    get() {
        // Exact code match only; any other code falls back to error_unknown_error.
        return when (this.code) {
            "story-item/url-uniqueness-conflict" -> {
                R.string.error_post_item_duplicate_url
            }
            else -> {
                R.string.error_unknown_error
            }
        }
    }

/** An API error that the user can act on, with the API's error code (e.g. "story-item/url-uniqueness-conflict"). */
class UserApiException(val code: String, message: String) : ClientApiException(message)
