/*
 * Acts as the SDK's single entry point: it owns the application context, the chat messaging
 * connection, the user-state flow and the lazily built services, and it exposes Koin-provided use
 * cases as properties. setup must run first, because the app and messaging fields are only
 * assigned there. The active channel ties the pieces together: changing it or returning to the
 * foreground reconnects messaging, and going to the background disconnects it. Session expiry
 * cancels supervised work, clears local data through logout, restarts the launcher activity and
 * resets userState.
 */
package io.brasarel.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.messaging.RemoteMessage

import io.kit.base.AppActivityChecker
import io.kit.base.live_data.watchNotNull
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.sdk.core.NotificationHandler
import io.brasarel.sdk.data.api.beans.channels.ChannelBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.beans.stories.StoryBean
import io.brasarel.sdk.data.api.posts.beans.ComposedItemBean
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.push.NotificationFactory
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.services.ForwardService
import io.brasarel.sdk.services.PublishManager
import io.brasarel.sdk.sync.OrganisationSettingsSyncTask
import io.brasarel.sdk.v2.domain.usecases.Logout
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import kotlin.properties.ReadOnlyProperty

object Brasarel : KoinComponent {
    // Looked up in the running Koin on every access rather than cached: the host may start Koin
    // again (Robolectric creates a fresh App, and so a fresh Koin, for every test in one JVM).
    private inline fun <reified T : Any> current() = ReadOnlyProperty<Any?, T> { _, _ -> getKoin().get() }

    val isLoggedIn: IsLoggedIn by current()
    val isUserDemo: IsUserDemo by current()
    val isUserRegistered: IsUserRegistered by current()
    val getMe: GetMeBlocking by current()
    val getMeAsync: GetMeAsync by current()
    val getToken: GetUserToken by current()
    val getDemoLiveData: IsUserDemoLiveData by current()
    internal val _logout: Logout by current()
    private val db: AppDatabase by current()
    private val setting: AppDatabase by current()
    internal val repo: ContentRepository by current()
    /**
     * Assigned only in setup; any use before that throws UninitializedPropertyAccessException,
     * including through dropMessagign, logout and onSessionExpired.
     */
    lateinit var Messaging: PubnubMessaging
    val messaging: PubnubMessaging @JvmName("messaging") get() = Messaging

    private lateinit var app: Application
    /**
     * Holds one handler at a time, and each registration replaces the last; while it is null,
     * onPushMessageReceived drops the message.
     */
    private var mNotificationHandler: NotificationHandler? = null
    var notificationFactory: NotificationFactory? = null


    /**
     * Evaluated once when Brasarel is first used, so Koin must already be started; isEditor starts
     * false.
     */
    val userState: MutableStateFlow<UserState> = MutableStateFlow(
        UserState(
            isLoggedIn(),
            isUserRegistered(),
            false
        )
    )
    val configuration = TConfiguration()
    val appConfiguration: TConfiguration get() = configuration


    private val mSupervisorJob = SupervisorJob()
    /**
     * Each call returns a new SupervisorJob parented to mSupervisorJob, so onSessionExpired's
     * cancelChildren cancels every scope built on it, while a failing child does not cancel its
     * siblings.
     */
    fun Supervisor() = SupervisorJob(mSupervisorJob)

    var onLogout: suspend () -> Unit = {
        //NoOp
    }

    val events = AppEvents()

    /**
     * Runs on the object's first access, so Koin must already be started; each non-null demo value
     * starts DemoBadgeService, but only for a logged-in user with the badge enabled in
     * configuration.
     */
    init {
        getDemoLiveData().watchNotNull(ProcessLifecycleOwner.get()) {
            if (isLoggedIn()) {
                if (configuration.ui.appUI.demoBadgeEnabled) {
                    getContext().startService(Intent(getContext(), DemoBadgeService::class.java))
                }
            }

        }

    }


    internal val prefs: PrefsManager by current()


    val forwardService: ForwardService by lazy {
        return@lazy ForwardService()
    }

    val draftService: DraftKeeper by lazy {
        return@lazy DraftKeeper()
    }


    /**
     * Built on first use and set up with forwardService, so touching publishService also creates
     * the forward service.
     */
    val publishService: PublishManager by lazy {
        return@lazy PublishManager().apply {
            setup(forwardService, LogDefinitionProviderKit())
        }
    }

    @get:JvmName("getConfiguration_2")
    val configurationManager: ConfigurationManager by lazy {
        return@lazy ConfigurationManager()
    }

    internal fun dropMessagign() {
        Messaging.disconnect()
    }

    internal fun onForegroundChanged(foreground: Boolean) {
        // Foreground rebuilds the connection through the same checks as a channel change, and
        // background always disconnects.
        if (foreground) setupMessagign() else dropMessagign()
    }

    internal fun setupMessagign() {
        // Connects only for a logged-in, non-demo user with chat enabled in configuration and an
        // active channel other than -1; a null user returns without connecting.
        if (isChatEnabled() && getActiveChannel() != -1L) {
            val user = getMe() ?: return

            Brasarel.Messaging.setUser(
                user.id,
                user.name,
                user.avatar
            )
            Brasarel.Messaging.reconnect(getActiveChannel())
        }
    }

    fun warmUp() {
        // Each thread parses an empty JSON object into one bean type and discards the result and
        // any exception, so the only effect is whatever per-type setup the mapper does on first
        // use.
        Thread { runCatching { ApiFactory.mapper.readValue("{}", ChannelBean::class.java) } }.start()
        Thread { runCatching { ApiFactory.mapper.readValue("{}", StoryBean::class.java) } }.start()
        Thread { runCatching { ApiFactory.mapper.readValue("{}", PostBean::class.java) } }.start()
        Thread { runCatching { ApiFactory.mapper.readValue("{}", ComposedItemBean::class.java) } }.start()

    }

