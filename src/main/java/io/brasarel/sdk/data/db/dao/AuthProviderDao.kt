/*
 * Saves the sign-in provider as an auth_provider row, built from OIDC tokens or as Other, through
 * BaseDao's REPLACE insert.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.AuthProviderTable
import io.brasarel.sdk.data.db.tables.AuthProviderTable.Provider.OIDC
import io.brasarel.sdk.data.db.tables.AuthProviderTable.Provider.Other

@Dao
abstract class AuthProviderDao : BaseDao<AuthProviderTable> {

    /**
     * Returns null when the table is empty.
     */
    @Query("select * from auth_provider")
    abstract suspend fun getAuthProvider(): AuthProviderTable?

    @Transaction
    open suspend fun saveOIDCProvider(
        accessToken: String,
        idToken: String,
        issuer: String,
    ) {
        // The OIDC constructor takes idToken before accessToken, the reverse of this method's
        // parameter order.
        val provider = OIDC(idToken, accessToken, issuer)
        insert(AuthProviderTable(provider = provider))
    }

    @Transaction
    open suspend fun saveOtherProvider() {
        insert(AuthProviderTable(provider = Other()))
    }
}
