package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.dranero.android.rewards.databinding.QuantityPickerLayoutBinding
import unnamed.layoutInflater

/**
 * A redeem card's quantity: minus, the typed quantity, plus. Each change (a button or the typed
 * value once done) tells the editing-done listener, which reads [currentValue] and how it changed
 * ([lastInteraction]) and may set the value shown.
 */
class QuantityPickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = QuantityPickerLayoutBinding.inflate(context.layoutInflater, this)

    private var onEditingDone: QuantityPickerLayout.() -> Unit = {}

    /** How the last change came: "Minus Button", "Plus Button" or "Free Form". */
    var lastInteraction: String? = null
        private set

    /** The quantity shown; never below zero. */
    var currentValue: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            binding.quantityEditText.setText(field.toString())
        }

    init {
        orientation = HORIZONTAL
        binding.minusButton.setOnClickListener { change(currentValue - 1, "Minus Button") }
        binding.plusButton.setOnClickListener { change(currentValue + 1, "Plus Button") }
        binding.quantityEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                change(view.text.toString().toIntOrNull() ?: 0, "Free Form")
            }
            false
        }
    }

    fun setInitialValue(value: Int) {
        currentValue = value
    }

    fun setOnEditingDoneListener(listener: QuantityPickerLayout.() -> Unit) {
        onEditingDone = listener
    }

    /** Called when the typed quantity takes the focus. */
    fun setEditTextFocusedListener(listener: () -> Unit) {
        binding.quantityEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener() }
    }

    fun enableSelection() = setSelectionEnabled(true)

    fun disableSelection() = setSelectionEnabled(false)

    private fun setSelectionEnabled(enabled: Boolean) {
        binding.minusButton.isEnabled = enabled
        binding.plusButton.isEnabled = enabled
        binding.quantityEditText.isEnabled = enabled
    }

    private fun change(value: Int, interaction: String) {
        lastInteraction = interaction
        currentValue = value
        onEditingDone()
    }
}
