package com.dranero.android.checkout.adapter

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.R
import unnamed.RecyclerListItem

/**
 * The purchase-order number field of the PO form: [value] to start with, only text matching the
 * seller's [regex] taken, its title saying whether the number is required, and its error shown
 * while [updateStatus] says the number is missing.
 */
class PoNumberItem(
    private val regex: String,
    private val isRequired: Boolean,
    private var value: String,
    private val poDateEnabled: Boolean
) : RecyclerListItem(R.layout.checkout_po_number_item) {

    private var isEmpty = false

    private var input: EditText? = null

    fun currentValue(): String = input?.text?.toString() ?: value

    fun updateStatus(isEmpty: Boolean) {
        this.isEmpty = isEmpty
    }

    fun updateValue(value: String) {
        this.value = value
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.poNumberTitle).setText(
            if (isRequired) R.string.checkout_po_number_title_required else R.string.checkout_po_number_title
        )
        view.findViewById<TextView>(R.id.poNumberError).isVisible = isEmpty
        input = view.findViewById<EditText>(R.id.poNumberInput).apply {
            // An empty pattern lets any text in.
            val pattern = regex.takeIf { it.isNotEmpty() }?.toRegex()
            filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                if (pattern == null || result.isEmpty() || pattern.matches(result)) null else ""
            })
            if (text.toString() != value) setText(value)
            // With a date to fill in after it, the keyboard's action moves on to it.
            imeOptions = if (poDateEnabled) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            doAfterTextChanged { value = it?.toString().orEmpty() }
        }
    }
}
