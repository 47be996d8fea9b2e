package io.brasarel.sdk.errors

/** The reason and message that the API gave for a failure. */
interface ApiFailure {
    val failure_reason: String
    val failure_message: String
}
