package io.brasarel.app.core

import coil.Coil
import coil.ImageLoader
import io.kit.base.BaseApplication
import io.kit.base.Logger
import io.brasarel.app.NotificationUtil
import io.brasarel.app.SharedHelper
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.configs.IAppConfigurationImpl
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.notifications.NotificationBuilder
import io.brasarel.app.notifications.NotificationFactoryImpl
import io.brasarel.app.v2.di.Modules
import io.brasarel.base.utils.image.PlaceholderInterceptor
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.core.NotificationHandler
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.tooltip.ui.TooltipManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The Application: starts Koin with the app's module list, then the sdk and the app-wide helpers.
 * Koin comes first because Brasarel and the helpers inject from it; AppConfiguration is set before
 * anything reads the auth mode.
 */
class App : BaseApplication(), androidx.work.Configuration.Provider {

    // WorkManager starts on demand with this (Brasarel.setup schedules the settings sync).
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()

        // Robolectric creates a fresh App for every test in one JVM: drop the previous Koin first.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(Modules)
        }

        Logger.setInstance(AppLogger)
        AppConfiguration.setup(IAppConfigurationImpl)

        SharedHelper.init(this)
        // each start of the app is one launch: the first is 0 (nothing stored reads -1)
        SharedHelper.launchCounter += 1
        TooltipManager.init(this)
        LaunchCounter.init(this)
        ForegroundWatcher.init(this)

        Brasarel.setup(this)
        Brasarel.notificationFactory = NotificationFactoryImpl(this)
        // chat message pushes become per-chat notifications
        Brasarel.registerNotificationHandler(object : NotificationHandler {
            override fun onNotificationReceived(message: PushMessage) = NotificationBuilder(this@App).displayNotification(message)
        })
        NotificationUtil.init(this)

        Analytics.init(this)
        DeveloperUtil.setup(this)
        FacebookHelper.setup(this)

        // acronym:// urls (TextImage.makeUrl) are drawn as initials avatars.
        Coil.setImageLoader(ImageLoader.Builder(this).components { add(PlaceholderInterceptor(this@App)) }.build())
    }
}
