/*
 * No-argument callback that asks the fragment's view model to open filtering.
 */
package com.dranero.android.beerrecommender.ui.fragment

internal class VeoOpenFilterAction(private val fragment: ViewEntireOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.openFilter()
    }
}
