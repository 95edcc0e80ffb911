package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.dranero.android.checkout.R

/**
 * The terms of sale: a link that shows them and the box that accepts them.
 */
class TermsOfSalesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val acceptBox = CheckBox(context).apply { setText(R.string.checkout_terms_of_sales_accept) }
    private val showTerms = TextView(context).apply { setText(R.string.checkout_terms_of_sales_show) }
    private var onToggle: (Boolean) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(acceptBox)
        addView(showTerms)
        acceptBox.setOnCheckedChangeListener { _, isChecked -> onToggle(isChecked) }
    }

    fun setOnShowTerms(onShowTerms: () -> Unit) {
        showTerms.setOnClickListener { onShowTerms() }
    }

    fun setOnToggle(onToggle: (Boolean) -> Unit) {
        this.onToggle = onToggle
    }

    /** Shows the acceptance kept so far, without reporting it as a change. */
    fun setViewData(accepted: Boolean) {
        val listener = onToggle
        onToggle = {}
        acceptBox.isChecked = accepted
        onToggle = listener
    }
}
