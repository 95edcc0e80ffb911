/*
 * Resolves the CartRecommender binding, used here under the ForgottenItemsRecommendation alias,
 * from Koin through the component callbacks, with an optional qualifier and parameters.
 */
package com.dranero.android.cart.ui.compose

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import unnamed.CartRecommender as ForgottenItemsRecommendation

class ForgottenItemsRecommendationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ForgottenItemsRecommendation {
    /**
     * The alias changes only the local name, and Koin still looks up the CartRecommender type.
     */
    override fun invoke(): ForgottenItemsRecommendation = callbacks.getKoin()
        .get<ForgottenItemsRecommendation>(
            qualifier = qualifier,
            parameters = parameters
        )
}
