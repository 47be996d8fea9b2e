/*
 * Derives a MeasurePolicy's intrinsic sizes by running its normal measure over children wrapped to
 * report intrinsic sizes instead of real measurements. Each function wraps every child with the
 * min or max flag and the axis asked for, bounds only the given axis, and reads the other axis
 * from the result.
 */
package measure.intrinsics

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * Measure using intrinsic width for [MeasurePolicy].
 */
fun MeasurePolicy.maxIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int {
    // Each wrapper answers measure with the child's max intrinsic width for the height constraint,
    // so the policy lays out intrinsic-sized placeholders.
    val placeables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Width
        )
    }

    // Only maxHeight is set and width runs from 0 to unbounded, so a height of 100 asks how wide
    // the layout becomes at 100 px tall.
    val constraints = Constraints(maxHeight = height)
    // The wrapping scope lets the policy's measure run outside real layout; only the result's
    // width is read, and placement is not run here.
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        placeables,
        constraints
    ).width
}

/**
 * Measure using a intrinsic height for [MeasurePolicy].
 */
fun MeasurePolicy.maxIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int {
    val placeables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Height
        )
    }
    // Mirrors the width case: only maxWidth bounds the children, and height is left open.
    val constraints = Constraints(maxWidth = width)
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        placeables,
        constraints
    ).height
}

/**
 * Measure using the min intrinsic width for [MeasurePolicy].
 */
fun MeasurePolicy.minIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int {
    val placeables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Width
        )
    }

    val constraints = Constraints(maxHeight = height)
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        placeables,
        constraints
    ).width
}

/**
 * Measure using the min intrinsic height for [MeasurePolicy].
 */
fun MeasurePolicy.minIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int {
    val placeables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Height
        )
    }
    val constraints = Constraints(maxWidth = width)
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        placeables,
        constraints
    ).height
}
