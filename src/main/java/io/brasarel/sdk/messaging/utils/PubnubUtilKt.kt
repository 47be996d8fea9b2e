/*
 * Converts a PubNubException into an EndpointResponse failure.
 */
package io.brasarel.sdk.messaging.utils

import com.pubnub.api.PubNubException
import java.io.IOException

fun <Output> PubNubException.failure(): EndpointResponse.Failure<Output> {
    return when (statusCode) {
        // Status code 0 is reported as a bare IOException instead of this exception.
        0 -> EndpointResponse.failure(IOException())
        else -> EndpointResponse.failure(this)
    }
}
