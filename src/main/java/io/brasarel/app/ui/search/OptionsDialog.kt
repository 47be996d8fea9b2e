/*
 * Shows a bottom sheet for one saved post search query, offering to delete or pin it. The caller
 * passes the query and a callback to the constructor, and the inflated layout view is filled with
 * Compose content. Tapping either option sends an Action carrying the query to the callback, then
 * closes the sheet. A copy the system restores from saved state closes itself in onCreate before
 * the user can act on it.
 */
package io.brasarel.app.ui.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasarel.app.R
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.sdk.domain.entity.search.PostSearchQuery
import java.util.Date

/**
 * query supplies the text in the history row and the payload of each Action, and onClick receives
 * whichever Action the user picks.
 */
class OptionsDialog(
    val query: PostSearchQuery,
    val onClick: (Action) -> Unit
) : BottomSheetDialogFragment(R.layout.dialog_search_options) {

    // The system recreates the dialog through this constructor, without query or callback; onCreate closes it.
    constructor() : this(PostSearchQuery(0, "", Date(0), false), {})

    /**
     * Each subclass wraps the exact query the dialog was opened with, so the receiver knows which
     * entry the choice applies to.
     */
    sealed class Action {
        data class DeleteQuery(val item: PostSearchQuery) : Action()
        data class PinQuery(val item: PostSearchQuery) : Action()
    }

    override fun getTheme(): Int {
        return io.brasarel.iam.ui.R.style.InAppMessage_Dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has no query or callback to act on, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * A tap outside the sheet cancels it without calling onClick, so no Action is reported.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates dialog_search_options from the constructor argument; the cast
        // requires that layout's root to be a ComposeView and throws if the view is null or of
        // another type.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view as ComposeView
        view.setContent { Content() }
        return view
    }

    /**
     * The outer 16dp padding comes before the clip, so the white rounded card sits inset from the
     * sheet edges.
     */
    @Composable
    private fun Content() = Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(shape = RoundedCornerShape(13.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        HistoryItem()
        // The callback runs before dismiss, so each tap reports exactly one Action and then the
        // sheet closes.
        OptionItem(R.string.delete_search_query, R.drawable.ic_post_search_delete_option) {
            onClick(Action.DeleteQuery(query))
            dismiss()
        }
        // A 0.5dp divider, inset 16dp on each side, separates the two options.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(0.5.dp)
                .background(Color(0x5C3C3C43))
        )
        OptionItem(R.string.pin_search_query, R.drawable.ic_post_search_pin_option) {
            onClick(Action.PinQuery(query))
            dismiss()
        }
    }

    /**
     * This 21dp strip reserves space above the query row, and the inner align(Center) overrides
     * the box's TopStart alignment for the handle.
     */
    @Composable
    private fun Header() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(21.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .size(50.dp, 5.dp)
                    .clip(RoundedCornerShape(2.5.dp))
                    .background(color = Color(0xFFB3B3B3), shape = RoundedCornerShape(20.dp))
                    .align(Alignment.Center)
            ) {}
        }
    }

    @Composable
    private fun HistoryItem() {
        // The first padding, applied before clip and background, insets the grey pill 16dp from
        // the card. The second padding adds 8dp inside the grey area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(color = Color(0xFFEBEBEB))
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With 10dp padding inside a 44dp tile, 24dp is left for the icon.
            Box(
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .background(color = Color(0xffFFFFFF), shape = RoundedCornerShape(8.dp))
                    .padding(10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painterResource(R.drawable.ic_search_history),
                    contentDescription = ""
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text all width left after the 44dp tile and 8dp spacer. Long
            // queries are cut to one line with an ellipsis.
            Text(
                text = query.query,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF1E1E1E),
                    lineHeight = 22.sp,
                    fontFamily = AppFonts.text
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * title and icon are resource IDs resolved through stringResource and painterResource.
     */
    @Composable
    private fun OptionItem(title: Int, icon: Int, onClick: () -> Unit) {
        // Because onClick is applied before padding, it attaches to the whole padded row, not just
        // the icon and label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onClick(onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(icon),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(title),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF1E1E1E),
                    lineHeight = 24.sp,
                    fontFamily = AppFonts.text
                )
            )
        }
    }
}
