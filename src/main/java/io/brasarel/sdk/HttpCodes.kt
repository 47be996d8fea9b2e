package io.brasarel.sdk

/** Looks up the standard reason phrase of an HTTP status code. */
internal object HttpCodes {
    private val titles = mapOf(
        300 to "Multiple Choices", 301 to "Moved Permanently", 302 to "Found", 303 to "See Other",
        304 to "Not Modified", 307 to "Temporary Redirect", 308 to "Permanent Redirect",
        400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden", 404 to "Not Found",
        405 to "Method Not Allowed", 408 to "Request Timeout", 409 to "Conflict", 410 to "Gone",
        413 to "Payload Too Large", 415 to "Unsupported Media Type", 429 to "Too Many Requests",
        500 to "Internal Server Error", 501 to "Not Implemented", 502 to "Bad Gateway",
        503 to "Service Unavailable", 504 to "Gateway Timeout"
    )

    operator fun get(code: Int): HttpCode {
        val title = titles[code] ?: "HTTP $code"
        return HttpCode(code, title, "$code $title")
    }
}

/** A download answered with a status other than 2xx; message is the error body. */
internal class HttpFailure(val httpCode: HttpCode, message: String) :
    Exception("${httpCode.description}: $message")
