/*
 * Holds the state behind a post editor: a draft of content blocks, the fields that can still be
 * added, the publish target, tag selection and publish progress, all exposed as Compose state or
 * flows. Blocks passed in at construction prefill the draft, and a polling coroutine recomputes
 * publish readiness and the available fields from the draft every 100 ms. Publish targets come
 * from a use-case flow chosen by the mode, and the first usable emission picks a default target
 * and, unless the user already chose tags, that story's tags. Publishing updates the post in edit
 * mode or uploads it otherwise. On success it shows a popup, waits, announces the post, requests
 * exit and remembers the target in editor preferences.
 */
package io.brasarel.editor.ui

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.config.Configuration
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.DraftType
import io.brasarel.editor.api.EditorDirections.Mode
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image
import io.brasarel.editor.api.isValidPost
import io.brasarel.editor.api.type
import io.brasarel.editor.domain.GetPublishTargetsUseCase
import io.brasarel.editor.domain.UpdatePostUseCase
import io.brasarel.editor.domain.UploadPostUseCase
import io.brasarel.editor.domain.models.Movie
import io.brasarel.editor.domain.models.Pdf
import io.brasarel.editor.domain.models.Picture
import io.brasarel.editor.domain.models.Record
import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel
import io.brasarel.editor.domain.models.TargetChat
import io.brasarel.editor.domain.models.TargetStory
import io.brasarel.editor.ui.PostEditorEvent.FocusRequest
import io.brasarel.editor.ui.content.DraftField
import io.brasarel.editor.ui.utils.availableFields
import io.brasarel.editor.ui.utils.teaserFromPdf
import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.beans.posts.common.Tag
import io.brasarel.sdk.data.api.posts.PostsApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The mode decides which targets are queried, how a default target is picked and whether
 * publishing updates or uploads; blocks prefill the draft and publishNow seeds the state of the
 * same name.
 */
