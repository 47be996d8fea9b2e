@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.brasarel.app.BiometricHelper
import io.brasarel.app.BuildConfig
import io.brasarel.app.SharedHelper
import io.brasarel.app.core.App
import io.brasarel.app.ui.main.chats.ChatsViewModels
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.InAppMessagePopup
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.InAppReviewPopup
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.SignInDialog
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.Tooltip.ChatTabTooltip
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.Tooltip.FeedTabTooltip
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.Tooltip.PinnedTabTooltip
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.Tooltip.ProfileTabTooltip
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.Tooltip.Stories1TabTooltip
import io.brasarel.app.v2.presentation.ui.main.MainFragmentState.Popup.Tooltip.Stories2TabTooltip
import io.brasarel.app.v2.presentation.ui.main.notes.NotesViewModel
import io.brasarel.auth.oidc.GetOIDCConfigurationUseCase
import io.brasarel.auth.oidc.OIDCClient
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.core.config.AppConfiguration
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.notes.NotesLocal
import io.brasarel.sdk.data.db.tables.AuthProviderTable
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.usecases.auth.GetAuthProvider
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.tooltip.domain.interactors.IsChatTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsEditProfileTooltipAvailable
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@ExperimentalCoroutinesApi
class MainViewModel(application: Application) : BaseAndroidViewModel<MainEvent>(application),
    KoinComponent {
    var lastRefreshTime = 0L

    private var refreshJob: Job? = null

    private val repo: ContentRepository by inject()
    private val db: AppDatabase by inject()

    private val getChannels by inject<GetUserChannelsFlow>()
    private val _channels = getChannels()


    val channels = _channels
        .filter { it.isNotEmpty() }
        .map { list ->
            list.filter { it.type != Channel.DEMO2_CHANNEL_TYPE && it.showManageSubscriptions }
        }

    val drawerChannels = _channels
        .filter { it.isNotEmpty() }
        .map { list ->
            list.filter { it.type != Channel.DEMO2_CHANNEL_TYPE && it.showInDrawer }
        }

    val channel = _channels
        .filter { it.isNotEmpty() }
        .mapNotNull { list ->
            val currentChannelId = Brasarel.activeChannel

            val foundChannel = list.firstOrNull { it.id == currentChannelId }
                ?: list.firstOrNull { it.type != Channel.DEMO2_CHANNEL_TYPE && it.showInDrawer }
                ?: list.firstOrNull { it.type != Channel.DEMO2_CHANNEL_TYPE }
                ?: list.firstOrNull()

            foundChannel?.let { Pair(it, list.size > 1) }
        }
        .filterNotNull()

    val tabs = channel.map { it.first.tabs }.distinctUntilChanged()

    private val notesLocal by inject<NotesLocal>()
    val unreadNotes = channel.map { it.first.id }
        .flatMapLatest { notesLocal.getUnreadNotesCount(it) }
        .distinctUntilChanged()

    val refreshState = MutableLiveData<RefreshState>()

    val notesVM = NotesViewModel(viewModelScope.coroutineContext)
    val chatsVM = ChatsViewModels(viewModelScope.coroutineContext)

    private val prefs: PrefsManager by inject()

    val _userState: IsUserDemoLiveData by inject()

    val userState = _userState.invoke()


    var unreadChats: LiveData<Int> = db.chatsDao().getFollowedChatPreviewListFlow()
        .filter { it != null }
        .map { list -> list.getUnreadChatsCount() }
        .map { it.toInt() }
        .asLiveData()

    val displayToolbar = MutableStateFlow(true)

    private val getInAppMessage by inject<GetInAppMessageUseCase>()

    // Every assignment is published to the state flow.
    private var _stateValue: MainFragmentState by Delegates.observable(MainFragmentState()) { _, _, newValue ->
        viewModelScope.launch { _state.emit(newValue) }
    }
    private val _state = MutableSharedFlow<MainFragmentState>()

    internal val state = _state.asSharedFlow()

    internal val popupState = _state.map { it.popup }.distinctUntilChanged()

    val toolbarState = ToolbarState()

    val appbarOffset = MutableLiveData<Int>(0)

    private val observer = { _: Boolean ->
        Log.d("MainViewModel", "refresh()  user observer")
        refreshJob?.cancel()
        refreshJob = refresh()
    }

    init {
        channel
            .onEach {
                toolbarState.channelId.longValue = it.first.id
                toolbarState.title.value = it.first.organization.name
                toolbarState.subtitle.value = it.first.name
                toolbarState.logo.value = it.first.image.orEmpty()
                toolbarState.singleChannel.value = !it.second
            }
            .map { it.first.pinned != null }
            .distinctUntilChanged()
            .map { pinned ->
                if (pinned) {
                    toolbarState.mode.value = ToolbarState.Mode.Pinned
                } else {
                    toolbarState.mode.value = ToolbarState.Mode.Default
                }
            }
            .launchIn(viewModelScope)

        unreadNotes
            .onEach { toolbarState.menu.notes.badge.value = it }
            .launchIn(viewModelScope)


        val screenShowTime = System.currentTimeMillis()
        Brasarel.events
            .events
            .filterNotNull()
            .map { it.event }
            .filter { it is AppEvent.LastChatMessage && (it.updatedAt ?: 0L) > screenShowTime }
            .onEach {
                toolbarState.menu.chats.badge.apply {
                    value = value + 1
                }
            }
            .launchIn(viewModelScope)

        userState.observeForever(observer)
        // a post published from the editor: refresh the feed (the one copy of RefreshOnPostPublished, which is left out)
        Brasarel.events.subscribe<AppEvent.PostPublished>({ refreshJob?.cancel(); refreshJob = refresh() }, viewModelScope)
    }


    // Waits until the biometric check is finished, then shows at most one popup.
    fun checkPopups() = viewModelScope.launch {
        while (BiometricHelper.status.value != BiometricHelper.ImAppAuthStatus.None) {
            delay(5000L)
        }

        if (TooltipManager.isShown.not() && !TooltipManager.isTooltipShown(Tooltip.Feed) &&
            Tooltip.Feed.isEnabled(context)
        ) {
            delay(5000L)
            _stateValue = _stateValue.copy(popup = FeedTabTooltip)

        } else {
            val message = getInAppMessage.invoke().onFailure {
                Log.d("checkPopups", "failed to load in-app-message", it)
            }.getOrNull()
            if (message != null) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = InAppMessagePopup(message))
            } else if (TooltipManager.isShown.not() && !TooltipManager.isTooltipShown(Tooltip.Stories1) &&
                Tooltip.Stories1.isEnabled(context) && BuildConfig.TAB_STORIES_ENABLED
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = Stories1TabTooltip)
            } else if (TooltipManager.isShown.not() && !TooltipManager.isTooltipShown(Tooltip.Stories2) &&
                Tooltip.Stories2.isEnabled(context) && BuildConfig.TAB_STORIES2_ENABLED
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = Stories2TabTooltip)
            } else if (TooltipManager.isShown.not() && !TooltipManager.isTooltipShown(Tooltip.Pinned) &&
                Tooltip.Pinned.isEnabled(context) && BuildConfig.TAB_PINNED_ENABLED && channel.first().first.pinned != null
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = PinnedTabTooltip)
            } else if (getKoin().scopeRegistry.rootScope.get<IsChatTooltipAvailable>()()
                && !TooltipManager.isTooltipShown(Tooltip.Chat)
                && !TooltipManager.isTooltipShownInThisSession
                && SharedHelper.launchCounter >= 1 &&
                getApplication<App>().getString(Tooltip.Chat.tooltip).isNotBlank()
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = ChatTabTooltip)
            } else if (getKoin().scopeRegistry.rootScope.get<IsEditProfileTooltipAvailable>()()
                && !TooltipManager.isTooltipShown(Tooltip.CompleteProfile)
                && !TooltipManager.isTooltipShownInThisSession
                && SharedHelper.launchCounter >= 1 &&
                getApplication<App>().getString(Tooltip.CompleteProfile.tooltip).isNotBlank()
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = ProfileTabTooltip)
            } else if (Brasarel.isUserDemo() &&

                ((SharedHelper.launchCounter >= 1 && !prefs.isLoginPopupShown) ||

                        (SharedHelper.launchCounter >= 1 &&
                                SharedHelper.launchCounter % BuildConfig.IAR_X_SESSIONS == 0))

                && AppConfiguration.authMode.isRegular()
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = SignInDialog)
            } else if (getKoin().scopeRegistry.rootScope.get<IsNeedToShowInAppReview>().invoke()
            ) {
                delay(5000L)
                _stateValue = _stateValue.copy(popup = InAppReviewPopup)
            }
        }
    }

    fun logout() = viewModelScope.launch {
        Log.d("MainViewModel", "logout() called: ${getSignInProvider()}")
        when (val provider = getSignInProvider()) {
            is AuthProviderTable.Provider.Other -> processLogout()

            is AuthProviderTable.Provider.OIDC -> {
                getOIDCConfiguration()
                    .getOrNull()?.run {
                        val client = OIDCClient(context, this)
                        postEvent(
                            MainEvent.SignOutFromOIDC(
                                client.makeSignOutIntent(
                                    provider.idToken,
                                    "com.example.app://logout-callback"
                                )
                            )
                        )
                    } ?: processLogout()
            }
        }
    }

    suspend fun oidcIntent() = runCatching {
        OIDCClient(context, getOIDCConfiguration().getOrThrow())
            .makeAuthIntent("com.example.app://login-callback")
    }


    override fun onCleared() {
        super.onCleared()
        userState.removeObserver(observer)
    }


    private val getSignInProvider by inject<GetAuthProvider>()

    private val getOIDCConfiguration by inject<GetOIDCConfigurationUseCase>()


    fun processLogout() = viewModelScope.launch {
        postEvent(MainEvent.ShowProgress)

        Brasarel.onSessionExpired()
    }


    fun refresh() = viewModelScope.launch(
        Dispatchers.IO + ErrorHandler {
            Log.d("MainViewModel", "", it)
            if (it.message.orEmpty().contains("token missing").not()) {
                refreshState.postValue(RefreshState.Failure(it))
            }
        }
    ) {
        Log.d("MainViewModel", "refresh() called")

        refreshState.postValue(RefreshState.Loading)

        val channelId = Brasarel.activeChannel
        repo.refresh(channelId)
        refreshState.postValue(RefreshState.Loaded)
        notesVM.setChannelId(Brasarel.activeChannel)
        chatsVM.setChannelId(Brasarel.activeChannel)
        lastRefreshTime = System.currentTimeMillis()
    }

    fun setChannel(channelId: Long) {
        Brasarel.activeChannel = channelId
        refreshJob?.cancel()
        refreshJob = refresh()
    }

    fun setDisplayToolbar(display: Boolean) {
        displayToolbar.value = display
    }

    sealed class RefreshState {
        object Loading : RefreshState()
        object Loaded : RefreshState()
        data class Failure(val reason: Throwable) : RefreshState()
    }
}

/** Followed chats that have unread messages. */
private fun List<ChatPreview>.getUnreadChatsCount() = count { (it.unread ?: 0) > 0 }
