package io.brasarel.sdk.util

import java.io.IOException

/** An HTTP error answer: status code and the body as text. */
open class HttpError(val code: Int, val response: String) : IOException("HTTP $code: $response")
