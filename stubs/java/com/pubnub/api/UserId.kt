// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api

data class UserId(val value: String)
