/*
 * Shared IntOffset spring with stiffness 400 that settles within IntOffset(1, 1).
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

internal val offsetAnimationSpec = spring(
    stiffness = 400f,
    visibilityThreshold = IntOffset.VisibilityThreshold
)
