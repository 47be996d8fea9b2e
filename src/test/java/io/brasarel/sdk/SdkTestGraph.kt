package io.brasarel.sdk

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import org.koin.core.context.GlobalContext
import io.brasarel.sdk.v2.data.db.AppDatabase as SettingsDatabase

/**
 * The sdk as the app's start joins it: the manifest's App has started Koin with the app's modules
 * (io.brasarel.app.AppHost.serverUp() points them at the stand-in server first); these are its
 * instances for the test that runs now.
 */
object SdkTestGraph {
    private val koin get() = GlobalContext.get()
    val db: AppDatabase get() = koin.get()
    val settings: SettingsDatabase get() = koin.get()
    val content: ContentRepository get() = koin.get()
    val signIn: SignInOld get() = koin.get()
}
