/*
 * Turns an incoming app link into either a navigation request or a failure, and publishes the
 * outcome as a state flow for the screen to observe. Building the view model launches one
 * coroutine that sends the link, by kind, to a handler. Each handler checks login or registration,
 * loads the user, channel, story, post or chat the link refers to, and returns a State. Firebase
 * dynamic links are first resolved to a URL and matched against two https path patterns, then
 * routed like post or chat links. The channel, story, post and chat handlers may rewrite the
 * global active channel, and popUpToMain reports whether the link's channel differed from it.
 */
package io.brasarel.app.ui.deeplinks

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.kit.base.DeeplinkHandler
import io.brasarel.app.R
import io.brasarel.config.Configuration
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.data.api.chat.ChatsApi
import io.brasarel.sdk.v2.data.api.content.ContentService
import io.brasarel.sdk.v2.data.api.content.beansV2.ChannelBeanV2
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The link to resolve comes in through the constructor. Every dependency is injected lazily
 * through Koin, so it is only fetched when a handler first uses it.
 */
class DeepLinksViewModel(
    private val source: AppLink,
    application: Application,
) : AndroidViewModel(application), KoinComponent {

    // region dependencies
    private val postRepo: ContentRepository by inject()
    private val config: Configuration by inject()
    private val chatApi: ChatsApi by inject()
    private val channelsApi: ContentService by inject()
    private val usersRepo: UsersRepository by inject()
    private val isUserRegistered: IsUserRegistered by inject()
    private val isUserLoggedIn: IsLoggedIn by inject()
    private val signIn: SignInOld by inject()
    private val saveActiveChannel: SaveActiveChannel by inject()
    // endregion

    private val deepLinkMatcher = UriMatcher("news-links.example").apply {
        // p/<channel.id>/<story.id>/<post.id>
        register("https", "p/:channel/:story/:post") {
            // toLongOrNull yields null for any missing or non-numeric segment. For example,
            // p/12/abc/7 makes the lambda return null instead of a Post.
            val channelId = it["channel"]?.toLongOrNull()
            val storyId = it["story"]?.toLongOrNull()
            val postId = it["post"]?.toLongOrNull()
            if (channelId != null && storyId != null && postId != null) {
                // The link field is left empty here, and processFirebaseLink passes an empty
                // string on its own anyway.
                AppLink.Content.Post(channelId, storyId, postId, "")
            } else {
                null
            }
        }
        // c/<channel.id>/<chat.id>
        register("https", "c/:channel/:chat") {
            val channelId = it["channel"]?.toLongOrNull()
            val chatId = it["chat"]?.toLongOrNull()
            if (channelId != null && chatId != null) {
                AppLink.Content.Chat(channelId, chatId, "")
            } else {
                null
            }
        }
    }

    /**
     * The state stays Processing until the coroutine started in init assigns the handler's result,
     * which happens once.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Processing)
    val state: StateFlow<State> = _state.asStateFlow()

    init {
        // The init block must stay below _state and deepLinkMatcher, because process writes _state
        // and may use the matcher. Placed earlier, those properties would still be uninitialised
        // when process runs.
        process(source)
    }

    /**
     * A resource id is resolved to text through the application context, so Failed always carries
     * a plain string.
     */
    private fun failure(message: Int): State.Failed =
        State.Failed(getApplication<Application>().getString(message))

    private fun failure(message: String) = State.Failed(message)

    /**
     * This when is an expression with no else branch, so every AppLink subtype needs a branch
     * here. The Article case of handlePostDeeplink also calls back into this method.
     */
    private suspend fun handleAppLink(appLink: AppLink): State {
        return when (appLink) {
            is AppLink.Content.Users -> handleUserNavigation(appLink.userId, appLink.link)
            is AppLink.Content.Channels -> handleChannelNavigation(appLink.channelId, appLink.link)
            is AppLink.Content.Stories -> handleStoryNavigation(
                appLink.channelId,
                appLink.storyId,
                appLink.link
            )
            is AppLink.Content.Post -> handlePostDeeplink(
                appLink.channelId,
                appLink.storyId,
                appLink.postId,
                appLink.link
            )
            is AppLink.Content.Chat -> handleChatDeeplink(
                appLink.channelId,
                appLink.chatId,
                appLink.link
            )
            is AppLink.MagicLink -> handleMagicLink(appLink.token)
            is AppLink.FirebaseDL -> processFirebaseLink(appLink)
            AppLink.Unknown -> failure("Unknown deeplink source")
        }
    }

    /**
     * Both a failed Firebase lookup and a URL that matches neither registered pattern produce the
     * same generic failure.
     */
    private suspend fun processFirebaseLink(source: AppLink.FirebaseDL): State {
        val dlUrl = getDeeplinkFromFirebase(source) ?: return failure("Failed to process deeplink")
        val appLink = deepLinkMatcher.match(dlUrl)
            ?: return failure("Failed to process deeplink")

        // The matcher only registers post and chat patterns, so the else branch catches any other
        // result.
        return when (appLink) {
            is AppLink.Content.Post -> handlePostDeeplink(
                appLink.channelId,
                appLink.storyId,
                appLink.postId,
                ""
            )
            is AppLink.Content.Chat -> handleChatDeeplink(
                appLink.channelId,
                appLink.chatId,
                ""
            )
            else -> failure("Failed to process deeplink")
        }
    }

    private fun process(appLink: AppLink): Job {
        // Calls inside the handlers that are not wrapped in runCatching, such as getChannels in
        // the channel and story handlers, can throw. Any such exception lands here and becomes an
        // "Unknown error" failure instead of crashing.
        val exceptionHandler = CoroutineExceptionHandler { context, exp ->
            exp.printStackTrace()
            _state.value = failure("Unknown error")
        }
        return viewModelScope.launch(exceptionHandler) {
            _state.value = handleAppLink(appLink)
        }
    }

    // region handle users' deeplinks
    // region handle user navigation
    private suspend fun handleUserNavigation(userId: Long, link: String): State {
        // The original link travels in NotAuthorised so the caller can return to it after login.
        if (!isUserLoggedIn()) return State.NotAuthorised(link)

        // An exception or a null result both end in failure. The lookup only gates navigation,
        // since the destination is built from the id alone.
        val user = kotlin.runCatching { usersRepo.getUserById(userId) }.getOrNull()
            ?: return failure(R.string.error_chat_deeplink_chat_is_disabled)

        val destination = Deeplinks.Users.Profile(userId, false)
        return State.Processed(destination, popUpToMain = false)
    }
    // endregion handle user navigation
    // endregion handle users deeplinks

    private suspend fun handleChannelNavigation(channelId: Long, link: String): State {
        if (!isUserLoggedIn()) return State.NotAuthorised(link)

        // Exceptions from getChannels are not caught here; they reach the exception handler in
        // process.
        val channel = channelsApi.getChannels(false, true)
            .firstOrNull { it.id == channelId }
            ?: return failure(R.string.error_chat_deeplink_chat_is_disabled)

        // The comparison must come before the assignment. Example: active channel 5 and link
        // channel 7 give true, and the active channel then becomes 7.
        val shouldPopupToMain = channelId != Brasarel.activeChannel
        Brasarel.activeChannel = channelId

        val destination = Deeplinks.Main.Open()
        return State.Processed(destination, shouldPopupToMain)
    }

    // region handle stories' deeplinks
    // region handle story navigation
    private suspend fun handleStoryNavigation(channelId: Long, storyId: Long, link: String): State {
        if (!isUserLoggedIn()) return State.NotAuthorised(link)

        val channel = channelsApi.getChannels(false, true)
            .firstOrNull { it.id == channelId }
            ?: return failure(R.string.error_chat_deeplink_chat_is_disabled)

        // The story must exist in that channel and be Published; a story with any other status
        // fails the same way as a missing one.
        channel.stories.firstOrNull { it.id == storyId }
            ?.takeIf { it.status == ChannelBeanV2.StoryInfoBean.Status.Published }
            ?: return failure(R.string.error_chat_deeplink_chat_is_disabled)

        val shouldPopupToMain = channelId != Brasarel.activeChannel
        Brasarel.activeChannel = channelId

        val destination = Deeplinks.Stories.Story(channelId, storyId, "")
        return State.Processed(destination, shouldPopupToMain)
    }
    // endregion handle story navigation
    // endregion handle stories deeplinks

    // region handle posts' deeplinks
    // region handle post deeplink
    private suspend fun handlePostDeeplink(
        channelId: Long,
        storyId: Long,
        postId: Long,
        source: String
    ): State {
        if (!isUserLoggedIn()) return State.NotAuthorised(source)

        val postModel =
            postRepo.getPost(storyId, postId) ?: return failure("Failed to process deeplink")

        // Even when the post exists, the link fails unless its channel appears in the loaded
        // channel list.
        val channel = postRepo.api.loadChannels(readOnly = true, excludeItems = false)
            .firstOrNull { it.id == channelId }
            ?: return failure("Failed to process deeplink")

        val destination = when (val content = postModel.post.content) {
            is PostTableContent.Text -> Deeplinks.Posts.Editorial(storyId, postId)
            is PostTableContent.Video -> Deeplinks.Posts.Video(storyId, postId)
            is PostTableContent.Audio -> Deeplinks.Posts.Audio(storyId, postId)
            is PostTableContent.Gallery -> Deeplinks.Posts.Gallery(storyId, postId)
            is PostTableContent.Social -> Deeplinks.Posts.Social(storyId, postId)
            is PostTableContent.Pdf -> Deeplinks.Posts.Pdf(storyId, postId)
            is PostTableContent.Thread -> Deeplinks.Posts.Thread(storyId, postId, true)
            is PostTableContent.RichTextPost -> Deeplinks.Posts.RichText(storyId, postId)
            is PostTableContent.Article -> {
                // An article whose URL is itself an app link is resolved as that link. Its state
                // is returned directly, which skips the active-channel update below.
                if (DeeplinkHandler.isAppLink(content.url)) {
                    val appLink = AppLink.fromUrl(Uri.parse(content.url))
                    return handleAppLink(appLink)
                }
                Deeplinks.Posts.Article(storyId, postId)
            }
        }

        val shouldPopupToMain = channelId != Brasarel.activeChannel
        Brasarel.activeChannel = channelId

        return State.Processed(destination, shouldPopupToMain)
    }
    // endregion handle post deeplink

    private suspend fun handleChatDeeplink(
        channelId: Long,
        chatId: Long,
        source: String
    ): State {
        // The chat feature flag is checked before registration, so a disabled chat fails even for
        // users who are not registered.
        if (!config.chat.isEnabled) return failure(R.string.error_chat_deeplink_chat_is_disabled)
        // This handler checks registration, while the user, channel, story and post handlers check
        // login.
        if (!Brasarel.isUserRegistered()) return State.NotAuthorised(source)

        // The chat is first requested under the link's channel and then under the active channel.
        // Errors from either attempt are swallowed, and only a double miss fails.
        val chat = run {
            runCatching {
                chatApi.getChat(channelId, chatId)
            }.getOrNull() ?: runCatching {
                chatApi.getChat(Brasarel.activeChannel, chatId)
            }.getOrNull()
        } ?: return failure(R.string.error_chat_deeplink_chat_load_error)

        // A chat with access type "private" is refused before any channel switch.
        if (chat.accessType == "private") return failure(R.string.error_chat_deeplink_chat_is_private)

        // The chat's own channel wins over the link's. For example, a link to channel 3 for a chat
        // that reports channel 8 looks up channel 8.
        val chatChannelId = chat.channelId ?: channelId
        // A failure while loading channels counts the same as the channel not being found.
        val channel = runCatching { channelsApi.getChannels(false, false) }.getOrNull()
            ?.firstOrNull { it.id == chatChannelId }

        // This flag is computed from the link's channelId and taken before any switch, so it does
        // not look at chatChannelId.
        val shouldPopupToMain = channelId != Brasarel.activeChannel
        if (channel != null) {
            if (channel.id != Brasarel.activeChannel) {
                Brasarel.activeChannel = channel.id
            }
        } else if (chat.channelId != null) {
            return failure(R.string.error_chat_deeplink_channel_access_error)
        }
        // A null access opens chat details, "banned" fails, and any other value opens the chat
        // itself.
        return when (chat.access) {
            "banned" -> {
                failure("Failed to open chat")
            }
            null -> State.Processed(Deeplinks.ChatDetails(chatId), popUpToMain = shouldPopupToMain)
            else -> {
                State.Processed(Deeplinks.Chat(chatId), popUpToMain = shouldPopupToMain)
            }
        }
    }

    private suspend fun handleMagicLink(link: String): State {
        // A magic link only signs in users who are not yet registered.
        if (isUserRegistered()) return failure("Already logged in")

        // A thrown exception and a null result from sign-in both map to the unknown-credentials
        // error.
        val result = kotlin.runCatching {
            signIn(SignInOld.Method.MagicLink(link))
        }.getOrNull()
            ?: return failure(R.string.brasarel_error_unknown_credentials)

        // Only the second component of the sign-in result, the channel list, is used.
        val (_, channels) = result

        // No channels is a failure. With one channel the main screen opens; with more, the channel
        // list opens. In both cases the first channel is saved as active.
        return when (channels.count()) {
            0 -> failure(R.string.empty_channel_list)
            1 -> {
                saveActiveChannel(channels.first().id)
                State.Processed(Deeplinks.Main.Open(), false)
            }
            else -> {
                saveActiveChannel(channels.first().id)
                State.Processed(Deeplinks.SelectChannelsList(), false)
            }
        }
    }

    /**
     * The id is appended to the fixed host to form the dynamic link. The coroutine suspends until
     * the Firebase task reports back: a failure resumes with null, and a success with no link also
     * yields null.
     */
    private suspend fun getDeeplinkFromFirebase(appLink: AppLink.FirebaseDL): Uri? {
        val dynamicLink = Uri.parse("https://news-links.example/${appLink.id}")
        return suspendCoroutine { continuation ->
            FirebaseDynamicLinks.getInstance().getDynamicLink(dynamicLink)
                .addOnFailureListener { continuation.resume(null) }
                .addOnSuccessListener { continuation.resume(it?.link) }
        }
    }

    /**
     * Processing is only the initial value. Processed carries the navigation request and whether
     * to pop back to main, Failed carries display text, and NotAuthorised carries the link to
     * return to after login.
     */
    sealed class State {
        object Processing : State()
        data class Processed(
            val destination: NavDeepLinkRequest,
            val popUpToMain: Boolean
        ) : State()

        data class Failed(val message: String) : State()
        data class NotAuthorised(val redirect: String) : State()
    }
}
