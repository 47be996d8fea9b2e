// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api

import com.pubnub.api.crypto.CryptoModule

/**
 * Client settings. origin is the base URL of the stand-in server (stubs/java/io/brasarel/stubserver),
 * by default the system property "pubnub.origin", else "brasarel.api.host" (the app's API host
 * setting), so one setting points both at the same local server.
 */
class PNConfiguration(var userId: UserId) {
    var authKey: String = ""
    var publishKey: String = ""
    var subscribeKey: String = ""
    var suppressLeaveEvents: Boolean = false
    var cipherKey: String = ""
    var cryptoModule: CryptoModule? = null
    var origin: String = System.getProperty("pubnub.origin") ?: System.getProperty("brasarel.api.host") ?: ""
    var subscribeTimeoutSeconds: Int = 20
}
