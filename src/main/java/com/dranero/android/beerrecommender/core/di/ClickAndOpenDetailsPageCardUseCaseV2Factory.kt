/*
 * Builds a ClickAndOpenDetailsPageCardUseCaseV2 from two listeners and RecommenderRepository, each
 * resolved by type from the requesting scope, as a function Koin accepts as a definition.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definição direta para o ClickAndOpenDetailsPageCardUseCaseV2
internal object ClickAndOpenDetailsPageCardUseCaseV2Factory : Function2<Scope, ParametersHolder, ClickAndOpenDetailsPageCardUseCaseV2> {
    override fun invoke(owner: Scope, parameters: ParametersHolder): ClickAndOpenDetailsPageCardUseCaseV2 {
        // Because this type is registered as a single, these three lookups run only once, on first
        // request, and the resolved listeners stay captured for that instance's whole life.
        return ClickAndOpenDetailsPageCardUseCaseV2(
            owner.get<ActionsRecommenderListener>(ActionsRecommenderListener::class, null, null),
            owner.get<CardViewListener>(CardViewListener::class, null, null),
            owner.get<RecommenderRepository>(RecommenderRepository::class, null, null)
        )
    }
}
