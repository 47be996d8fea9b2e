package io.brasarel.sdk.util

/**
 * HttpError that Call.await throws for a 400–499 status, carrying the response body text.
 */
class HttpClientError(code: Int, response: String) : HttpError(code, response)
