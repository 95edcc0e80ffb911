package unnamed

import androidx.compose.ui.input.pointer.PointerInteropFilter

/**
 * Forwards a boolean flag to the attached [PointerInteropFilter], if any.
 */
class PointerFilterToggle() : (Boolean) -> Unit {
    /**
     * Stays null until a filter is attached; while null, calls to setActive do nothing.
     */
    var pointerInteropFilter : PointerInteropFilter? = null


    fun setActive(active: Boolean) {
        pointerInteropFilter?.g(active)
    }

    /**
     * Lets the toggle be passed wherever a (Boolean) -> Unit callback is expected.
     */
    override fun invoke(active: Boolean) {
        return setActive(active)
    }

}
