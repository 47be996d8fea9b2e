package io.brasarel.sdk.net.common.exeptions

import java.io.IOException

/** An HTTP error answer: status code and reason phrase. */
open class HttpError(val code: Int, message: String) : IOException(message)
