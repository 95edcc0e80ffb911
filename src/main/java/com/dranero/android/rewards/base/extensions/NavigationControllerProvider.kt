/*
 * Supplies a fragment's NavController on demand, looking it up at each call rather than at
 * construction.
 */
package com.dranero.android.rewards.base.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

class NavigationControllerProvider(
    private val fragment: Fragment
) : () -> NavController {

    override fun invoke(): NavController = fragment.findNavController()
}
