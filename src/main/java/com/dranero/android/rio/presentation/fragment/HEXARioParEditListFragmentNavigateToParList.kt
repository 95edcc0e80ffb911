/*
 * Adapts the fragment's navigateToParList to a no-argument function, serving as the edit screen's
 * onBack.
 */
package com.dranero.android.rio.presentation.fragment

internal class HEXARioParEditListFragmentNavigateToParList(private val fragment: HEXARioParEditListFragment): Function0<Unit> {
    override fun invoke() { fragment.navigateToParList() }
}
