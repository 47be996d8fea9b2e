// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.models.consumer.presence

import com.google.gson.JsonElement

data class PNSetStateResult(val state: JsonElement)
