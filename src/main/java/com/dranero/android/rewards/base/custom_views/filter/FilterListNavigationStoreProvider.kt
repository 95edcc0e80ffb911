package com.dranero.android.rewards.base.custom_views.filter

import androidx.fragment.app.Fragment
import unnamed.NavigationLookup
import unnamed.ViewModelStoreHolder

class FilterListNavigationStoreProvider(val navId: Int, val thisNavigationViewModel: Fragment) :
    () -> ViewModelStoreHolder {
    /**
     * Looked up on every call, so the entry for navId must already be on the back stack.
     */
    override fun invoke(): ViewModelStoreHolder {
        // Scope the view model to the back stack entry of the navigation graph
        return ViewModelStoreHolder.Companion.from(
            NavigationLookup.findNavController(thisNavigationViewModel).getBackStackEntry(
                navId
            )
        )
    }
}
