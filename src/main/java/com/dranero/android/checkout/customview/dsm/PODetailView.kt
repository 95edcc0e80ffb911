/*
 * Renders the checkout purchase-order block as either the PO number with a formatted order date,
 * or a coloured prompt asking for those details. bindData picks the mode by checking that both the
 * number and the formatted date are non-empty, then wires the change button, which the constructor
 * underlines once. Every mode writes the same purchaseOrderNumber text view and sets the error
 * icon, so the last call decides what shows. showRequiredMessage is the only path that makes the
 * icon visible.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dranero.android.checkout.utils.setTextOrHide
import java.text.DateFormat
import java.util.Date
import unnamed.AccountCommons
import unnamed.PoDetailBinding
import unnamed.getColorCompat
import unnamed.toDateFormat
import unnamed.underlined
import com.dranero.android.checkout.R

class PODetailView : LinearLayout {
    private val binding = PoDetailBinding
            .inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(
                        android.R.attr.orientation
                ), defStyleAttr, defStyleRes)
        setVerticalOrientation()
        typedArray.recycle()

        binding.changePurchaseOrderDetailButton.underlined = true
    }

    private fun setVerticalOrientation() {
        orientation = VERTICAL
    }

    fun showRequiredMessage() {
        val placeHolderString = resources.getString(R.string.requirements_message)
        val requiredMessage = resources.getString(R.string.required_type_message)
        // The two strings are joined by one space. The span below starts at indexOf(fullMessage),
        // which is 0, and ends at the full length, so the whole text takes the error colour.
        val fullMessage = "$placeHolderString $requiredMessage"
        val spannable = SpannableStringBuilder(fullMessage)

        val errorColor =  context.getColorCompat(R.color.error_medium)
        spannable.setSpan(
            ForegroundColorSpan(errorColor),
            fullMessage.indexOf(fullMessage),
            fullMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.purchaseOrderNumber.text = spannable
        binding.purchaseOrderNumberAndDateErrorIcon.visibility = View.VISIBLE
    }

    fun showRequiredDetailsPrompt(isRequired: Boolean) {
        val placeHolderString = resources.getString(R.string.requirements_message)
        val attentionMessage = if (isRequired) {
            resources.getString(R.string.required_type_message)
        } else {
            resources.getString(R.string.specifications_message)
        }
        val attentionColor = context.getColorCompat(R.color.warning_high)
        val primaryHighColor = context.getColorCompat(R.color.primary_high)
        val requirementsMessage = "$placeHolderString $attentionMessage"
        val spannable = SpannableStringBuilder(requirementsMessage)
        // The placeholder sits at the start, so this span runs from 0 to its length. For example,
        // a 3-character placeholder and a 6-character attention text give 0–3 in the warning
        // colour and 4–10 in primary_high, with the joining space uncoloured.
        spannable.setSpan(
            ForegroundColorSpan(attentionColor),
            requirementsMessage.indexOf(placeHolderString), placeHolderString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(primaryHighColor),
            requirementsMessage.indexOf(attentionMessage),
            requirementsMessage.indexOf(attentionMessage) + attentionMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.purchaseOrderNumber.text = spannable
        binding.purchaseOrderNumberAndDateErrorIcon.visibility = View.GONE
    }

    fun showPurchaseOrderDetails(poNumber: String, orderDate: Long) {
        val formattedDate = formatOrderDate(orderDate)

        binding.purchaseOrderDetailDate.setTextOrHide(formattedDate)
        binding.purchaseOrderNumber.text = poNumber
        binding.purchaseOrderNumberAndDateErrorIcon.visibility = GONE
    }

    /**
     * Date reads orderDate as milliseconds since the epoch. An empty string comes back when the
     * pattern resource yields no DateFormat.
     */
    private fun formatOrderDate(orderDate: Long): String {
        val pattern = resources.getString(R.string.checkout_date_pattern)
        val dateFormat: DateFormat? = pattern.toDateFormat()
        return dateFormat?.format(Date(orderDate)) ?: ""
    }

    fun bindData(
        accountCommons: AccountCommons,
        poNumber: String,
        orderDate: Long,
        changePoDetailsAction: () -> Unit = {}
    ) {
        // formatOrderDate runs here and again inside showPurchaseOrderDetails. An empty PO number
        // or an unformattable date falls back to the prompt, whose wording depends on
        // hasPoNumberRequired.
        if (poNumber.isNotEmpty() && formatOrderDate(orderDate).isNotEmpty()) {
            showPurchaseOrderDetails(poNumber, orderDate)
        } else {
            showRequiredDetailsPrompt(accountCommons.hasPoNumberRequired)
        }

        // The listener is set on every bind and replaces the previous one. The default action does
        // nothing.
        binding.changePurchaseOrderDetailButton.setOnClickListener {
            changePoDetailsAction()
        }
    }
}
