/*
 * Holds a code field, an apply button and a message line; setViewData wires the button to the
 * caller, and setCouponItem fills field and message from the priced coupon.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dranero.android.checkout.R
import com.dranero.android.checkout.entity.CouponItem

/**
 * The promo code field: a code applied with the button, and the coupon's message once priced.
 */
class PromoCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val codeField = EditText(context)
    private val applyButton = Button(context).apply { setText(R.string.checkout_promo_code_apply) }
    private val message = TextView(context)

    init {
        orientation = VERTICAL
        addView(codeField)
        addView(applyButton)
        addView(message)
    }

    fun setViewData(onApply: (String) -> Unit) {
        // The field is read at tap time, so the callback gets whatever it holds then, possibly
        // empty.
        applyButton.setOnClickListener { onApply(codeField.text.toString()) }
    }

    fun setCouponItem(couponItem: CouponItem?) {
        // A coupon's code only fills an empty field, so typed text is kept; a null coupon clears
        // the message and leaves the field.
        if (couponItem != null && codeField.text.isEmpty()) codeField.setText(couponItem.couponCode)
        message.text = couponItem?.message.orEmpty()
    }
}
