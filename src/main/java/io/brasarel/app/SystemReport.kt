package io.brasarel.app

import android.os.Build
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SystemReport : KoinComponent {
    val firebase: FirebaseRepository by inject()

    private fun getChannelInfo(): Pair<Long, String> {
        val channel = Brasarel.activeChannel
        return channel to ""
    }

    private suspend fun getFirebaseInfo(): Pair<String?, String?> {
        val id = firebase.getFcmId()
        val token = firebase.getFcmToken()
        return id to token
    }

    private fun getUserId(): Long {
        return Brasarel.getMe()?.id ?: 0
    }

    private fun getUserType(): String {
        return if (Brasarel.isUserDemo()) "free" else "default"
    }

    suspend fun buildReport(): String {
        val userId = getUserId()
        val userType = getUserType()
        val (channelId, channelName) = getChannelInfo()
        val (id, token) = getFirebaseInfo()
        val deviceModel = Build.MODEL
        val deviceAbis = Build.SUPPORTED_ABIS

        return """
        System info. Please do not edit.
        User id: $userId
        User type: $userType
        Channel id: $channelId
        Channel name: $channelName
        Device model: $deviceModel
        Device ABIs: ${deviceAbis.joinToString()}
        Firebase id: $id
        Firebase token: $token

        """.trimIndent()
    }
}
