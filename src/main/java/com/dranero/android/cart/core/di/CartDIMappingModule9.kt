package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.EmptiesItemMapper
import unnamed.EmptiesMapper
import unnamed.InstanceContext
import unnamed.SummaryMapper

/**
 * Arguments go SummaryMapper then EmptiesItemMapper; Koin throws if either definition is missing.
 */
object CartDIMappingModule9 : Function2<Scope, InstanceContext, EmptiesMapper> {
    override fun invoke(
        factory: Scope,
        context: InstanceContext
    ) = EmptiesMapper(
        factory.get<SummaryMapper>(),
        factory.get<EmptiesItemMapper>()
    )
}
