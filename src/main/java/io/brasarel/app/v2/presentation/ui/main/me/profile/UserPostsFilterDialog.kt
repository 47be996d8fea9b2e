/*
 * Shows a bottom sheet where the user picks one creation date range and any set of post types,
 * then hands both back through a callback. The fragment receives the current filter and callback
 * in its constructor, hosts a ComposeView, and renders Content inside it. Content copies the
 * incoming values into remembered Compose state, which DateFilter and CardTypeFilter edit through
 * ItemRow-based radio and checkbox rows. The Apply button and the Cancel link both call the
 * fragment's lambda, which invokes the callback and then dismisses the sheet.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.app.v2.presentation.ui.main.me.profile.utils.label
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.core.domain.enums.PostType

/**
 * Plain Apply button using the shared label; it shares the class's name but resolves separately,
 * because its single function-typed parameter matches neither constructor.
 */
@Composable
internal fun UserPostsFilterDialog(onApplyClick: () -> Unit) {
    Button(onClick = onApplyClick) {
        ApplyFilterLabel()
    }
}

/**
 * White 16sp label used both by the standalone button above and by the sheet's Apply button, so
 * restyling it changes both.
 */
@Composable
private fun ApplyFilterLabel() {
    Text(
        text = "Apply filter",
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = AppFonts.text,
            lineHeight = 22.sp
        )
    )
}

/**
 * Keeps the filter and callback only in constructor fields, not in fragment arguments, so they
 * exist only on the instance built with them.
 */
class UserPostsFilterDialog(
  private val dateRange: DateRange,
  private val postTypes: List<PostType>,
  private val callback: (DateRange, List<PostType>) -> Unit,
): BottomSheetDialogFragment() {

  // The system recreates the dialog through this constructor, without filter or callback; onCreate closes it.
  constructor() : this(DateRange.AllTime, emptyList(), { _, _ -> })

  override fun getTheme(): Int {
    return R.style.FullScreenSemiTransparentDialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A dialog the system recreates has no callback to apply the filter to, so it closes.
    if (savedInstanceState != null) dismiss()
  }

  /**
   * Assigned in onCreateView and read in onViewCreated; the framework calls these in that order,
   * so touching it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var content: ComposeView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    content = ComposeView(requireContext())
    return content
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Content's single onApply lambda serves both Apply and Cancel, so the callback fires on
    // either action and the sheet is dismissed right after it returns.
    content.setContent {
      Content(
        dr = dateRange,
        pt = postTypes
      ) { range, types ->
        callback(range, types)
        dismiss()
      }
    }
    (dialog as? BottomSheetDialog)?.let { dlg ->
      dlg.behavior.apply {
        isDraggable = false
        state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  companion object {

    /**
     * Builds the sheet with the given filter and callback and shows it under an empty tag; the
     * values live only on this new instance.
     */
    fun show(
      fm: FragmentManager,
      dateRange: DateRange,
      postTypes: List<PostType>,
      callback: (DateRange, List<PostType>) -> Unit
    ) {
      UserPostsFilterDialog(
        dateRange,
        postTypes,
        callback
      ).show(fm, "")
    }

  }

}

/**
 * The remember calls have no keys, so dr and pt seed the state only on first composition, and
 * later recompositions with other values keep the user's edits. The type map starts with true for
 * each type in pt; other types stay absent until tapped.
 */
@Composable
fun Content(
    dr: DateRange,
    pt: List<PostType>,
    onApply: (DateRange, List<PostType>) -> Unit = { _, _ -> }
) {

    val dateRange = remember {
        mutableStateOf(dr)
    }

    val cardTypes = remember {
        mutableStateMapOf<PostType, Boolean>()
            .apply {
                pt.forEach {
                    put(it, true)
                }
            }
    }


    // The Box stacks the Apply button over the scrolling column. The 104dp spacer at the end of
    // the column equals the button's 56dp height plus 24dp of padding above and below, so the last
    // row can scroll clear of the button.
    Box(contentAlignment = Alignment.TopStart) {

        // Top padding is applied before clip and background, which leaves a 16dp strip above the
        // white rounded card uncovered.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Cancel re-applies the filter the dialog was opened with
            Header(reset = {
                onApply(dr, pt)
            })


            // Only the filter sections scroll; the header above them stays fixed.
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(20.dp))


                DateFilter(dateRange)


                Spacer(modifier = Modifier.height(20.dp))


                CardTypeFilter(cardTypes)

                Spacer(Modifier.height(104.dp))
            }
        }

        // Sends the chosen range and only the types mapped to true. For example, opened with two
        // types and the second tapped once, that type maps to false and the list holds just the
        // first.
        Button(
            onClick = {
                onApply(
                    dateRange.value,
                    cardTypes.filter { it.value }.keys.toList()
                )
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.brasarel_primary)
            ),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
                .height(56.dp)
        ) {
            ApplyFilterLabel()
        }
    }

}


