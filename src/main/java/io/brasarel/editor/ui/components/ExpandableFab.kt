/*
 * A floating action button that opens and closes a column of labelled menu buttons above it, plus
 * a preview of it. The open state lives in a MutableState that the caller passes in or that is
 * remembered by default, and both the main button and every menu item write to it. Each time the
 * main button opens the menu, it refills the item list from onOptions. The plus icon turns 45
 * degrees while the menu is open.
 */
package io.brasarel.editor.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.R

@Composable
fun ExpandableFab(
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean> = remember { mutableStateOf(true) },
    onOptions: () -> List<FabMenu> = { FabMenu.values().toList() },
    onSelected: (FabMenu) -> Unit = {}
) {

    // Follows expanded, so the icon turns between 0 and 45 degrees each time the state flips,
    // whoever flips it.
    val rotationDegree by animateFloatAsState(
        targetValue = if (expanded.value) 45f else 0f
    )
    // Kept across recompositions; it starts empty and is filled only in the main button's opening
    // branch, so onOptions runs once per opening rather than on every recomposition.
    val menuItems = remember { mutableStateListOf<FabMenu>() }


    // The items and the button line up at the end, under one another.
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        // With no transitions given, AnimatedVisibility uses its default animations to show and
        // hide the column.
        AnimatedVisibility(visible = expanded.value) {
            //menu item
            Column(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 0.dp
                ),
                horizontalAlignment = Alignment.End
            ) {
                // Items appear in the order onOptions returned them, and a duplicate entry yields
                // a second button.
                for (menu in menuItems) {
                    // Choosing an item collapses the menu before onSelected runs. Each item shows
                    // its title beside its icon.
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(menu.title), color = colorResource(menu.tint)) },
                        icon = { Icon(id = menu.icon, color = menu.tint) },
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        backgroundColor = colorResource(id = menu.color),
                        onClick = {
                            expanded.value = false
                            onSelected(menu)
                        }
                    )
                }
            }
        }
        //action button
        FloatingActionButton(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 16.dp
            ),
            backgroundColor = colorResource(id = R.color.brasarel_primary),
            onClick = {
                if (!expanded.value) {
                    //refresh the menu items only when opening the menu
                    menuItems.clear()
                    // The list is cleared first so it holds exactly the latest options rather than
                    // piling them onto the previous ones.
                    menuItems.addAll(onOptions())
                }
                expanded.value = !expanded.value
            }
        ) {
            Icon(
                modifier = Modifier.rotate(rotationDegree),
                id = R.drawable.ic_editor_add,
                color = R.color.brasarel_teaser_text_primary
            )
        }
    }

}


/**
 * Draws a drawable resource tinted with a colour resource, with an empty content description.
 */
@Composable
private fun Icon(modifier: Modifier = Modifier, id: Int, color: Int) {
    androidx.compose.foundation.Image(
        painter = painterResource(id = id),
        contentDescription = "",
        modifier = modifier, colorFilter = ColorFilter.tint(color = colorResource(id = color))
    )
}

/**
 * Shows the button at the bottom end of a full-size box, with a menu whose options change from one
 * opening to the next.
 */
@ScreenOrientation
@Composable
fun ExpandableFabPreview() {
    var counter by remember { mutableStateOf(0) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        ExpandableFab(
            modifier = Modifier.align(Alignment.BottomEnd),
            expanded = remember { mutableStateOf(true) },
            onOptions = remember {
                {
                    // The menu starts open, so the first tap closes it without calling onOptions.
                    // Later openings read counter as 0, 1, 2, 3 in turn: 0 and 3 give every
                    // FabMenu value, while 1 and 2 give only NewPost and NewThread.
                    val current = counter++
                    if (current.rem(3) == 0) FabMenu.values().toList() else listOf(
                        FabMenu.NewPost,
                        FabMenu.NewThread
                    )
                }
            },
            onSelected = {}
        )
    }
}
