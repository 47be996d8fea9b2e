/*
 * Gives Koin the MediaService binding by having the unqualified Retrofit from the resolving scope
 * generate an implementation of the interface.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.MediaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MediaServiceFactory : Function2<Scope, ParametersHolder, MediaService> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaService {
        val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        return retrofit.create(MediaService::class.java)
    }
}
