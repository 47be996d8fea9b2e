/*
 * Supplies Koin with UsersList instances built on the UsersRepository resolved from the requesting
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.users.UsersList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsersListFactory :
    Function2<Scope, ParametersHolder, UsersList> {
    /**
     * Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
		UsersList(scope.get<UsersRepository>())
}
