/*
 * Gives Koin a ViewModelOwner built from the given fragment. The fragment is passed as both
 * arguments to ViewModelOwner.from, so the lookup is tied to that fragment.
 */
package com.dranero.android.deals.features.details.deals.discount

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Owner lambda for the Fragment's ViewModel
 */
class DiscountDetailsViewModelOwner(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
