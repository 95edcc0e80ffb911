/*
 * Registers the analytics bindings: a new tracking manager per request, while the event builder
 * provider and events stay shared singles.
 */
package com.dranero.android.beerrecommender.core.di

import org.koin.core.module.Module

internal object TrackingModule : Function1<Module, Unit> {
    override fun invoke(it: Module) {
        it.factory(definition = RecommenderTrackingManagerDefinition)

        it.single(definition = RecommendersEventBuilderProviderDefinition)

        it.single(definition = RecommenderEventsDefinition)
    }
}
