/*
 * Returns the sign-in provider stored in the local database, falling back to Provider.Other when
 * nothing is stored.
 */
package io.brasarel.sdk.data.usecases.auth

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.AuthProviderTable
import io.brasarel.sdk.domain.usecases.auth.GetAuthProvider

internal class GetAuthProviderImpl(private val db: AppDatabase) : GetAuthProvider {
    override suspend fun invoke() = db.authProviderDao().getAuthProvider()
        ?.provider ?: AuthProviderTable.Provider.Other()
}
