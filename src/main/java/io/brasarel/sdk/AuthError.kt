/*
 * Deprecated base for auth errors; it forwards the message, description resource and cause to
 * CoreError.
 */
package io.brasarel.sdk

@Deprecated("")
open class AuthError(
    message: String,
    description: Int,
    origin: Throwable?
) : CoreError(
    message = message,
    description = description,
    origin = origin
)
