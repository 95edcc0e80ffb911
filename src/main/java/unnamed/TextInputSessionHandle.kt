/*
 * Represents one text input session. It counts as active only while the TextInputController's
 * currentSession is this object. Keyboard, focus-rect and state calls reach the platform service
 * only while the session is active.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.TextFieldValue

class TextInputSessionHandle(
    val textInputService: TextInputController,
    val platformTextInputService: PlatformTextInput
) {
    fun stopInput() {
        // Asks the controller to stop input, passing this handle so the controller knows which
        // session to end.
        this.textInputService.stopInput(this)
    }

    fun hideKeyboard(): Boolean {
        // These methods return whether the session was active. False means the platform call was
        // skipped, for example once currentSession refers to another session.
        val result = isActive()
        if (result) {
            this.platformTextInputService.hideKeyboard()
        }
        return result
    }

    fun isActive(): Boolean {
        val currentSession = this.textInputService.currentSession
        return currentSession == this
    }

    fun notifyFocusedRect(rect: Rect): Boolean {
        val result = isActive()
        if (result) {
            this.platformTextInputService.notifyFocusedRect(rect)
        }
        return result
    }

    fun showKeyboard(): Boolean {
        val result = isActive()
        if (result) {
            this.platformTextInputService.showKeyboard()
        }
        return result
    }

    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue): Boolean {
        val result = isActive()
        if (result) {
            this.platformTextInputService.updateState(oldValue, newValue)
        }
        return result
    }
}
