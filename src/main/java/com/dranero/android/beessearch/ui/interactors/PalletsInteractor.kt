package com.dranero.android.beessearch.ui.interactors

import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2
import kotlin.reflect.KFunction3
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.PalletUseCase
import kotlinx.coroutines.flow.Flow

class PalletsInteractor(
    private val convertPalletsToUnitUsecase: PalletQuantityCalculator,
    private val convertUnitToPalletsUseCase: ConvertUnitToPalletsUseCase,
    private val palletsRepository: PalletRepository,
    private val palletUseCase: PalletUseCase
) {
    /**
     * Both conversions have the shape (Int, Int?) -> Int, so swapping them still compiles.
     */
    val unitsToPallets: KFunction2<Int, Int?, Int> =
        convertUnitToPalletsUseCase::invoke
    val palletsToUnits: KFunction2<Int, Int?, Int> =
        convertPalletsToUnitUsecase::invoke
    val palletState: KFunction1<Boolean, Unit> =
        palletsRepository::setPalletState
    val hasMoreCartItems: KFunction3<Int, Int, Int, Boolean> =
        palletUseCase::hasMoreCartItems
    /**
     * Unlike the references above, getState() runs only once, when the interactor is built, and
     * every reader shares that one result.
     */
    val palletsFlow: Flow<Boolean> =
        palletsRepository.getState()

}
