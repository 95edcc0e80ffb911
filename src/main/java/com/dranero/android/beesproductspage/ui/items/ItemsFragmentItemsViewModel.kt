package com.dranero.android.beesproductspage.ui.items

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Injects the [ItemsViewModel] scoped to the [ItemsFragment]'s own ViewModelStore, so the
 * [ItemsViewModel] only lives while the [ItemsFragment] lives.
 */
internal fun ItemsFragment.itemsViewModelLazy(): Lazy<ItemsViewModel> = viewModel(
    owner = fragmentViewModelOwner
)
