/*
 * Declares a suspending, invokable contract that returns an AuthProviderTable.Provider value.
 */
package io.brasarel.sdk.domain.usecases.auth

import io.brasarel.sdk.data.db.tables.AuthProviderTable

interface GetAuthProvider {
    suspend operator fun invoke(): AuthProviderTable.Provider
}
