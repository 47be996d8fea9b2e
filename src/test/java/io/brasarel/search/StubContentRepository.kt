/*
 * Builds a ContentRepository whose remotes talk to the given server as the reader account. It logs
 * in with a form post, reads the token from the JSON reply, and passes it to every later request
 * through an OkHttp interceptor. One Retrofit instance creates each API interface that the
 * repository needs. The caller's database is passed straight through, so tests can seed or inspect
 * the same tables.
 */
package io.brasarel.search

import com.google.gson.JsonParser
import io.brasarel.config.Configuration
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.api.notes.NotesAPI
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.stubserver.StubServer
import java.lang.reflect.Proxy
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** ben reads channel 10; the repository's remotes run on the sdk's Jackson mapper with his token. */
fun stubContentRepository(server: StubServer, db: AppDatabase): ContentRepository {
    val login = Request.Builder().url(server.url() + "/api/v3/login")
        .post(FormBody.Builder().add("email", "ben@example.com").add("pwd", "ben-pass").build()).build()
    // execute runs synchronously, and use closes the response once the body is read. A reply
    // without a token field makes this throw.
    val token = OkHttpClient().newCall(login).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build()) }
        .build()
    // The trailing slash is required by Retrofit and lets the relative paths in the service
    // interfaces resolve under /api/v3/.
    val retrofit = Retrofit.Builder().baseUrl(server.url() + "/api/v3/").client(client)
        .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper)).build()
    // The dynamic proxy answers every Configuration method with null. A method with a primitive
    // return type would throw when called, because null cannot be unboxed.
    val config = Proxy.newProxyInstance(ContentRepository::class.java.classLoader, arrayOf(Configuration::class.java)) { _, _, _ -> null } as Configuration
    return ContentRepository(
        retrofit.create(ContentApi::class.java), db,
        PostSearchRemote(retrofit.create(PostSearchApi::class.java)),
        PostsRemote(retrofit.create(PostsApi::class.java), config),
        NotesRemotes(retrofit.create(NotesAPI::class.java)),
    )
}

