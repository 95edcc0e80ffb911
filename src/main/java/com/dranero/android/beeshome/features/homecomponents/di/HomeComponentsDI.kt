package com.dranero.android.beeshome.features.homecomponents.di

import com.dranero.android.beeshome.features.homecomponents.HomeComponentsImpl
import org.koin.dsl.module
import unnamed.HomeComponents

/**
 * The home's hosted sections, over the recommender's and the deals' actions.
 */
object HomeComponentsDI {

    val module = module {
        single<HomeComponents> {
            HomeComponentsImpl(
                recommenderActions = get(),
                dealsActionsListener = get()
            )
        }
    }
}
