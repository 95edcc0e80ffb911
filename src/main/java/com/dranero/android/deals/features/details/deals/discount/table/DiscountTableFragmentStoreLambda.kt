package com.dranero.android.deals.features.details.deals.discount.table

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Default owner for the fragment's view model: the fragment is both store owner and state registry.
class DiscountTableFragmentStoreLambda(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // Scopes the view model to this fragment, so it is cleared along with the fragment.
        return ViewModelOwner.from(fragment, fragment)
    }
}
