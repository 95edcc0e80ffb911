/*
 * Holds a boolean, initially false, exposed read-only as a StateFlow; setValue replaces it, and
 * collectors see only changes.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class BooleanStateHolder {
    private val mutableState = MutableStateFlow(false)
    val state: StateFlow<Boolean> = mutableState

    fun setValue(value: Boolean) {
        mutableState.update {
            value
        }
    }
}
