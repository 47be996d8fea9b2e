/*
 * Blocks the calling thread until all database tables are cleared, then clears Firebase state.
 */
package io.brasarel.sdk.v2.domain.usecases

import io.brasarel.sdk.v2.data.db.AppDatabase
import kotlinx.coroutines.runBlocking

class Logout(val db: AppDatabase,
    val firebase: FirebaseRepository) {

    operator fun invoke() {
        runBlocking {
            db.clearAllTables()
            firebase.clear()
        }
    }
}
