/*
 * No-argument callback that asks the fragment's view model to open sorting.
 */
package com.dranero.android.beerrecommender.ui.fragment

internal class VeoOpenSortAction(private val fragment: ViewEntireOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.openSort()
    }
}
