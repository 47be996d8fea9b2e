/*
 * Provides the UserService binding from the unqualified Retrofit; other consumers get this
 * instance, which is separate from the one inside UserApi.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.user.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UserServiceFactory : Function2<Scope, ParametersHolder, UserService> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserService {
        val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        return retrofit.create(UserService::class.java)
    }
}
