/*
 * Hides the soft keyboard for the focused view, and does nothing when there is no input method
 * service or no focused view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hideKeyboard() {
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val view: View = currentFocus ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
