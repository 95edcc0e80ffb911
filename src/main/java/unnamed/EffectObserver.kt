package unnamed

import androidx.compose.runtime.j

class EffectObserver(
    private val effect: (EffectScope) -> Disposable
) : ItemListener {
    /**
     * Keeps the handle so that onForgotten and onAbandoned can dispose of it and clear it.
     */
    private var effectHandle: Disposable? = null
    override fun onRemembered() {
        effectHandle = effect(j())
    }

    override fun onForgotten() {
        effectHandle?.dispose()
        effectHandle = null
    }

    override fun onAbandoned() {
        effectHandle?.dispose()
        effectHandle = null
    }
}
