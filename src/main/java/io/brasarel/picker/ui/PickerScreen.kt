/*
 * Shows a full-screen media picker in Jetpack Compose. FilePicker opens a dialog while the shared
 * boolean state is true, gets a FilePickerViewModel, starts its media load and hosts PickerScreen.
 * PickerScreen draws a header with Cancel and an Add label showing the selection count, requests
 * media-read permissions that depend on the Android version, and shows MediaGrid only once every
 * one is granted. Grid taps go to viewModel.select, and the selection flows back through selected
 * to the done callback. A preview registers Koin modules before composing the picker.
 */
package io.brasarel.picker.ui

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import io.brasarel.picker.domain.Media
import io.brasarel.picker.ui.components.MediaGrid
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.FeaturePickerModules

@Composable
fun FilePicker(enabled: MutableState<Boolean>, onCancel: () -> Unit, onSelected: (List<Media>) -> Unit) {
    // The dialog exists only while enabled is true; dismissing it by back press or an outside tap
    // clears the flag directly and does not call onCancel.
    if(enabled.value) {
        val viewModel = viewModel<FilePickerViewModel>()
        // Keyed on the view model instance, so loadMedia runs when that instance enters
        // composition rather than on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.loadMedia()
        }
        Dialog(
            onDismissRequest = { enabled.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            PickerScreen(viewModel, onCancel, onSelected)
        }
    }
}

@Preview
@Composable
fun FilePickerPreview() {
    val ctx = LocalContext.current
    // Registers FeaturePickerModules with Koin using the preview's context before FilePicker
    // composes.
    startKoin {
        androidContext(ctx)
        modules(FeaturePickerModules)
    }

    val enabled = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Button(onClick = { enabled.value = true }) {
                Text("Choose Image")
            }
        }
    }

    // Both callbacks close the picker by clearing enabled; the selection callback also logs the
    // chosen media.
    FilePicker(enabled, { enabled.value = false }) {
        Log.d("FilePickerPreview", it.joinToString { it.toString() })
        enabled.value = false
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PickerScreen(viewModel: FilePickerViewModel, cancel: () -> Unit, done: (List<Media>) -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = 24.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.White), Arrangement.Top, Alignment.Start) {

        Row(Modifier
            .padding(start = 16.dp, top = 14.dp, end = 16.dp)
            .height(54.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Collected as state so the count label and the clickability of Add update as items
            // are selected.
            val selected = viewModel.selected.collectAsState()

            Text("Cancel", Modifier.clickable { cancel() }, fontSize = 17.sp)
            Spacer(Modifier.weight(1f))
            Text(
                "Add(${selected.value.size})",
                Modifier.clickable(enabled = selected.value.isNotEmpty()) { done(selected.value) },
                fontSize = 17.sp)
        }

        // From API 33 (TIRAMISU) the three granular media permissions replace
        // READ_EXTERNAL_STORAGE, and all of them must be granted.
        val permissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            listOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        // Media is reloaded after every permission result, so a new grant shows files without
        // reopening the picker; this also runs when the user denies.
        val state = rememberMultiplePermissionsState(permissions, onPermissionsResult = {
            viewModel.loadMedia()
        })
        // Any missing permission keeps the prompt instead of the grid; on API 33, granting images
        // but denying audio still shows Grant.
        if(state.allPermissionsGranted) {
            MediaGrid(viewModel.media.collectAsState().value, viewModel::select)
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Give permission to access to media files")
                    Button(onClick = { state.launchMultiplePermissionRequest() }) {
                        Text("Grant")
                    }
                }
            }
        }
    }
}
