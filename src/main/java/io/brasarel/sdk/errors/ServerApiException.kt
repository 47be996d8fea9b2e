/*
 * Open IOException subclass for server-side API errors, whose message defaults to an empty string.
 */
package io.brasarel.sdk.errors

import java.io.IOException

open class ServerApiException(message: String = ""): IOException(message)
