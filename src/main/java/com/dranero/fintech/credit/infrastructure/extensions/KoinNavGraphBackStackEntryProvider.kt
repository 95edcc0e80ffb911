/*
 * Looks up, on each call, the back stack entry whose graph id matches from the fragment's
 * NavController. The lookup fails if that graph is not on the back stack.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class KoinNavGraphBackStackEntryProvider(
    private val thisKoinNavGraphViewModel: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        thisKoinNavGraphViewModel.findNavController().getBackStackEntry(navGraphId)
}
