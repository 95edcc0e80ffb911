/*
 * Adapts the fragment's openEditList to a no-argument function for the list screen's actions.
 */
package com.dranero.android.rio.presentation.fragment

internal class HEXARioParListFragmentOpenEditList(private val fragment: HEXARioParListFragment) : Function0<Unit> {
    override fun invoke() { fragment.openEditList() }
}
