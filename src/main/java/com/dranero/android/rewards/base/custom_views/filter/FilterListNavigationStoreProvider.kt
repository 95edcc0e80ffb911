package com.dranero.android.rewards.base.custom_views.filter

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FilterListNavigationStoreProvider(val navId: Int, val thisNavigationViewModel: Fragment) :
    () -> ViewModelOwner {
    /**
     * Looked up on every call, so the entry for navId must already be on the back stack.
     */
    override fun invoke(): ViewModelOwner {
        // Scope the view model to the back stack entry of the navigation graph
        return ViewModelOwner.from(
            NavHostFragment.findNavController(thisNavigationViewModel).getBackStackEntry(
                navId
            )
        )
    }
}
