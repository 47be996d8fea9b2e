/*
 * Registers Koin bindings: one shared OIDCApi built from the Retrofit instance qualified as
 * retrofit_jackson, and a new GetOIDCConfigurationUseCase per request.
 */
package io.brasarel.auth.oidc

import io.brasarel.auth.oidc.api.OIDCApi

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

import retrofit2.Retrofit

private val JacksonRetrofit = StringQualifier("retrofit_jackson")

val OIDCModule: Module = module {
    single<OIDCApi> { get<Retrofit>(JacksonRetrofit).create(OIDCApi::class.java) }
    factory { GetOIDCConfigurationUseCase(get<OIDCApi>()) }
}
