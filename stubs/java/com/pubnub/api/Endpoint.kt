// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api

import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus

/** One request: sync() blocks and throws PubNubException; async() calls back on a worker thread. */
abstract class Endpoint<Input, Output> internal constructor(internal val pubnub: PubNub) {

    internal abstract fun call(): Output

    internal open val affectedChannels: List<String> = emptyList()

    @Throws(PubNubException::class)
    fun sync(): Output? = call()

    fun async(callback: (result: Output?, status: PNStatus) -> Unit) {
        pubnub.executor.execute {
            val (result, status) = try {
                call() to PNStatus(PNStatusCategory.PNAcknowledgementCategory, false, 200, null, affectedChannels)
            } catch (e: PubNubException) {
                null to PNStatus(PubNub.categoryOf(e), true, e.statusCode, e, PubNub.deniedChannels(e) ?: affectedChannels)
            }
            callback(result, status)
        }
    }

    override fun toString(): String = "${javaClass.simpleName}$affectedChannels"
}
