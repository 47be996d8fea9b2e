// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api

/** A failed call; statusCode is the HTTP status of the stand-in server, 0 when none came back. */
class PubNubException(
    val errorMessage: String? = null,
    val statusCode: Int = 0,
    cause: Throwable? = null
) : Exception(errorMessage, cause)
