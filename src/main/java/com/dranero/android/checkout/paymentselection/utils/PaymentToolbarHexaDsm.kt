/*
 * Declares a FrameLayout subclass with no added behavior. @JvmOverloads generates the three
 * standard view constructors, so layouts can inflate it.
 */
package com.dranero.android.checkout.paymentselection.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PaymentToolbarHexaDsm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
