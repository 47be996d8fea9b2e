/*
 * Callback contract that PubnubCallback uses to pass on deserialized chat changes and
 * unexpected-disconnect statuses.
 */
package io.brasarel.sdk.messaging.common

import com.pubnub.api.models.consumer.PNStatus

import io.brasarel.sdk.model.MessageChange

interface IPubnubMessageHendler {

    fun onChangeReceived(change: MessageChange)

    fun onConnectionProblem(status: PNStatus)
}
