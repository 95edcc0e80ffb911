/*
 * Builds a ViewModel owner from the back stack entry for navId, fetching the NavController anew at
 * each call.
 */
package com.dranero.android.rewards.base.extensions

import androidx.navigation.NavController
import org.koin.androidx.viewmodel.ViewModelOwner

class NavigationViewModelStoreProvider(
    private val navControllerFactory: () -> NavController,
    private val navId: Int
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner = ViewModelOwner.from(navControllerFactory().getBackStackEntry(navId))
}
