/*
 * Composable wrapper that feeds the fragment's vendor id, view model, both action sets and the
 * configured multivendor data into ViewEntireOrderProvider.
 */
package com.dranero.android.beerrecommender.ui.fragment

import androidx.compose.runtime.Composable

import com.dranero.android.beerrecommender.ui.providers.ViewEntireOrderProvider

internal class ViewEntireOrderContent(private val fragment: ViewEntireOrderFragment) {
    @Composable
    operator fun invoke() {
        ViewEntireOrderProvider(fragment.vendorId, fragment.viewModel, fragment.veoActions, fragment.veoEmptyScreenActions, fragment.recommenderRepository.getConfigs().multivendorData)
    }
}
