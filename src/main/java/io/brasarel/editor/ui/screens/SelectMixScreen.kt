/*
 * Lets the user pick a story ("mix") from the first upload target and make it the current upload
 * target. The options are that target's stories, each labelled by its title, and the story held as
 * the second element of the view model's upload-target pair gets a check mark. Tapping an option
 * pairs the story with the target whose id equals its channelId, stores that pair and pops back.
 */
package io.brasarel.editor.ui.screens

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController

import io.brasarel.editor.ui.PostEditorViewModel
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.CenteredToolbar
import io.brasarel.editor.ui.components.ToolbarButton
import io.brasarel.editor.ui.components.dialog.options.Option
import io.brasarel.editor.ui.components.dialog.options.OptionDialogSection
import io.brasarel.editor.ui.components.dialog.options.Section
import io.brasarel.editor.ui.components.utils.TextValue

@Composable
fun SelectMixScreen(navController: NavController, vm: PostEditorViewModel) {
    // With no upload targets, channel is null and the option list below is simply empty.
    val channel = vm.uploadTargets.value.firstOrNull()
    val stories = channel?.stories ?: listOf()
    // Read once per composition, so a story is marked only when its id equals the id of this
    // selected story.
    val target = vm.uploadTarget.value?.second
    val section = Section(
        TextValue(R.string.editor_section_your_mixes),
        stories.map { story -> Option(story, TextValue(story.title)) }
    )

    // Logs the option list on every recomposition.
    Log.d("SelectMixScreen", "SelectMixScreen() section: ${section.options}")

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF8F8F8)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // top bar
        CenteredToolbar(
            title = { Text(
                text = "Select Mix",
                modifier = Modifier
            ) },
            endContent = { ToolbarButton(
                R.string.editor_action_done,
                onClick = { navController.popBackStack() }
            ) }
        )

        // The toolbar sits outside this scrolling column, so it stays in place while a long story
        // list scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // mixes
            OptionDialogSection(
                section = section,
                onClick = { story ->
                    val storyChannel = vm.uploadTargets.value.firstOrNull { it.id == story.channelId }
                    if (storyChannel != null) {
                        // If no target matches the story's channelId, the selection stays
                        // unchanged, yet the screen still closes on the next line.
                        vm.setUploadTarget(storyChannel to story)
                    }
                    navController.popBackStack()
                },
                content = { story ->
                    run {
                        // check mark on the currently selected mix
                        if (target != null && story.id == target.id) {
                            // Drawn only for the matching story; other options get no trailing
                            // content.
                            Image(
                                painter = painterResource(R.drawable.ic_editor_option_checked),
                                contentDescription = ""
                            )
                        }
                    }
                })
        }
    }
}
