/*
 * Renders a horizontally scrolling row of three publish-status tabs with a filter icon at its end.
 * PostTabs reads the current status from a State it never writes, marks the matching Tab as
 * selected and reports taps through onTabSelect and onFilterClick. The selection only moves when
 * the caller updates tab. Each Tab animates its text colour and a bottom underline toward the
 * selected or unselected look.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.brasarel.app.R
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.core.domain.enums.PostPublishStatus

/**
 * Each Tab's onClick passes its own fixed status to onTabSelect, and selected is true for exactly
 * one Tab because it compares tab.value with that same status.
 */
@Composable
fun PostTabs(
    tab: State<PostPublishStatus> = mutableStateOf(PostPublishStatus.Published),
    onTabSelect: (PostPublishStatus) -> Unit = {},
    onFilterClick: () ->  Unit = {}
) {
    val scrollState = rememberScrollState()

    // On launch the strip scrolls to a small pixel offset picked by the current status; for
    // example, Scheduled gives scrollTo(5). The effect is keyed on the State object, so it runs
    // again when a different State instance is passed in.
    LaunchedEffect(tab) {
        scrollState.scrollTo(when (tab.value) {
            PostPublishStatus.Published -> 1
            PostPublishStatus.Unpublished -> 3
            PostPublishStatus.Scheduled -> 5
        })
    }

    // The tab row takes the width left over by weight(1f), so the filter icon keeps its own size
    // and stays at the far end of the 50dp strip.
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp),
        Arrangement.Start,
        Alignment.Top
    ) {
        Row(
            Modifier.fillMaxHeight().horizontalScroll(scrollState).weight(1f),
            Arrangement.Start,
            Alignment.Top
        ) {
            // A 16dp leading inset comes first, then 24dp gaps between tabs.
            Spacer(Modifier.width(16.dp))
            Tab(
                title = R.string.profile_tab_posts_published,
                selected = tab.value == PostPublishStatus.Published,
                onClick = { onTabSelect(PostPublishStatus.Published) }
            )
            Spacer(Modifier.width(24.dp))
            Tab(
                title = R.string.profile_tab_posts_unpublished,
                selected = tab.value == PostPublishStatus.Unpublished,
                onClick = { onTabSelect(PostPublishStatus.Unpublished) }
            )
            Spacer(Modifier.width(24.dp))
            Tab(
                title = R.string.profile_tab_posts_scheduled,
                selected = tab.value == PostPublishStatus.Scheduled,
                onClick = { onTabSelect(PostPublishStatus.Scheduled) }
            )
            Spacer(Modifier.weight(1f))
        }
        // The filter icon sits outside the scrolling row, so it stays visible however far the tabs
        // are scrolled.
        Image(
            painter = painterResource(R.drawable.ic_profile_post_filter),
            contentDescription = "",
            modifier = Modifier
                .onClick(onClick = onFilterClick)
                .padding(16.dp)
        )
    }
}

/**
 * Fills the parent's height and centres its title. Both colours animate whenever selected flips.
 */
@Composable
fun Tab(
    @StringRes title: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Unselected text uses a fixed grey, and selected text uses the app's primary colour resource.
    val textColor by animateColorAsState(
        if (selected) colorResource(R.color.brasarel_primary) else Color(0xFF787878),
        label = "selected_color"
    )
    // When unselected, the underline colour is Transparent rather than absent, so the same rect is
    // always drawn. Animating between transparent and primary makes the underline fade in and out
    // instead of popping.
    val tint by animateColorAsState(
        if (selected) colorResource(R.color.brasarel_primary) else Color.Transparent,
        label = "selected_color"
    )
    // fillMaxHeight stretches the box to the strip's 50dp height, so the underline drawn at its
    // bottom lines up with the bottom of the whole strip.
    Box(
        Modifier
            .fillMaxHeight()
            .onClick(onClick = onClick)
            .drawBehind {
                // The rect is a 2dp band along the bottom edge of the box. That band is the
                // selection underline.
                drawRect(
                    color = tint,
                    topLeft = Offset(0f, size.height - 2.dp.toPx()),
                    size = Size(size.width, 2.dp.toPx())
                )
            }
    ) {
        Text(
            text = stringResource(title),
            Modifier.align(Alignment.Center),
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontFamily = AppFonts.text,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        )
    }
}
