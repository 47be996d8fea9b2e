package io.brasarel.sdk.util

/**
 * HttpError that Call.await throws for any unsuccessful status outside 400–499, carrying the
 * response body text.
 */
class HttpServerError(code: Int, response: String) : HttpError(code, response)
