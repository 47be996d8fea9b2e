/*
 * Wraps a Retrofit-generated UserService in UserApi, using the unqualified Retrofit.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UserApiFactory : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserApi {
        val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        // Creates its own service proxy instead of fetching the UserService single, so UserApi
        // does not share that instance.
        val service: UserService = retrofit.create(UserService::class.java)
        return UserApi(service)
    }
}
