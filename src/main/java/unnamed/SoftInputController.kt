/*
 * Hides or shows the soft keyboard for one view through a supplied InputMethodManager.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

internal class SoftInputController(private val view: View) : SoftInputHandler {
    override fun hideKeyboard(
        imm: InputMethodManager
    ) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun showKeyboard(
        imm: InputMethodManager
    ) {
        // Queued on the view so it runs after work already posted there.
        view.post {
            imm.showSoftInput(
                view,
                0
            )
        }
    }
}