class PostEditorViewModel(
    application: Application,
    val mode: Mode,
    blocks: Array<Block>,
    publishNow: Boolean,
) : BaseAndroidViewModel<PostEditorEvent>(application), KoinComponent {

    /**
     * Dependencies are resolved lazily through Koin on first access.
     */
    private val getPublishTargets by inject<GetPublishTargetsUseCase>()

    private val upload by inject<UploadPostUseCase>()

    private val update by inject<UpdatePostUseCase>()

    private val api by inject<PostsApi>()

    private val config by inject<Configuration>()

    /**
     * Stores the last story per channel and the last channel/story/chat in extension mode; read in
     * prefillTarget and written only after a successful publish.
     */
    private val prefs = EditorPrefs(application)

    /**
     * Starts with every field and is replaced by the draft watcher's first pass.
     */
    val options = mutableStateOf<List<DraftField>>(DraftField.entries)

    private val canPublishState = mutableStateOf(false)

    private val isPublishingState = mutableStateOf(false)

    /**
     * Holds only the latest event; as a StateFlow it conflates, so an event replaced before
     * collection is lost, and assigning a value equal to the current one emits nothing.
     */
    var uiEvents = MutableStateFlow<PostEditorEvent?>(null)

    var uploadTargets = mutableStateOf<List<TargetChannel>>(emptyList())

    /**
     * First is the channel, second the story or chat inside it; null until a default is prefilled
     * or the user picks one.
     */
    private val _uploadTarget = mutableStateOf<Pair<TargetChannel, Target>?>(null)
    var uploadTarget: State<Pair<TargetChannel, Target>?> = _uploadTarget

    val publishNow = mutableStateOf(publishNow)

    // all fields which represent draft
    val draft = Draft()

    // tags
    var tagSearch = MutableStateFlow(TextFieldValue())

    /**
     * Loaded tag pages plus a flag that turns true once the list holds as many tags as the server
     * reports.
     */
    var tags: MutableStateFlow<Pair<List<Block.Tags.Tag>, Boolean>> =
        MutableStateFlow(Pair(listOf(), false))

    /**
     * Keyed by tag id, so selecting the same tag twice keeps one entry.
     */
    private val _selectedTags = mutableStateOf<Map<Long, Block.Tags.Tag>>(emptyMap())
    val selectedTags: State<Map<Long, Block.Tags.Tag>> = _selectedTags

    val canAddTags = mutableStateOf(false)

    /**
     * Sticky: once true it stays true, and story default tags no longer overwrite the selection.
     */
    private var tagsChangedByUser = false

    init {

        initDraftWatcher()

        // Pre fill content blocks
        blocks.forEach { block ->
            when (block) {
                is Block.Textual.HeadlineTextBlock ->
                    draft.set(Block.Key.Headline, block)
                is Block.Textual.SubHeadlineTextBlock ->
                    draft.set(Block.Key.SubHeadline, block)
                is Block.Textual.LongTextBlock ->
                    draft.set(Block.Key.Text, block)
                is Block.Textual.TopicTextBlock ->
                    draft.set(Block.Key.Topic, block)
                is Block.Textual.SourceTextBlock ->
                    draft.set(Block.Key.Source, block)
                is Block.SocialBlock ->
                    draft.set(Block.Key.Social, block)
                is Block.ArticleBlock ->
                    draft.set(Block.Key.Article, block)
                is Block.PictureBlock ->
                    draft.set(Block.Key.Picture(block.position), block)
                is Block.FileBlock ->
                    draft.set(Block.Key.File, block)
                is Block.Tags -> {
                    // Tags passed in count as the user's choice, so the target story's tags will
                    // not replace them.
                    draft.set(Block.Key.Tags, block)
                    _selectedTags.value = block.tags.associateBy { it.id }
                    tagsChangedByUser = true
                }
                else -> {}
            }
        }

        // set focus
        when (blocks.toList().type()) {
            // The focus target follows the draft type worked out from all prefilled blocks; types
            // not listed leave uiEvents null, so no field is focused.
            DraftType.Topic -> {
                uiEvents.value = FocusRequest.Topic
            }

            DraftType.Article -> {
                uiEvents.value = FocusRequest.ArticleComment
            }

            DraftType.Social -> {
                uiEvents.value = FocusRequest.SocialComment
            }

            DraftType.Editorial -> {
                uiEvents.value = FocusRequest.Text
            }

            DraftType.Gallery -> {
                uiEvents.value = FocusRequest.Text
            }

            DraftType.Video -> {
                uiEvents.value = FocusRequest.Text
            }

            DraftType.Audio -> {
                uiEvents.value = FocusRequest.Text
            }

            DraftType.Pdf -> {
                uiEvents.value = FocusRequest.Text
            }

            else -> {}
        }

        // Runs after prefilling so prefillTarget already sees tagsChangedByUser set by prefilled
        // tags.
        loadTargets()

        viewModelScope.launch {
            // StateFlow emits its current value first, so the first page loads at startup; each
            // new search text clears the list and pages again from offset 0.
            tagSearch.collectLatest {
                tags.value = listOf<Block.Tags.Tag>() to false
                loadMoreTags()
            }
        }

        viewModelScope.launch {
            // A failed request leaves canAddTags false, and a server count of zero keeps it false.
            kotlin.runCatching { api.getTags() }
                .onSuccess { response ->
                    canAddTags.value = response.count > 0
                }
        }
    }

    /**
     * Polls instead of observing the draft; the loop lives as long as viewModelScope and keeps
     * canPublish and options at most about 100 ms stale.
     */
    private fun initDraftWatcher() = viewModelScope.launch {
        while (true) {
            canPublish = isValidPost(draft.content.values.toList())
            options.value = filterFieldsForDraft()
            delay(100)
            Log.d("PostEditorViewModel", "$canPublish")
        }
    }

    private fun loadTargets() {
        // Edit mode queries every channel read-only; extension mode queries every channel and
        // includes chats only when chat is enabled in the configuration.
        val flow = when (mode) {
            is Mode.Channel -> {
                getPublishTargets(
                    channelId = mode.channelId,
                    chats = false,
                    unpublished = true,
                    readOnly = false
                )
            }

            is Mode.Edit -> {
                getPublishTargets(
                    channelId = null,
                    chats = false,
                    unpublished = true,
                    readOnly = true
                )
            }

            is Mode.Mix -> {
                getPublishTargets(
                    channelId = mode.channelId,
                    chats = false,
                    unpublished = true,
                    readOnly = false
                )
            }

            Mode.Extension -> {
                getPublishTargets(
                    channelId = null,
                    chats = config.chat.isEnabled,
                    unpublished = true,
                    readOnly = false
                )
            }
        }

        // Every emission replaces the target list, but prefillTarget returns once a target exists,
        // so only the first usable emission picks the default; an error shows a toast and ends
        // collection.
        flow.onEach { uploadTargets.value = it }
            .onEach { prefillTarget(it) }
            .catch { showToast("Failed to load data") }
            .launchIn(viewModelScope)
    }

    private fun prefillTarget(channels: List<TargetChannel>) {
        // Never overrides a target already set by the user or an earlier emission.
        if (uploadTarget.value != null) return
        when (mode) {
            is Mode.Channel -> {
                // Prefers the mode's channel, falling back to the first channel that has stories;
                // with neither, no target is set.
                val channel = channels.firstOrNull { it.id == mode.channelId }
                    ?: channels.firstOrNull { it.stories.isNotEmpty() }
                    ?: return
                val lastStory = prefs.getLastStory(mode.channelId)
                // Uses the story remembered for this channel, else the channel's first story; a
                // channel without stories leaves the target unset.
                _uploadTarget.value = channel to (channel.stories.firstOrNull { it.id == lastStory }
                    ?: channel.stories.firstOrNull()
                            ?: return)
            }

            is Mode.Mix -> {
                // Both ids must match: a missing channel sets the target to null, and a missing
                // story returns from prefillTarget without setting anything.
                _uploadTarget.value = channels
                    .firstOrNull { it.id == mode.channelId }
                    ?.let { channel ->
                        channel to (channel.stories.firstOrNull { it.id == mode.storyId } ?: return)
                    }
            }

            Mode.Extension -> {
                val (channelId, storyId, chatId) = prefs.getLastTarget()
                val channel = channels.firstOrNull { it.id == channelId }
                    ?: channels.firstOrNull { it.stories.isNotEmpty() }
                    ?: return
                val story = channel.stories.firstOrNull { it.id == storyId }
                val chat = channel.chats.firstOrNull { it.id == chatId }
                // A stored story wins over a stored chat; for example, if story 7 no longer exists
                // but chat 3 does, chat 3 is chosen, and with neither the first story is used.
                _uploadTarget.value = channel to (story ?: chat ?: channel.stories.firstOrNull()
                        ?: return)
            }

            is Mode.Edit -> {
                // The story is searched across all channels, then its channel is found by the
                // story's channelId.
                val story = channels.flatMap { it.stories }
                    .firstOrNull { it.id == mode.storyId } ?: return
                _uploadTarget.value = channels
                    .firstOrNull { it.id == story.channelId }
                    ?.let { it to story } ?: return

            }

            else -> Unit
        }

        // set tags
        val story = uploadTarget.value?.second as? TargetStory ?: return
        val tags = story.tags.associateBy { it.id }
        if (!tagsChangedByUser)
            setSelectedTags(tags, userDecision = false)
    }

    private fun filterFieldsForDraft() = draft.content.values.toList().availableFields()

    fun addAudio(audio: Record) {
        draft.set(
            Block.Key.File,
            Block.FileBlock(File.Audio.Local(audio.uri, audio.duration, audio.size, audio.name))
        )
        uiEvents.value = FocusRequest.File
    }

    fun addHeadline() {
        draft.set(Block.Key.Headline, Block.Textual.HeadlineTextBlock(""))
        uiEvents.value = FocusRequest.Headline
    }

    /**
     * The new picture's key and position equal the current picture count; with 3 pictures the next
     * gets Picture(3) and position 3, and a 21st is refused with false.
     */
    fun addImage(image: Picture): Boolean {
        val galleryImagesCount = draft.blocks
            .count { it.value is Block.PictureBlock }
        if (galleryImagesCount >= 20) return false
        draft.set(
            Block.Key.Picture(galleryImagesCount),
            Block.PictureBlock(
                Image.Local(image.uri, image.width, image.height, image.size, image.name),
                position = galleryImagesCount
            )
        )
        uiEvents.value = FocusRequest.GalleryImage(galleryImagesCount)
        return true
    }

    fun addImages(images: List<Picture>) {
        // Stops at the first refusal, keeping the images already added; with 18 pictures and 5 new
        // ones, 2 are added and the toast is shown.
        images.forEach {
            if (!addImage(it)) {
                showToast("Failed to add some images, maximum is 20")
                return
            }
        }
    }

    fun addPdf(pdf: Pdf) {
        // The teaser text is read from the PDF on the calling thread before the block is stored.
        val text = teaserFromPdf(context, pdf.uri)
        draft.set(
            Block.Key.File,
            Block.FileBlock(File.Pdf.Local(pdf.uri, pdf.size, pdf.name), text)
        )
        uiEvents.value = FocusRequest.File
    }

    fun addSource() {
        draft.set(Block.Key.Source, Block.Textual.SourceTextBlock(""))
        uiEvents.value = FocusRequest.Source
    }

    fun addSubHeadline() {
        draft.set(Block.Key.SubHeadline, Block.Textual.SubHeadlineTextBlock(""))
        uiEvents.value = FocusRequest.SubHeading
    }

    fun addVideo(video: Movie) {
        draft.set(
            Block.Key.File,
            Block.FileBlock(File.Video.Local(video.uri, video.duration, video.size, video.name))
        )
        uiEvents.value = FocusRequest.File
    }

    /**
     * Backed by Compose state so UI reading it recomposes when the watcher changes it.
     */
    var canPublish: Boolean
        get() = canPublishState.value
        set(value) {
            canPublishState.value = value
        }

    var isPublishing: Boolean
        get() = isPublishingState.value
        set(value) {
            isPublishingState.value = value
        }

    /**
     * Holds the current page request, cancelled when another one starts.
     */
    private var loadTagsJob: Job? = null

    fun loadMoreTags() {
        // Cancelling first keeps a stale page from being appended after a search restarts the
        // list.
        loadTagsJob?.cancel()
        loadTagsJob = viewModelScope.launch {
            // The offset is the number already loaded; with 50 tags loaded the request asks for 25
            // starting at 50.
            val offset = tags.value.first.size
            // If the request fails, the list keeps the tags loaded so far.
            val response = kotlin.runCatching { api.getTags(25, offset, tagSearch.value.text) }
                .getOrElse { return@launch }
            val systemTags = response.data.map { tag ->
                Block.Tags.Tag(tag.id, tag.name, when (tag.type) {
                    Tag.Type.Internal -> Block.Tags.Tag.Type.Internal
                    Tag.Type.External -> Block.Tags.Tag.Type.External
                })
            }
            val newTags = tags.value.first.toMutableList()
            newTags.addAll(systemTags)
            // With a server count of 60, pages of 25, 25 and 10 set the flag on the third load.
            tags.value = newTags to (newTags.size == response.count)
        }
    }

    fun publish() = viewModelScope.launch {
        // Without a target nothing happens and isPublishing is left unchanged.
        val target = uploadTarget.value?.second ?: return@launch
        isPublishing = true
        // Updates send the draft values in map order, while new posts send them in draft.blocks
        // order.
        val result = when (mode) {
            // update
            is Mode.Edit -> update(
                mode.storyId,
                mode.postId,
                draft.content.values.toList(),
                publishNow.value
            )
            // publish
            else -> upload(
                draft.blocks.map { it.value },
                target,
                publishNow.value
            )
        }
        // Result is a Kotlin Result; a failure is logged, shown as a toast and resets
        // isPublishing.
        result
            .exceptionOrNull()
            ?.let {
                Log.d("PostEditorViewModel", "failed to upload post", it)
                showToast("Failed to upload post")
            }

        if (result.isFailure) {
            isPublishing = false
            return@launch
        }

        // The popup stays for two seconds before the app-wide event is posted and exit is
        // requested.
        uiEvents.value = PostEditorEvent.ShowSuccessPopup()
        delay(2000)
        Brasarel.events.post(AppEvent.PostPublished)
        uiEvents.value = PostEditorEvent.Exit(true)
        // The target is saved only after the exit event; in extension mode -1 stands in for
        // whichever of story or chat was not the target.
        when (mode) {
            is Mode.Channel -> prefs.setLastStory(target.channelId, target.id)
            Mode.Extension -> {
                val story = target as? TargetStory
                val chat = target as? TargetChat
                prefs.saveLastTarget(target.channelId, story?.id ?: -1, chat?.id ?: -1)
            }

            else -> {}
        }

        // isPublishing stays true through the success delay and is reset only at the end.
        isPublishing = false
    }

    /**
     * Writes the selection into the draft as a Tags block so it is published with the post, then
     * replaces the visible selection; a single user decision makes tagsChangedByUser true for
     * good.
     */
    fun setSelectedTags(map: Map<Long, Block.Tags.Tag>, userDecision: Boolean = true) {
        draft.set(key = Block.Key.Tags, Block.Tags(map.values.toList()))
        _selectedTags.value = map
        tagsChangedByUser = tagsChangedByUser || userDecision
    }

    /**
     * Picking a story applies its tags unless the user already chose tags; picking a chat leaves
     * the selection as it was.
     */
    fun setUploadTarget(pair: Pair<TargetChannel, Target>) {
        _uploadTarget.value = pair
        val story = uploadTarget.value?.second as? TargetStory ?: return
        val tags = story.tags.associateBy { it.id }
        if (!tagsChangedByUser)
            setSelectedTags(tags, userDecision = false)
    }

}
