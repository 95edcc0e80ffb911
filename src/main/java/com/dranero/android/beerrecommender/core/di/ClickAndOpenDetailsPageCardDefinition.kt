/*
 * Creates a ClickAndOpenDetailsPageCardUseCase for Koin and hands it the CardClickedPrefs resolved
 * from the scope. Whether that prefs object is shared depends on how its type is registered.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClickAndOpenDetailsPageCardDefinition :
    Function2<Scope, ParametersHolder, ClickAndOpenDetailsPageCardUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ClickAndOpenDetailsPageCardUseCase(
        cardClickedPrefs = scope.get<CardClickedPrefs>()
    )
}
