/*
 * Stacks a title, an editable number and a hidden required prompt; setViewData fills the title and
 * text and forwards later edits to the caller, while showRequiredDetailsPrompt reveals the prompt
 * until the next edit hides it.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.dranero.android.checkout.R
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import unnamed.AccountCommons

/**
 * The purchase-order number field (required when the account asks for one) with its prompt.
 */
class PoNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val numberField = EditText(context)
    /**
     * Starts hidden; only showRequiredDetailsPrompt makes it visible.
     */
    private val requiredPrompt = TextView(context).apply {
        setText(R.string.checkout_po_number_required)
        isVisible = false
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(numberField)
        addView(requiredPrompt)
    }

    fun setViewData(featureFlags: FeatureFlags, accountCommons: AccountCommons, poNumber: String, onChanged: (String) -> Unit) {
        // The title switches to the required wording when the account has hasPoNumberRequired set.
        title.setText(
            if (accountCommons.hasPoNumberRequired) R.string.checkout_po_number_title_required
            else R.string.checkout_po_number_title
        )
        numberField.setText(poNumber)
        // Registered after setText, so this call's own setText does not reach this listener; later
        // changes clear the prompt and pass the text on, with a null Editable sent as an empty
        // string.
        numberField.doAfterTextChanged { text ->
            requiredPrompt.isVisible = false
            onChanged(text?.toString().orEmpty())
        }
    }

    fun showRequiredDetailsPrompt() {
        requiredPrompt.isVisible = true
    }
}
