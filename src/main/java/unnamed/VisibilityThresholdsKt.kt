/*
 * Defines visibility thresholds for several geometry and unit types as companion extensions, plus
 * a map from vector converters to a single float threshold.
 */
package unnamed

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

val Dp.Companion.VisibilityThreshold: Dp
    get() = 0.1f.dp

val Int.Companion.VisibilityThreshold: Int
    get() = 1

val IntOffset.Companion.VisibilityThreshold: IntOffset
    get() = IntOffset(1, 1)

val IntSize.Companion.VisibilityThreshold: IntSize
    get() = IntSize(1, 1)

val Offset.Companion.VisibilityThreshold: Offset
    get() = Offset(0.5f, 0.5f)

val Size.Companion.VisibilityThreshold: Size
    get() = Size(0.5f, 0.5f)

/**
 * Created once, so every read of Rect.VisibilityThreshold returns the same instance.
 */
private val thresholdRect = Rect(0.5f, 0.5f, 0.5f, 0.5f)

val Rect.Companion.VisibilityThreshold: Rect
    get() = thresholdRect

/**
 * These values match the extensions for the same types, for example IntOffset 1 and Dp 0.1; Float
 * and DpOffset, which have no extension here, get 0.01 and 0.1.
 */
internal val thresholdMap: Map<TwoWayConverter<*, *>, Float> = mapOf(
    Int.VectorConverter to 1f,
    IntSize.VectorConverter to 1f,
    IntOffset.VectorConverter to 1f,
    Float.VectorConverter to 0.01f,
    Rect.VectorConverter to 0.5f,
    Size.VectorConverter to 0.5f,
    Offset.VectorConverter to 0.5f,
    Dp.VectorConverter to 0.1f,
    DpOffset.VectorConverter to 0.1f,
)
