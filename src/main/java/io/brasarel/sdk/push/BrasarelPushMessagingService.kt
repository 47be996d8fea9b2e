/*
 * Entry point for Firebase messaging in the SDK. Each received message is logged as pretty JSON
 * and handed to a new BrasarelNotificationHandler. On a token refresh, the token and id from the
 * injected use cases are sent through UpdateFcmToken.
 */
package io.brasarel.sdk.push

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.kit.base.LOG
import io.brasarel.sdk.BG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.other.json
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmToken
import io.brasarel.sdk.v2.domain.usecases.user.UpdateFcmToken

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BrasarelPushMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * These use cases are resolved lazily from Koin on first access, so Koin must be running
     * before a token refresh arrives.
     */
    private val updateToken: UpdateFcmToken by inject()

    private val getFcmToken: GetFcmToken by inject()

    private val getFcmId: GetFcmId by inject()

    override fun onMessageReceived(rm: RemoteMessage) {

        json {
            "message" /= json {
                "from" /= rm.from
                "messageId" /= rm.messageId
                "sentTime" /= rm.sentTime
            }
            "data" /= rm.data
        }.pretty().printToLog("BrasarelPush")

        // A new handler is created for each message; it has no fields, so nothing carries over
        // between calls.
        BrasarelNotificationHandler().receive(rm, this)
    }

    /**
     * The token argument is not used. The update sends whatever GetFcmToken and GetFcmId return,
     * and it stops if the user is not logged in or either value is null.
     */
    override fun onNewToken(token: String) {
        BG.launch {
            if (!Brasarel.isLoggedIn()) {
                return@launch
            }

            val currentToken = getFcmToken() ?: return@launch
            val currentId = getFcmId() ?: return@launch

            updateToken(currentToken, currentId)
        }
    }

    /**
     * Logs the intent action, or an empty string when the intent or its action is null, then
     * continues with normal start handling.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        LOG.d("PushMessaging", intent?.action ?: "")
        super.onStart(intent, startId)
    }
}
