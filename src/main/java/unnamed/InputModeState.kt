/*
 * Keeps the current input mode in Compose snapshot state, so readers of currentInputMode are
 * tracked and see changes made through setInputMode.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

internal class InputModeState(
    initialInputMode: InputMode,
    val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeOwner {

    override val currentInputMode: InputMode
        get() = inputMode.value

    private val inputMode = mutableStateOf(initialInputMode)

    fun setInputMode(mode: InputMode) = run { inputMode.value = mode }
}