    /**
     * Builds a plain-text report on the IO dispatcher. Example for a registered user: "UserType:
     * registered", "UserId: …", "UserEmail: …", then the active channel, FCM token, "Device:
     * brand->model" and "OS: Android 14 (API34)". Demo users get no id or email lines.
     */
    suspend fun collectDeviceInfo(): CharSequence = withContext(Dispatchers.IO) {
        val isDemo = isUserDemo()
        val user = getMeAsync.invoke()
        val fcm = FirebaseRepositoryImpl().getFcmToken()
        val info = StringBuilder()

        info.append("UserType: " + (if (isDemo) "demo" else "registered") + "\n")
        if (!isDemo && user != null) {
            info.append("UserId: " + user.id + '\n')
            info.append("UserEmail: " + user.email + '\n')
        }

        info
            .append("Active Channel: " + getActiveChannel() + '\n')
            .append("FCM: " + fcm + ' ' + '\n')
            .append("Device: " + Build.BRAND + "->" + Build.MODEL + ' ' + '\n')
            .append("OS: Android " + Build.VERSION.RELEASE + " (API" + Build.VERSION.SDK_INT + ")")


    }

    /**
     * Gives Java callers activeChannel() for both directions while forwarding to the getter and
     * setter below, so setting it also reconnects messaging.
     */
    var activeChannel: Long
        @JvmName("activeChannel") get() = getActiveChannel()
        @JvmName("activeChannel") set(value) = setActiveChannel(value)

    fun getActiveChannel(): Long {
        // Blocks the calling thread until the repository call returns, so a call from a coroutine
        // or the main thread waits on the repository.
        return runBlocking { repo.setActiveChannelId() }
    }

    fun getContext(): Context = app
    val context: Context @JvmName("context") get() = app

    fun isChatEnabled(): Boolean {
        return Brasarel.isLoggedIn() && !Brasarel.isUserDemo() && configuration.chat_enabled
    }

    /**
     * Any active network counts, even one that cannot reach the internet yet.
     */
    fun isNetworkConnected(): Boolean {
        val cm =
            Brasarel.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null
    }

    suspend fun logout(force: Boolean) {
        // Runs on IO in a fixed order: the logout use case, the messaging disconnect, the
        // messaging database, drafts and then prefs; all of these touch Messaging, so setup must
        // have run.
        withContext(Dispatchers.IO) {
            kotlin.run {
                _logout()
                dropMessagign()
                Messaging.clearDatabase()
                draftService.clear()
                prefs.clear()
            }
        }
    }

    internal fun onPushMessageReceived(pushMessage: PushMessage) {
        mNotificationHandler?.onNotificationReceived(pushMessage)
    }

    internal fun onPushReceived(rm: RemoteMessage) {
        notificationFactory?.onReceiveNotification(rm)
    }

    fun onSessionExpired() {
        // Cancels the children of the shared supervisor before logging out; the new scope below
        // has no link to it, so this cancel cannot stop the cleanup.
        mSupervisorJob.cancelChildren()
        Messaging.disconnect()
        CoroutineScope(Dispatchers.IO).launch {

            logout(true)
            onLogout()
            // The flags clear the existing task and start the package's launch activity in a new
            // one.
            app.startActivity(
                app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
            // Published last, after the restart has been requested, so observers see the
            // logged-out state only after cleanup and onLogout have finished.
            userState.value = UserState(
                isLoggedIn = false,
                isRegistered = false,
                isEditor = false

            )
        }
    }

    fun registerNotificationHandler(handler: NotificationHandler) {
        mNotificationHandler = handler
    }

    /**
     * Set or Update the activeChannel; -1 means no specific channel.
     */
    fun setActiveChannel(channelID: Long) {
        Log.d("ErrorInterceptor", "setActiveChannel() called with: channelID = $channelID")

        // The channel is stored first; dropping and then setting up the connection makes messaging
        // reconnect to it. With -1, setupMessagign skips, so messaging stays disconnected.
        runBlocking { repo.setActiveChannel(channelID) }

        dropMessagign()
        setupMessagign()

    }

    fun setup(app: Application) {
        // app must be assigned before PubnubMessaging is built and the lifecycle callbacks are
        // registered, since later callbacks call getContext.
        this.app = app
        this.Messaging = PubnubMessaging(app)
        this.app.registerActivityLifecycleCallbacks(AppActivityChecker { onForegroundChanged(it) })
        OrganisationSettingsSyncTask.schedule()


        // Writes the stored channel back through the repository without touching messaging, unlike
        // setActiveChannel.
        runBlocking { repo.setActiveChannel(getActiveChannel()) }

    }

    /** The last state that a content refresh reported (an Error when it failed). */
    val state = MutableStateFlow<State?>(null)

    fun setState(state: State) {
        this.state.value = state
    }

    sealed class State {
        data class Error(val error: Throwable) : State()
    }

    /**
     * Derives the new state from the current value. For example, updateUserState { copy(isEditor =
     * true) } on (true, true, false) publishes (true, true, true).
     */
    inline fun updateUserState(block: UserState.() -> UserState) {
        val newValue = userState.value.block()
        Log.d("USER_STATE", "updateUserState() called with: state =${newValue}")
        userState.value = newValue
    }

    data class UserState(
        val isLoggedIn: Boolean,
        val isRegistered: Boolean,
        val isEditor: Boolean
    )


}
