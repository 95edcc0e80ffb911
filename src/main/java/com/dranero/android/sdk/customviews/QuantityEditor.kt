/*
 * Provides a number editor made of minus and plus icons around an editable field, keeping the
 * value between minValue and maxValue, with maxValue never above 9999. A button press first asks
 * the listener whether to go ahead. It then clamps and shows the new value, and reports it after
 * valueUpdateDelay, so that a quick run of presses is reported once. Typed text is committed on
 * the IME Done action, on focus loss, on a back key release or, with autoUpdate, on any key event.
 * A commit is compared against storedQuantity and reported at once. Callbacks go to a
 * QuantityListener, and the extended ones go to it too when it also implements
 * FocusQuantityListener.
 */
package com.dranero.android.sdk.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.R
import unnamed.hideKeyboard

class QuantityEditor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    enum class ButtonPress {
        BUTTON_MINUS,
        BUTTON_PLUS
    }

    /**
     * Bound to the main looper, so delayed reports run on the UI thread. Because it is shared,
     * clearing it in onChangeQuantity drops a report that is still pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * When true, setQuantity leaves the field and storedQuantity alone, and onKeyEvent commits
     * after every key event.
     */
    var autoUpdate = false
    /**
     * Delay in milliseconds before a button-driven change is reported. A value of 0 still posts,
     * so the report runs on a later pass of the UI loop.
     */
    var valueUpdateDelay: Long = 0L
    lateinit var minusIcon: ImageView
    lateinit var plusIcon: ImageView
    lateinit var quantityField: ClearFocusEditText

    /**
     * The same object as listener, seen through the extended interface. It is null when the
     * listener does not implement that interface.
     */
    private val focusQuantityListener: FocusQuantityListener?
        get() = listener as? FocusQuantityListener

    // An empty field counts as the minimum value
    val quantity: Int
        get() {
            val text = quantityField.text
            return if (text.isNullOrEmpty()) {
                minValue
            } else {
                quantityField.text.toString().toInt()
            }
        }

    /**
     * Unlike quantity, this also maps whitespace-only text to minValue.
     */
    internal val validQuantity: Int
        get() {
            return quantityField.text?.takeIf { it.isNotBlank() }
                ?.toString()
                ?.toInt() ?: minValue
        }

    private var listener: QuantityListener? = null

    /**
     * The last value written or committed, which commitQuantity compares against to decide whether
     * anything changed.
     */
    private var storedQuantity: Int = 0

    var minValue: Int = 0
    private var maxValue: Int = MAX_VALUE

    init {
        setup(context, attrs)
    }

    fun setListener(listener: QuantityListener) {
        this.listener = listener
    }

    fun setMaxValue(value: Int) {
        // For example, setMaxValue(20000) stores 9999, while smaller values are kept as given.
        maxValue = if (value > MAX_VALUE) MAX_VALUE else value
    }

    fun setQuantityFieldEnabled(enabled: Boolean) {
        quantityField.isEnabled = enabled
    }

    fun setMinusButtonEnabled(enabled: Boolean) {
        minusIcon.isEnabled = enabled
    }

    fun setPlusButtonEnabled(enabled: Boolean) {
        plusIcon.isEnabled = enabled
    }

    /**
     * Returns the clamped value. For example, with min 1 and max 10, setQuantity(15) returns 10.
     * Button states are computed from the argument as passed, here 15, which enables minus and
     * disables plus.
     */
    fun setQuantity(quantity: Int): Int {
        val newQuantity = quantity.truncateToMaxMin()
        if (!autoUpdate) {
            setQuantities(newQuantity)
        }
        updateButtonState(quantity)
        return newQuantity
    }

    private fun setup(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.quantity_editor, this)

        quantityField = findViewById(R.id.quantityField)
        minusIcon = findViewById(R.id.minusIcon)
        plusIcon = findViewById(R.id.plusIcon)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuantityEditor, 0, 0)
        storedQuantity = typedArray.getInteger(R.styleable.QuantityEditor_quantity, 0)
        minValue = typedArray.getInteger(R.styleable.QuantityEditor_minValue, 0)
        maxValue = typedArray.getInteger(R.styleable.QuantityEditor_maxValue, MAX_VALUE)
        typedArray.recycle()

        plusIcon.setOnClickListener { onPlusClick() }
        minusIcon.setOnClickListener { onMinusClick() }

        // Writes the XML quantity without clamping and without updating the button states.
        setQuantities(storedQuantity)

        setupDoneActionInField(quantityField)
    }

    /**
     * Unlike setQuantity, this writes the field whatever the value of autoUpdate.
     */
    private fun updateQuantity(quantity: Int): Int {
        val newQuantity = quantity.truncateToMaxMin()

        setQuantities(newQuantity)
        updateButtonState(quantity)
        return newQuantity
    }

    private fun setupDoneActionInField(editText: EditText?) {
        editText?.setOnKeyListener { _, _, key -> onDoneKey(key) }
        editText?.setOnFocusChangeListener { _, focus -> onFieldFocusChange(focus) }
        editText?.setOnEditorActionListener { _, actionId, _ -> onEdit(actionId) }
    }

    /**
     * Checked top-down. If minValue exceeds maxValue, a value above maxValue returns maxValue and
     * a value below minValue returns minValue.
     */
    private fun Int.truncateToMaxMin(): Int = when {
        this > maxValue -> maxValue
        this < minValue -> minValue
        else -> this
    }

    private fun setQuantities(quantity: Int) {
        quantityField.setText(quantity.toString())
        storedQuantity = quantity
    }

    private fun onFieldFocusChange(focus: Boolean) {
        onFocusChanged(focus)
    }

    private fun onDoneKey(key: KeyEvent): Boolean {
        return onKeyEvent(key)
    }

    private fun onEdit(actionId: Int): Boolean {
        val returnValue = when (actionId) {
            EditorInfo.IME_ACTION_DONE -> handledIMEActionDone()
            else -> false
        }
        return returnValue
    }

    private fun onMinusClick() {
        decrementQuantity()
    }

    private fun onPlusClick() {
        incrementQuantity()
    }

    private fun dispatchDelayedQuantityChange(new: Int, oldValue: Int) {
        handleQuantityChange(new, oldValue)
    }

    private fun handledIMEActionDone(): Boolean {
        this.hideKeyboard()

        commitQuantity()
        return true
    }

    /**
     * At the limits the matching icon is disabled. For example, with minValue 0 and a value of 0,
     * minus is off.
     */
    private fun updateButtonState(value: Int) {
        minusIcon.isEnabled = value > minValue
        plusIcon.isEnabled = value < maxValue
    }

    private fun handleQuantityChange(new: Int, oldValue: Int) {
        listener?.onQuantityChanged(new)
        focusQuantityListener?.onQuantityChanged(new, oldValue)
    }

    fun decrementQuantity() {
        // Only an explicit false from the listener cancels the press. With no listener the change
        // goes ahead.
        if (listener?.onButtonPress(ButtonPress.BUTTON_MINUS) != false) {
            // Counts from the text in the field, so a typed but uncommitted number is the base for
            // the step.
            onChangeQuantity(validQuantity - 1)
        }
    }

    fun incrementQuantity() {
        if (listener?.onButtonPress(ButtonPress.BUTTON_PLUS) != false) {
            onChangeQuantity(validQuantity + 1)
        }
    }

    fun onChangeQuantity(requestedQuantity: Int) {
        // Read before updateQuantity rewrites the field, so this holds the value from before the
        // change.
        val currentQuantity = validQuantity
        val updatedQuantity = updateQuantity(requestedQuantity)

        // Only the last change within the delay is reported to the listener
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            dispatchDelayedQuantityChange(updatedQuantity, currentQuantity)
        }, valueUpdateDelay)
        // Keeps storedQuantity in line with the shown value, so a later commitQuantity sees no
        // change and does not report again.
        storedQuantity = updatedQuantity
    }

    fun commitQuantity() {
        val previousQuantity = storedQuantity
        val newQuantity = setQuantity(validQuantity)

        // No report is made when the value is unchanged. A new value of 0 additionally sends
        // onItemRemoved before the regular change report.
        when (newQuantity) {
            previousQuantity -> return
            0 -> focusQuantityListener?.onItemRemoved(previousQuantity)
            else -> Unit
        }

        // Commits report synchronously, bypassing the handler delay.
        handleQuantityChange(newQuantity, previousQuantity)
    }

    fun onFocusChanged(gotFocus: Boolean) {
        if (gotFocus) {
            focusQuantityListener?.onFocusGained()
        } else {
            commitQuantity()
        }
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        // The back key closed the keyboard without the IME action, so commit the quantity here
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            commitQuantity()
        }
        // Rewrites the field from its parsed value on every key event, so an empty field shows
        // minValue. The cursor then moves to the end of the text.
        quantityField.setText(quantity.toString())
        quantityField.setSelection(quantityField.text.toString().length)
        updateButtonState(validQuantity)

        if (autoUpdate) {
            commitQuantity()
        }

        // Returning false lets the EditText process the key as usual.
        return false
    }

    companion object {
        private const val MAX_VALUE = 9999
    }

    /**
     * A false return from onButtonPress cancels that press.
     */
    interface QuantityListener {
        fun onButtonPress(buttonPress: ButtonPress): Boolean
        fun onQuantityChanged(newQuantity: Int)
    }

    /**
     * handleQuantityChange calls both onQuantityChanged overloads, so an implementer receives each
     * change twice, once with the old value and once without.
     */
    interface FocusQuantityListener : QuantityListener {
        fun onItemRemoved(previousQuantity: Int)
        fun onFocusGained()
        fun onQuantityChanged(newQuantity: Int, oldQuantity: Int)
    }
}
