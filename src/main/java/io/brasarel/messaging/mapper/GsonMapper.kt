/*
 * Holds one shared Gson instance that has the chat and service event deserialisers registered and
 * pretty-printing enabled, plus helpers for typed parsing and printing.
 */
package io.brasarel.messaging.mapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent

object GsonMapper {

    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ChatEvent::class.java, ChatEventDeserialiser())
        .registerTypeAdapter(ServiceEvent::class.java, UserServiceEventDeserialiser())
        .setPrettyPrinting()
        .create()

    /**
     * Reified T lets callers parse without passing a class, but only T's erased class reaches
     * Gson.
     */
    inline fun <reified T> fromJson(json: JsonElement): T {
        return gson.fromJson(json, T::class.java)
    }

    fun pretty(any: Any): String = gson.toJson(any)
}


fun Any.pretty() = GsonMapper.pretty(this)
