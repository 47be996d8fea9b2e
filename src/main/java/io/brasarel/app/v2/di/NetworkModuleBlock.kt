/*
 * Registers the networking graph as Koin singletons: one OkHttpClient, a default and a
 * JacksonRetrofit-qualified Retrofit, and the user and media services built from Retrofit.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

internal object NetworkModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(definition = OkHttpClientFactory)

        // Lookups without a qualifier, as in UserApiFactory, UserServiceFactory and
        // MediaServiceFactory, receive this instance, not the Jackson one.
        module.single<Retrofit>(definition = RetrofitFactory)

        // Second Retrofit instance, resolved through the JacksonRetrofit qualifier
        module.single<Retrofit>(JacksonRetrofit, definition = JacksonRetrofitFactory)

        module.single<UserApi>(definition = UserApiFactory)

        module.single<UserService>(definition = UserServiceFactory)

        module.single<MediaService>(definition = MediaServiceFactory)
    }
}
