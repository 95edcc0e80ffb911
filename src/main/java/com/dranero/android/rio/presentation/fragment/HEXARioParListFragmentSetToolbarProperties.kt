/*
 * Adapts the fragment's setToolbarProperties to a one-argument function, forwarding the hasItems
 * flag unchanged on each call.
 */
package com.dranero.android.rio.presentation.fragment

internal class HEXARioParListFragmentSetToolbarProperties(private val fragment: HEXARioParListFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(hasItems: Boolean) {
        fragment.setToolbarProperties(hasItems)
    }
}
