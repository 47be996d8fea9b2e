/*
 * Renders a one-row RecyclerView header that shows the active post filters as removable chips. The
 * adapter holds two filter flows and three clear callbacks. It passes the callbacks to each view
 * holder when the holder is created, and the flows when it is bound. Binding installs Compose
 * content that collects both flows, so the chips recompose as filter values change without any
 * notify call. A date-range chip appears for any range except all-time, then one chip per selected
 * post type, then a clear-all chip, each drawn by Tag as a tinted rounded row.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile.adapter

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.app.v2.presentation.ui.main.me.profile.utils.label
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.core.domain.enums.PostType
import kotlinx.coroutines.flow.Flow

/**
 * getItemCount is fixed at 1, so position is ignored and every bind renders the same header from
 * the same flows.
 */
class UserPostsHeaderAdapter(
    val dateRange: Flow<DateRange>,
    val postTypes: Flow<List<PostType>>,
    val clearDateRange: () -> Unit,
    val clearPostType: (PostType) -> Unit,
    val clearAll: () -> Unit
) : RecyclerView.Adapter<UserPostsHeaderAdapter.VH>() {
    class VH(
        private val content: ComposeView,
        val clearDateRange: () -> Unit,
        val clearPostType: (PostType) -> Unit,
        val clearAll: () -> Unit
    ) : RecyclerView.ViewHolder(content) {
        /**
         * setContent replaces any earlier composition in this ComposeView, so rebinding the holder
         * restarts collection of both flows.
         */
        fun bind(dateRange: Flow<DateRange>, postTypes: Flow<List<PostType>>) {
            content.setContent {
                // The state is null until the flow first emits, and DateRange.AllTime is also
                // mapped to null, so all-time counts as no date filter and gets no chip.
                val dateRangeState = dateRange
                    .collectAsState(null)
                    .value
                    .let { if (it is DateRange.AllTime) null else it }
                // The list starts empty before the first emission. For example, with AllTime and
                // an empty list, the check below fails and nothing is drawn.
                val postTypesState = postTypes
                    .collectAsState(emptyList())
                    .value

                // The header is only shown while at least one filter is active
                if (dateRangeState != null || postTypesState.isNotEmpty()) {
                    // The row scrolls horizontally so long chip lists can overflow the width. The
                    // 16dp spacers at both ends sit inside the scrolled content and scroll with
                    // the chips.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .horizontalScroll(rememberScrollState()),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        Spacer(Modifier.width(16.dp))

                        if (dateRangeState != null) {
                            Tag(
                                title = dateRangeState.label(),
                                tint = R.color.brasarel_primary,
                                icon = R.drawable.ic_tag_cancel,
                                onClick = { clearDateRange() }
                            )
                            Spacer(Modifier.width(8.dp))
                        }

                        // Each click lambda captures its own postType, so clearPostType receives
                        // exactly that chip's type. Chips follow the list's order.
                        postTypesState.forEach { postType ->
                            Tag(
                                title = postType.label(),
                                tint = R.color.brasarel_primary,
                                icon = R.drawable.ic_tag_cancel,
                                onClick = { clearPostType(postType) }
                            )
                            Spacer(Modifier.width(8.dp))
                        }

                        // The clear-all chip appears whenever the header is visible. It uses the
                        // contrast tint and no icon.
                        Tag(
                            title = R.string.action_filters_clear_all,
                            tint = R.color.brasarel_background_base_contrast,
                            icon = null,
                            onClick = { clearAll() }
                        )
                        Spacer(Modifier.width(16.dp))
                    }
                }
            }
        }
    }

    /**
     * The callbacks are constructor vals on the adapter, so every holder receives the same three
     * functions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ComposeView(parent.context), clearDateRange, clearPostType, clearAll)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(dateRange, postTypes)
    }

    override fun getItemCount() = 1
}

@Composable
private fun Tag(
    @StringRes title: Int,
    tint: Int,
    icon: Int?,
    onClick: () -> Unit
) {
    // Padding is 12dp at the start and 6dp at the end. The trailing side also gets the 4dp spacer
    // plus either the icon or a 2dp spacer.
    Row(
        modifier = Modifier
            .background(color = colorResource(id = tint), shape = RoundedCornerShape(4.dp))
            .height(32.dp)
            .padding(start = 12.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
            .onClick(onClick = { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = title),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = AppFonts.text,
                fontWeight = FontWeight(400),
                color = Color(0xFFFFFFFF),
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // A null icon means the chip cannot be removed individually. A 2dp spacer then takes the
        // icon's place.
        if (icon != null) {
            Image(painter = painterResource(id = icon), contentDescription = "")
        } else {
            Spacer(modifier = Modifier.width(2.dp))
        }
    }
}
