/*
 * Builds the post draft editor screen on top of PostEditorViewModel. Attachment pickers and
 * dialogs are created first, and toolbar field choices are routed either to them or to view model
 * insertions. One-shot events from the view model then show a success dialog or an error toast, or
 * leave the screen. The layout stacks a mode-dependent top toolbar, the block list and a draft
 * toolbar whose publish and target actions call back into the view model.
 */
package io.brasarel.editor.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.ui.content.BlockList
import io.brasarel.editor.ui.content.DraftField
import io.brasarel.editor.ui.content.DraftToolbar
import io.brasarel.editor.ui.screens.DialogToolbar
import io.brasarel.editor.ui.screens.schedulingOptionsDialog
import io.brasarel.editor.ui.screens.selectTagsScreen
import io.brasarel.editor.ui.screens.selectTargetDialog
import io.brasarel.editor.ui.screens.uploadResultDialog
import io.brasarel.editor.ui.utils.pickAudioAttachment
import io.brasarel.editor.ui.utils.pickImagesAttachment
import io.brasarel.editor.ui.utils.pickPdfAttachment
import io.brasarel.editor.ui.utils.pickVideoAttachment

@Composable
fun PostDraftEditorScreen(
	navController: NavController,
	vm: PostEditorViewModel = viewModel(),
	onBack: (posted: Boolean) -> Unit = {},
) {
	val uploadTargets = vm.uploadTargets
	val pickImages = pickImagesAttachment {
		vm.addImages(it)
	}
	val pickVideo = pickVideoAttachment {
		vm.addVideo(it)
	}
	val pickAudio = pickAudioAttachment {
		vm.addAudio(it)
	}
	val pickPdf = pickPdfAttachment {
		vm.addPdf(it)
	}
	val openSchedule = schedulingOptionsDialog(vm.publishNow)
	val addTags = selectTagsScreen(vm)
	// Maps each DraftField to its picker, dialog or view model insertion; any value not listed
	// falls to else and does nothing.
	val addField = {
		field: DraftField ->
		when (field) {
			DraftField.AddImage -> pickImages()
			DraftField.AddVideo -> pickVideo()
			DraftField.AddAudio -> pickAudio()
			DraftField.AddPdf -> pickPdf()
			DraftField.AddSchedule -> openSchedule(true)
			DraftField.AddHeadline -> vm.addHeadline()
			DraftField.AddSubheading -> vm.addSubHeadline()
			DraftField.AddSource -> vm.addSource()
			DraftField.AddTags -> addTags(true)
			else -> Unit
		}
	}
	// The first value is invoked on every composition, and the setter is kept so the event effect
	// below can make the dialog visible.
	val (uploadResult, setSuccessDialogVisible) = uploadResultDialog()
	uploadResult()
	// The chosen channel and target are stored as a pair, which both toolbars read back through
	// vm.uploadTarget.
	val selectExtensionTarget = selectTargetDialog(uploadTargets, vm.uploadTarget) { channel, target ->
		vm.setUploadTarget(channel to target)
	}
	// Starting from null means no event is handled on the first composition; the else branch below
	// absorbs it.
	val state = vm.uiEvents.collectAsState(null)
	val event = state.value
	val context = LocalContext.current
	// Keyed on the event, so the effect runs again only when a different event value arrives, not
	// on every recomposition.
	LaunchedEffect(event) {
		when (val current = state.value) {
			is PostEditorEvent.ShowSuccessPopup -> setSuccessDialogVisible(true)
			is PostEditorEvent.ShowErrorMessage ->
				Toast.makeText(context, current.message, Toast.LENGTH_SHORT).show()
			is PostEditorEvent.Exit -> onBack(current.posted)
			else -> Unit
		}
	}
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// Extension mode gets a dialog-style toolbar with only a cancel action. Other modes show
		// the target's title, or an empty string without one, and Edit mode disables picking a
		// story.
		when (vm.mode) {
			is EditorDirections.Mode.Extension -> DialogToolbar(
				stringResource(id = R.string.app_name),
				Triple(stringResource(id = R.string.editor_actions_popup_cancel), true) {
					// Cancelling always reports false, while an Exit event passes on its own
					// posted flag.
					onBack(false)
				}, null
			)
			else -> EditorToolbar(
				story = vm.uploadTarget.value?.second?.title ?: "",
				selectMixEnabled = vm.mode !is EditorDirections.Mode.Edit,
				onStorySelect = { navController.navigate("select-mix") },
			) {
				onBack(false)
			}
		}
		// Weight 1f lets the list fill the space between the two toolbars; only a FocusRequest
		// event is forwarded, any other becomes null.
		BlockList(
			Modifier
				.weight(1f)
				.background(colorResource(id = R.color.editor_background_white)),
			vm.draft,
			navController,
			state.value as? PostEditorEvent.FocusRequest,
		) {
			addTags(true)
		}
		val canAddTags = vm.canAddTags.value
		DraftToolbar(
			// Tags can only be offered when the view model allows adding them
			options = vm.options.value.filter { field ->
				when (field) {
					DraftField.AddImage,
					DraftField.AddVideo,
					DraftField.AddAudio,
					DraftField.AddPdf,
					DraftField.AddSchedule,
					DraftField.AddHeadline,
					DraftField.AddSubheading,
					DraftField.AddSource -> true
					// This when has no else, so a new DraftField value must be listed here to
					// compile, while addField would silently ignore it.
					DraftField.AddTags -> canAddTags
				}
			},
			publishEnabled = vm.canPublish,
			isPublishing = vm.isPublishing,
			target = vm.uploadTarget.value,
			targetVisible = vm.mode is EditorDirections.Mode.Extension,
			isPublishNow = vm.publishNow.value,
			onFieldSelected = addField,
			onTargetSelect = { selectExtensionTarget(true) },
			onPublishClick = { vm.publish() }
		)
	}
}
