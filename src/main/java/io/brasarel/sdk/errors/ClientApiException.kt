/*
 * Abstract IOException base for client-side API errors, whose message defaults to an empty string.
 */
package io.brasarel.sdk.errors

import java.io.IOException

abstract class ClientApiException(message: String = ""): IOException(message)
