package io.brasarel.app.ui.chat

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.brasarel.app.AppHost
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A seed user calling the stand-in server (API and chat bus) straight, as another client would. */
internal open class SeedUser(private val email: String, private val password: String) {
    private val http = OkHttpClient()

    fun call(path: String, body: String? = null): JsonObject {
        val host = AppHost.server.url()
        val token = http.newCall(Request.Builder().url("$host/api/v3/login")
            .post(FormBody.Builder().add("email", email).add("pwd", password).build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val req = Request.Builder().url(host + path).header("x-brasarel-token", token)
        body?.let { req.post(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(req.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}

/** Anna's own view on the server, to check what her app saved there. */
internal object Anna : SeedUser("anna@example.com", "anna-pass")

/** Ben, a second member of the seed's chats. */
internal object Ben : SeedUser("ben@example.com", "ben-pass") {

    /** Publishes a text message on the chat's channel, as Ben's chat client does. */
    fun say(chatId: Long, text: String) {
        call("/pubnub/publish/chat.$chatId", """{"type":"text","chatId":$chatId,"author":2,"authorName":"Ben Reader","text":"$text","mentions":[],"nonMemberMentions":[]}""")
    }

    /** Publishes his read receipt up to that message on the chat's receipts channel, as his client does on reading. */
    fun reads(chatId: Long, messageId: Long) {
        call("/pubnub/publish/read-receipts.$chatId", """{"serviceType":"readReceipt","chatId":$chatId,"lastReadMessage":$messageId}""")
    }
}
