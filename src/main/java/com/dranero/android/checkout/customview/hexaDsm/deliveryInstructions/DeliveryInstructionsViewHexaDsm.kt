/*
 * Custom ConstraintLayout that inflates the delivery instructions layout and is set up through
 * setViewData. That call shows or hides the section from the flags, caps the field at the flag's
 * max length, and wires a focus listener and a text watcher. The focus listener hides the toolbar
 * while editing and, on focus loss, reports the text and whether it differs from the cached value.
 * The initial text is set only after both listeners exist, so the watcher runs at once and
 * replaces the prefix counter with the count text.
 */
package com.dranero.android.checkout.customview.hexaDsm.deliveryInstructions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.components.toolbar.extensions.focusAndShowKeyboard
import com.dranero.android.beesdsm.extensions.setMaxLength
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar as CheckoutToolbarHexaDsm
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import unnamed.DeliveryInstructionsBinding
import com.dranero.android.checkout.R

class DeliveryInstructionsViewHexaDsm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated at construction and attached to this view, so the child views exist before
     * setViewData runs.
     */
    val binding = DeliveryInstructionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * textCached is called again on each focus loss, not captured once, so the comparison always
     * uses the cached value of that moment.
     */
    fun setViewData(
        deliveryInstructionsFlags: DeliveryInstructionsFlags,
        textCached: () -> String,
        toolbarHexaDsm: CheckoutToolbarHexaDsm,
        onFocusChanged: (String, Boolean) -> Unit
    ) {
        // Apenas exibir a seção de instruções de entrega se estiver habilitado
        binding.contentDeliveryInstructions.isVisible = deliveryInstructionsFlags.enabled

        // Contador de caracteres
        val maxLength = deliveryInstructionsFlags.maxLength
        // Shows only the limit until the first text change replaces it with the count form.
        binding.textCounter.text = context.getString(R.string.counter_prefix, maxLength)

        // Campo de texto
        binding.editTextDeliveryInstructions.apply {
            setMaxLength(maxLength)

            // Example: cached "gate" and typed "gate 2" on focus loss calls onFocusChanged("gate
            // 2", true); unchanged text gives false.
            setOnFocusChangeListener { _, hasFocus ->
                val text = text?.toString().orEmpty()
                if (!hasFocus) {
                    onFocusChanged(text, textCached() != text)
                    toolbarHexaDsm.visibility = View.VISIBLE
                } else {
                    toolbarHexaDsm.visibility = View.GONE
                    // Called on gaining focus so the keyboard opens as well.
                    focusAndShowKeyboard()
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // A null editable counts as zero characters.
                    val length = editable?.length ?: 0  // Obtém o tamanho do texto
                    // Atualiza o texto do contador de caracteres
                    binding.textCounter.text = context.getString(R.string.counter_text, length, maxLength)
                }
            })
        }.setText(textCached())
    }
}
