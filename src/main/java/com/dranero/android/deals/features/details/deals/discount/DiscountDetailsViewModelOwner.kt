package com.dranero.android.deals.features.details.deals.discount

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import androidx.lifecycle.ViewModelStore

/**
 * Owner lambda for the Fragment's ViewModel
 */
class DiscountDetailsViewModelOwner(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The same fragment is passed as both arguments.
        return ViewModelStore.a(fragment, fragment)
    }
}
