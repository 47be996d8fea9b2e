/*
 * Registers a Koin singleton PostApi, created on first request from the Retrofit bound under the
 * retrofit_jackson qualifier.
 */
package io.brasarel.core.api

import io.brasarel.core.api.posts.PostApi
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

private val JacksonRetrofit = StringQualifier("retrofit_jackson")
val CoreApiModule = module {
    single<PostApi> { get<Retrofit>(JacksonRetrofit).create(PostApi::class.java) }
}
