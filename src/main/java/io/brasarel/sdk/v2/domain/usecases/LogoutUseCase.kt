/*
 * Suspending invoke that clears every AppDatabase table and does nothing else.
 */
package io.brasarel.sdk.v2.domain.usecases

import android.content.Context
import io.brasarel.sdk.v2.data.db.AppDatabase

class LogoutUseCase(private val context: Context, private val db: AppDatabase) {

    suspend operator fun invoke() {
        this.db.clearAllTables()
    }
}
