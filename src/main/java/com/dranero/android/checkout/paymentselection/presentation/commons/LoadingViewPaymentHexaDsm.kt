/*
 * Loading overlay: the loading layout is inflated straight into this ConstraintLayout at
 * construction, and hide and show only switch the inflated root between gone and visible.
 */
package com.dranero.android.checkout.paymentselection.presentation.commons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.LoadingViewPaymentBinding

class LoadingViewPaymentHexaDsm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LoadingViewPaymentBinding.inflate(LayoutInflater.from(context), this, true)

    fun hide() {
        binding.root.visibility = GONE
    }

    fun show() {
        binding.root.visibility = VISIBLE
    }

}
