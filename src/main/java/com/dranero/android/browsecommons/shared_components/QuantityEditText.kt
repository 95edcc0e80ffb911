/*
 * An integer quantity field that is numeric, single-line and centred, with its value held within a
 * range of 0 to 9999 unless setRange changes it. The view is its own TextWatcher: onTextChanged
 * commits in-range edits and clamps out-of-range ones, and afterTextChanged collapses leading
 * zeros and reports the typed number. Losing focus, the Done action and the back key all lead to
 * commitInput, which writes a clamped value back into the text. setValue is the only writer of
 * currentValue, and onValueCommitted fires only on Done.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.abs

open class QuantityEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs), TextWatcher {

    private var listener: QuantityListener? = null

    /**
     * Stays null until the first setValue; the listener sees 0 while it is null.
     */
    private var currentValue: Int? = null
    private var range: IntRange = 0..9999

    interface QuantityListener {
        fun onValueChanged(value: Int, range: IntRange)
        fun onTextValueChanged(value: Int)
        fun onValueCommitted(value: Int, range: IntRange)
    }

    init {
        init()
    }

    private fun init() {
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Passes the default range, so nothing changes. The listener is still null during
        // construction, so the following notify has no effect.
        setRange(range.first, range.last)
        maxLines = 1
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER
        notifyListener(currentValue)

        addTextChangedListener(this)

        setOnKeyListener { view, keyCode, keyEvent -> handleBackKey(view, keyCode, keyEvent) }

        this.setOnFocusChangeListener { view, hasFocus -> handleFocusChange(view, hasFocus) }

        this.setOnEditorActionListener { view, actionId, keyEvent -> handleEditorAction(view, actionId, keyEvent) }
    }

    private fun handleBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            commitInput()
        }
        // Returning false lets the back key continue to default handling after the commit.
        return false
    }

    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        // Leaving the field commits what was typed. On entering it, a lone 0 is cleared so the
        // user types over it rather than after it.
        if (hasFocus.not()) {
            commitInput()
            clearFocus()
            hideKeyboard()
        } else {
            if (text.toString() == "0") {
                setText("")
            }
        }
    }

    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // hideKeyboard also clears focus, which can trigger the focus listener's commit. The
            // commit here makes sure onValueCommitted reads the final value.
            hideKeyboard()
            commitInput()

            listener?.onValueCommitted(currentValue ?: 0, range)

            return true
        }

        return false
    }

    override fun afterTextChanged(s: Editable?) {
        val text = this.text ?: ""
        // Any text longer than one character that starts with 0 is replaced by its first character
        // alone, so 07 or 0012 becomes 0; that setText re-enters this watcher.
        val ensureOneLeadingZeroValue = if (text.length > 1 && text.startsWith("0")) {
            val newText = text.substring(0, 1)
            setText(newText)
            newText
        } else if (text.isNotEmpty()) text else ""

        // Reports the typed number even when it is outside the range; empty or unparsable text
        // reports 0.
        listener?.onTextValueChanged(ensureOneLeadingZeroValue.toString().toIntOrNull() ?: 0)

        val index = ensureOneLeadingZeroValue.toString().length
        try {
            setSelection(if (index < 0) 0 else index)
        } catch (throwable: Throwable) {
            setSelection(0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        if (s.toString().isNotEmpty()) {
            // True when an edit adds or removes exactly one character, as in typing; for such
            // edits setValue clamps only the stored value and leaves the text as typed.
            val singleCharEdit = abs(count - before) == 1
            // A digit string too long for Int counts as Int.MAX_VALUE so that it clamps to the
            // maximum; text with other characters counts as 0.
            val currentValue = if (text.isNumeric()) text.toIntOrNull() ?: Int.MAX_VALUE else 0
            // A new in-range value is committed at once, and an unchanged one does nothing. With
            // 1234 shown in 0..9999, typing 5 stores 9999 but leaves 12345 on screen until the
            // next commit.
            if ((this.currentValue == null || currentValue != this.currentValue) && currentValue in range) {
                commitInput()
            } else {
                if (currentValue < range.first) {
                    setValue(range.first, singleCharEdit)
                } else if (currentValue > range.last) {
                    setValue(range.last, singleCharEdit)
                }
            }
        }
    }

    private fun commitInput() {
        val text = text.toString()
        if (text.isNumeric().not()) {
            // Empty text becomes 0, which then passes through onTextChanged; other non-digit text
            // falls back to the range minimum.
            if (text.isEmpty()) setText("0") else setValue(range.first)
        } else {
            setValue(text.toIntOrNull() ?: Int.MAX_VALUE)
        }
    }

    private fun notifyListener(value: Int?) {
        listener?.onValueChanged(value ?: 0, range)
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        clearFocus()
    }

    fun setListener(listener: QuantityListener?) {
        // Setting the same listener again is ignored; a new listener immediately receives the
        // current value.
        if (this.listener == listener) return
        this.listener = listener
        notifyListener(currentValue)
    }

    fun setValue(value: Int, singleCharEdit: Boolean = false) {
        // Does nothing when the value equals the stored one, so text rewrites that re-enter
        // onTextChanged settle instead of repeating.
        if (this.currentValue == null || value != this.currentValue) {
            currentValue = value
            if (!singleCharEdit) {
                // An out-of-range value is written as the nearest bound. That setText re-enters
                // onTextChanged, which commits the bound, so currentValue ends up clamped before
                // the listener is notified.
                if (value !in range) {
                    setText(
                        if (value < range.first) {
                            "${range.first}"
                        } else {
                            "${range.last}"
                        },
                    )
                } else {
                    if (text.toString() != "$value") {
                        setText("$value")
                    }
                }
            }
            notifyListener(currentValue)
        }
    }

    fun setRange(min: Int, max: Int) {
        // A max below min collapses the range to min alone, so setRange(5, 2) gives 5..5.
        val validMax = if (max < min) min else max
        val newRange = IntRange(min, validMax)
        val currentValue = currentValue ?: 0

        if (newRange != range) {
            range = newRange
            // A missing value counts as 0. If it falls outside the new range, the text is reset to
            // the new minimum and the watcher commits it.
            if (currentValue !in range) {
                setText("${range.first}")
            }
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Catches back before the keyboard consumes it. Clearing focus runs the focus listener's
        // commit and hides the keyboard, and returning true keeps the event from the IME.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()

            return true
        }

        return super.onKeyPreIme(keyCode, event)
    }

    companion object
}

/** Digits only, at least one. */
private fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

