// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.enums

enum class PNStatusCategory {
    PNUnknownCategory,
    PNAcknowledgementCategory,
    PNAccessDeniedCategory,
    PNBadRequestCategory,
    PNConnectedCategory,
    PNReconnectedCategory,
    PNDisconnectedCategory,
    PNUnexpectedDisconnectCategory,
}
