package com.dranero.android.deals.features.details.deals.discount

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.cbd

/**
 * Owner lambda for the Fragment's ViewModel
 */
class DiscountDetailsViewModelOwner(private val fragment: Fragment) : Function0<cbd> {
    override fun invoke(): cbd {
        // The same fragment is passed as both arguments.
        return cbd.a(fragment, fragment)
    }
}