/**
 * Title and Cancel row beneath a 24dp white strip that draws a 36 by 5dp rounded bar centred at
 * its top; reset is the only action it exposes.
 */
@Preview
@Composable
private fun Header(reset: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(Color.White)
        ) {
            Box(
                Modifier
                    .padding(top = 5.dp)
                    .width(36.dp)
                    .height(5.dp)
                    .background(
                        color = Color(0x4D3C3C43),
                        shape = RoundedCornerShape(size = 100.dp)
                    )
                    .align(Alignment.TopCenter)
            )
        }

        Row(
            Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                stringResource(id = R.string.profile_tab_posts_filter), style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0xff43445b),
                    fontFamily = AppFonts.text,
                    lineHeight = 30.sp,
                )
            )

            // Takes all leftover row width, which pushes Cancel to the right edge.
            Spacer(modifier = Modifier.weight(1f))


            Text(
                stringResource(id = R.string.action_cancel),
                modifier = Modifier.onClick(onClick = reset),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    color = colorResource(id = R.color.brasarel_primary),
                    fontFamily = AppFonts.text,
                    lineHeight = 22.sp,
                )
            )
        }
    }
}


/**
 * Shared row for radio and checkbox items: inside a 20dp box the bg drawable is always drawn, and
 * the icon fades in on top of it while selected.
 */
@Preview
@Composable
private fun ItemRow(
    @DrawableRes bg: Int,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // onClick comes before padding, so the tap area spans the full row width, including its 16dp
    // horizontal and 6dp vertical padding.
    Row(
        Modifier
            .fillMaxWidth()
            .onClick(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {


        Box(
            modifier = Modifier.size(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = bg),
                contentDescription = ""
            )

            androidx.compose.animation.AnimatedVisibility(
                visible = selected,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = ""
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            stringResource(id = text), style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = Color(0xff1e1e1e),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp,
            )
        )
    }
}

/**
 * The default map only serves calls made without an argument; Content passes its own map, so
 * toggles land in the state it reads on Apply.
 */
@Composable
private fun CardTypeFilter(cardTypes: SnapshotStateMap<PostType, Boolean> = remember {
    mutableStateMapOf()
}) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Card type", modifier = Modifier.padding(horizontal = 16.dp), style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                color = Color(0xff43445b),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp,
            )
        )

        Spacer(modifier = Modifier.height(6.dp))


        // Lists every PostType. A missing key counts as unchecked and each tap flips the value:
        // absent becomes true, true becomes false and false becomes true.
        PostType.values().forEach {
            OptionRow(
                it.label(), cardTypes[it] == true, onClick = {
                    cardTypes[it] = !(cardTypes[it] ?: false)
                })
        }

    }
}

/**
 * Radio behaviour comes from holding a single DateRange: a tap replaces the value, and tapping the
 * selected row leaves it unchanged. Last24h is the start value only when no state is passed in.
 */
@Composable
private fun DateFilter(
    dateRange: MutableState<DateRange> = remember {
        mutableStateOf(DateRange.Last24h)
    }
) {
    Column(
        Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Date of creation", modifier = Modifier.padding(horizontal = 16.dp), style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                color = Color(0xff43445b),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp,
            )
        )

        Spacer(modifier = Modifier.height(6.dp))

        DateRange.values().forEach {
            DateRow(it.label(), dateRange.value == it, onClick = {
                dateRange.value = it
            })
        }
    }
}

/**
 * Radio style: a ring drawable with the dot fading in over it when selected.
 */
@Preview
@Composable
private fun DateRow(@StringRes text: Int, selected: Boolean = false, onClick: () -> Unit = {}) {
    ItemRow(
        bg = R.drawable.ic_radiobutton_ring,
        icon = R.drawable.ic_radiobutton_dot,
        text = text,
        selected = selected,
        onClick = onClick
    )
}

/**
 * Checkbox style: the off box with the on box fading in over it when selected.
 */
@Composable
@Preview
private fun OptionRow(@StringRes text: Int, selected: Boolean = false, onClick: () -> Unit = {}) {
    ItemRow(
        bg = R.drawable.ic_checkbox_off,
        icon = R.drawable.ic_checkbox_on,
        text = text,
        selected = selected,
        onClick = onClick
    )
}
