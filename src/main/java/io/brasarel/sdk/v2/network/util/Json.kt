/*
 * Builds one shared Gson that decodes IPost and IPostAuthor through their registered adapters
 * wherever this instance is used.
 */
package io.brasarel.sdk.v2.network.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.posts.IPostAuthor
import io.brasarel.sdk.v2.network.util.adapters.IPostAuthorAdapter
import io.brasarel.sdk.v2.network.util.adapters.IPostJsonAdapter

object Json {
    internal fun prepareGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(IPost::class.java, IPostJsonAdapter())
                .registerTypeAdapter(IPostAuthor::class.java, IPostAuthorAdapter())
                .create()
    }

    /**
     * Created on first access and then reused, while prepareGson itself returns a new instance on
     * every call.
     */
    val adapter: Gson by lazy { prepareGson() }
}
