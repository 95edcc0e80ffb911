/*
 * Forces an EditText's content to upper case by rewriting the text after each edit and moving the
 * cursor to the end.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.util.Locale

class UpperCaseTextWatcher(focusEditText: EditText) : TextWatcher {

    private val editText: EditText = focusEditText

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //unused
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //unused
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Locale.ROOT makes the mapping independent of the device locale; for example, 'i' always
        // becomes 'I', even under a Turkish default locale.
        val uppercasedText = text.uppercase(Locale.ROOT)

        // This check ends the recursion: setText fires afterTextChanged again, and that second
        // call finds the text already upper case and changes nothing.
        if (text != uppercasedText) {
            editText.setText(uppercasedText)
            // The cursor is moved to the end, so after an edit in the middle of the text the caret
            // jumps to the end.
            editText.setSelection(uppercasedText.length)
        }
    }

}
