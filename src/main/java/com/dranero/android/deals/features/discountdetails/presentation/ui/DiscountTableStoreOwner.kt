/*
 * Supplies a Koin ViewModelOwner in which the fragment serves as both the store owner and the
 * saved-state owner.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class DiscountTableStoreOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner.from(fragment, fragment)
}
