/*
 * Declares a Koin module for the Compose interactive combo details. Each factory returns a fresh
 * instance on every get(), so the mapper and the use cases are not shared between screens. The
 * view model is declared with viewModel, which InteractiveComboDetailsHostFragment retrieves
 * through by viewModel(). A get() whose type is not declared here resolves only if another loaded
 * module declares it; otherwise Koin throws when the definition is first created.
 */
package com.dranero.android.deals.features.interactivecombodetails.di

import com.dranero.android.browsedomain.combo.usecases.GetInteractiveCombosGroupUseCase
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.InteractiveComboDetailsComposeViewModel
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.InteractiveComboDetailsScreenPropsMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.GetInteractiveCombosState
import unnamed.GetSharedInteractiveCombosUseCase
import unnamed.InteractiveComboItemPropsMapper

/**
 * The Compose interactive combo details: its view model, its screen's props mapper and what the
 * mapper groups, checks and maps the combo's items with.
 */
fun getInteractiveCombosModule(): Module = module {
    factory { GetSharedInteractiveCombosUseCase() }
    factory { GetInteractiveCombosState() }
    factory { GetInteractiveCombosGroupUseCase() }
    factory { InteractiveComboItemPropsMapper(get(), get()) }
    factory {
        // Each named argument is filled by get() from its parameter type, so the three combo-state
        // helpers and the item props mapper declared above are built fresh for every mapper.
        InteractiveComboDetailsScreenPropsMapper(
            selectPlaceholderImageUseCase = get(),
            validateQuantityUseCase = get(),
            getInteractiveCombosState = get(),
            getSharedInteractiveCombosUseCase = get(),
            getInteractiveCombosGroupUseCase = get(),
            soldByUseCase = get(),
            interactiveComboItemPropsMapper = get(),
        )
    }
    // Koin's viewModel definition keeps one instance per ViewModelStoreOwner, so it outlives
    // configuration changes, unlike the factories above.
    viewModel {
        InteractiveComboDetailsComposeViewModel(
            interactiveCombosUseCase = get(),
            increaseQuantityUseCase = get(),
            decreaseQuantityUseCase = get(),
            validateQuantityUseCase = get(),
            truckRepository = get(),
            interactiveComboDetailsPropsMapper = get(),
            dispatcher = get(),
            interactiveComboSegment = get(),
        )
    }
}
