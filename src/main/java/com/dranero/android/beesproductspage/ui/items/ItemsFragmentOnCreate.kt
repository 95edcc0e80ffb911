package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

// Ordenação base dos filtros
internal suspend fun ItemsFragment.onCreateFilters() {

    // Obter o FilterViewModel compartilhado com a activity
    val filtersViewModel: FilterViewModel = getSharedViewModel()
    // Ler a ordenação base
    val baseSortBy = itemsViewModel.getSearchSortUseCase()()
    // Setar a ordenação base
    filtersViewModel.baseSortBy = baseSortBy
}
