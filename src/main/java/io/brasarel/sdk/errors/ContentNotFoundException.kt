/*
 * Concrete ClientException that also implements ApiFailure, so it carries a failure reason and
 * message alongside the HTTP code.
 */
package io.brasarel.sdk.errors

class ContentNotFoundException(
    httpCode: Int,
    override val failure_reason: String,
    override val failure_message: String
) : ClientException(httpCode), ApiFailure
