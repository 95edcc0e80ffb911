package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Implementations also supply DensityConverter's conversions.
 */
internal interface PointerInputScope : DensityConverter {

    val currentTime: Long
        get() = Size2.Zero

    val currentEvent: PointerEvent

    val viewConfiguration: SizeSpec

    /**
     * Without an argument the Main pass is awaited.
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    val extendedTouchPadding: Long

    // Runs the block directly; no time limit is applied.
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend PointerInputScope.() -> T): T {
        return block(this)
    }

    // Runs the block directly; no time limit is applied.
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend PointerInputScope.() -> T): T? {
        return block(this)
    }
}
