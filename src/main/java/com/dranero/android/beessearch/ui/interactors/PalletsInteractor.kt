package com.dranero.android.beessearch.ui.interactors

import kotlinx.coroutines.flow.StateFlow
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.PalletUseCase

class PalletsInteractor(
    private val convertPalletsToUnitUsecase: PalletQuantityCalculator,
    private val convertUnitToPalletsUseCase: ConvertUnitToPalletsUseCase,
    private val palletsRepository: PalletRepository,
    private val palletUseCase: PalletUseCase
) {
    /**
     * Both conversions have the shape (Int, Int?) -> Int, so swapping them still compiles.
     */
    val unitsToPallets = convertUnitToPalletsUseCase::invoke
    val palletsToUnits = convertPalletsToUnitUsecase::calculateQuantity
    val updatePalletMode = palletsRepository::setPalletEnabled
    val hasMoreCartItems = palletUseCase::hasMoreCartItems
    /**
     * Unlike the references above, the flow is taken only once, when the interactor is built, and
     * every reader shares that one state.
     */
    val palletsFlow: StateFlow<Boolean> =
        palletsRepository.palletEnabledFlow()

}
