/*
 * Adapts the fragment's openEditListFirstAccess to a no-argument function, serving as that list
 * screen action.
 */
package com.dranero.android.rio.presentation.fragment

internal class HEXARioParListFragmentOpenEditListFirstAccess(private val fragment: HEXARioParListFragment) : Function0<Unit> {
    override fun invoke() { fragment.openEditListFirstAccess() }
}
