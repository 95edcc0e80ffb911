/*
 * Models the primary button's visibility and label string resource for each state the rewards view
 * can be in.
 */
package com.dranero.android.cartcheckout.commons.customviews.rewards

import android.view.View
import unnamed.R


/**
 * Gone is built with View.GONE, and AddProducts and UpProducts with View.VISIBLE. Each subclass
 * overrides only the label, with a default.
 */
sealed class ButtonPrimaryActionState(open var visibility: Int, open var stringResId: Int) {

    data class Gone(
        override var stringResId: Int = R.string.gone
    ) : ButtonPrimaryActionState(View.GONE, stringResId)

    data class AddProducts(
        override var stringResId: Int = R.string.addProducts
    ) : ButtonPrimaryActionState(View.VISIBLE, stringResId)

    data class UpProducts(
        override var stringResId: Int = R.string.upProducts
    ) : ButtonPrimaryActionState(View.VISIBLE, stringResId)
}
