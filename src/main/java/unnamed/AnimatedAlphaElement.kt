package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Implements [FloatCoroutineElement] with a [MutableState] for the [priority] value. */
class AnimatedAlphaElement : FloatCoroutineElement {
    /**
     * Snapshot state makes readers of priority update when setAlpha changes it. The value starts
     * at 1.
     */
    private val alphaState = mutableStateOf(1f)

    fun setAlpha(alpha: Float) {
        alphaState.value = alpha
    }

    override fun getPriority(): Float = alphaState.value
}
