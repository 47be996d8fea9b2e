/*
 * Client API error whose message joins one line for each field error, built from its key and
 * message.
 */
package io.brasarel.sdk.v2.common.exceptions

import io.brasarel.sdk.errors.ClientApiException

class FieldValidationException(val errors: List<FieldError>) :
    ClientApiException(errors.joinToString {
        "Error at ${it.key}, ${it.message}\n"
    }) {

    data class FieldError(val key: String, val code: String, val message: String)
}
