package unnamed

import android.view.KeyEvent
import androidx.compose.ui.text.input.e

interface TextInputListener2 {
    fun onKeyEvent(keyEvent: KeyEvent)

    fun onEditCommand(value: e)

    /**
     * Called with an IME action.
     *
     * @param imeAction an action to be performed in IME.
     */
    fun onImeAction(imeAction: Int)

    /**
     * Takes a whole list of commands in one call, unlike onEditCommand, which takes a single
     * value.
     */
    fun onEditCommands(editCommands: List<EditCommand>)
}
