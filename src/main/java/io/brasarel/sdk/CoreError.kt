package io.brasarel.sdk

import androidx.annotation.StringRes
import java.io.IOException

/**
 * An SDK error with a localisable description (a string resource); an IOException, so it travels
 * through OkHttp and the error handlers like the other API errors.
 */
open class CoreError(
    message: String?,
    @StringRes val description: Int,
    origin: Throwable?
) : IOException(message, origin) {
    constructor(text: String, @StringRes resString: Int) : this(text, resString, null)
}
