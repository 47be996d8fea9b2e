/*
 * Provides one shared, lazily built Gson that serializes nulls, parses leniently and uses custom
 * adapters for dates, member access, chat access, drafts, posts and pinnables. Adapters that need
 * default behaviour for their own type delegate to a separate, unconfigured Gson.
 */
package io.brasarel.sdk

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import io.kit.base.LOG
import io.brasarel.sdk.model.Chats
import io.brasarel.sdk.net.mapping.DraftTypeAdapter
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.types.DB
import io.brasarel.sdk.v2.data.api.adapters.PinnableJsonAdapter
import io.brasarel.sdk.v2.data.api.adapters.PosBeanJsonAdapter
import io.brasarel.sdk.v2.data.api.adapters.PostAuthorJsonAdapter
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import io.brasarel.sdk.v2.data.api.content.beans.posts.IPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.PostAuthorBean
import java.lang.reflect.Type
import java.util.Date

object GSON {

    /**
     * raw has no adapters registered, so MemberAccessAdapter and SafeDateDeserializer can delegate
     * to it without invoking themselves again.
     */
    private val raw = Gson()

    /**
     * Kotlin's default lazy is synchronized, so every caller of instance gets the same Gson, built
     * on first use.
     */
    private val mInstance by lazy { build() }
    fun instance() = mInstance

    private fun build(): Gson {
        return GsonBuilder().apply {
            serializeNulls()
            setLenient()
            registerTypeAdapter(DB.MemberAccess::class.java, MemberAccessAdapter())
            registerTypeAdapter(Date::class.java, SafeDateDeserializer())
            registerTypeAdapter(Draft::class.java, DraftTypeAdapter())
            registerTypeAdapter(Chats.Access::class.java, ChatsAccessAdapter())

            registerTypeAdapter(IPostBean::class.java, PosBeanJsonAdapter())
            registerTypeAdapter(PostAuthorBean::class.java, PostAuthorJsonAdapter())

            registerTypeAdapter(Chats.Access::class.java, ChatsAccessAdapter())
            registerTypeAdapter(Pinnable::class.java, PinnableJsonAdapter())

        }.create()
    }


    /**
     * Combines both interfaces so that a single registered class handles both reading and writing.
     */
    abstract class Adapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T>

    class MemberAccessAdapter : Adapter<DB.MemberAccess>() {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): DB.MemberAccess {
            // A null decode result, such as from JSON null, becomes None.
            return raw.fromJson<DB.MemberAccess>(json, typeOfT) ?: DB.MemberAccess.None
        }

        override fun serialize(src: DB.MemberAccess, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // None is written as JSON null, which the deserializer maps back to None, so the value
            // round-trips.
            val model = if (src == DB.MemberAccess.None) null else src
            return raw.toJsonTree(model)
        }
    }

    class SafeDateDeserializer : JsonDeserializer<Date> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Date {
            return try {
                raw.fromJson<Date>(json, typeOfT)!!
            } catch (ex: JsonSyntaxException) {
                // An unparseable date becomes the epoch (Date(0)) instead of failing the whole
                // document.
                Date(0)
            }
        }
    }

    /**
     * Subclasses implement decode, and any exception is logged together with the offending JSON
     * and then rethrown, so decoding still fails.
     */
    internal abstract class SafeJsonDeserializer<T> : JsonDeserializer<T> {

        final override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
            return try {
                decode(json, typeOfT, context)
            } catch (e: Exception) {
                LOG.e("SafeJsonDeserializer", json.pretty(), e)
                throw e
            }

        }

        abstract fun decode(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T
    }

    /**
     * Maps the short server strings to access levels, so for example "rw" becomes Writer, and any
     * other string, or a null element, becomes None.
     */
    class ChatsAccessAdapter : JsonDeserializer<Chats.Access?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Chats.Access {
            return when (json?.asString) {
                "admin" -> Chats.Access.Admin
                "rw" -> Chats.Access.Writer
                "r" -> Chats.Access.Reader
                "banned" -> Chats.Access.Banned
                else -> Chats.Access.None
            }
        }
    }

}
