package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.c

/**
 * Extends c with subcompose, which composes content for a slot id and returns a list of
 * MeasurableLayout.
 */
interface SubcomposeScope : c {
    fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<MeasurableLayout>
}
