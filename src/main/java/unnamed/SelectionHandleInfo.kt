package unnamed

import androidx.compose.foundation.text.Handle

// A selection handle together with its position
data class SelectionHandleInfo(
    val handle: Handle,
    val position: PositionOffset
)
