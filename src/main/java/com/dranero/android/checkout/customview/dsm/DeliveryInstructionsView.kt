/*
 * Shows an optional delivery instructions field with a length limit and a live character counter,
 * configured from a flags object. setViewData sets the visibility, the limit and the counter text.
 * It also registers a focus listener and a text watcher: when focus leaves, the listener reports
 * the text and whether it differs from the cached copy, and the watcher refreshes the counter on
 * every edit. The cached text is written last, after the watcher is in place, so the counter
 * reflects it immediately.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.components.toolbar.extensions.focusAndShowKeyboard
import com.dranero.android.beesdsm.extensions.setMaxLength
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import unnamed.DeliveryInstructionsViewBinding
import com.dranero.android.checkout.R

class DeliveryInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the inflated views directly.
     */
    val binding = DeliveryInstructionsViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.orientation), defStyleAttr, defStyleRes
        ).apply {
            setVerticalOrientation()
            recycle()
        }
    }

    fun setVerticalOrientation() {
        orientation = VERTICAL
    }

    fun setViewData(
        deliveryInstructionsFlags: DeliveryInstructionsFlags,
        textCached: () -> String,
        onFocusChanged: (text: String, needsSave: Boolean) -> Unit
    ) {
        binding.contentDeliveryInstructions.isVisible = deliveryInstructionsFlags.enabled
        // First counter text, showing only the limit. It is replaced as soon as the setText call
        // at the end fires the watcher.
        binding.deliveryInstructionsCounter.text =
            context.getString(R.string.deliveryInstructionsMaxCharacters, deliveryInstructionsFlags.maxLength)
        binding.deliveryInstructionsEditText.setMaxLength(deliveryInstructionsFlags.maxLength)
        binding.deliveryInstructionsEditText.setOnFocusChangeListener { view, hasFocus ->
            val text = binding.deliveryInstructionsEditText.text?.toString() ?: ""
            if (hasFocus.not()) {
                // needsSave is true only when the field differs from the cached text. For example,
                // a cached "Gate 4" and a field holding "Gate 4" give false, so the caller can
                // skip saving unchanged text.
                val hasChanged = textCached.invoke() != text
                onFocusChanged.invoke(text, hasChanged)
            } else {
                binding.deliveryInstructionsEditText.focusAndShowKeyboard()
            }
        }
        binding.deliveryInstructionsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is formatted with the current length and the limit. For example, 6
                // characters with a maxLength of 200 fills the format with 6 and 200. A null
                // Editable counts as 0.
                binding.deliveryInstructionsCounter.text =
                    binding.deliveryInstructionsEditText.context.getString(
                        R.string.deliveryInstructionsCharacterCount,
                        s?.length ?: 0,
                        deliveryInstructionsFlags.maxLength
                    )
            }

        })
        // Must come after the listeners are registered: setting the text triggers
        // afterTextChanged, which overwrites the limit-only counter with the count for the cached
        // value.
        binding.deliveryInstructionsEditText.setText(textCached.invoke())
    }
}
