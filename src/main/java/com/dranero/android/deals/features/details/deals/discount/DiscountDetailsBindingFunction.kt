/*
 * A singleton one-argument function that binds an already inflated View to
 * PdpDiscountDetailsFragmentBinding, for any place that expects a View-to-binding factory.
 */
package com.dranero.android.deals.features.details.deals.discount

import android.view.View
import com.dranero.android.deals.databinding.PdpDiscountDetailsFragmentBinding
import kotlin.jvm.functions.Function1

internal object DiscountDetailsBindingFunction : Function1<View, PdpDiscountDetailsFragmentBinding> {

    override fun invoke(view: View): PdpDiscountDetailsFragmentBinding {
        return PdpDiscountDetailsFragmentBinding.bind(view)
    }
}
