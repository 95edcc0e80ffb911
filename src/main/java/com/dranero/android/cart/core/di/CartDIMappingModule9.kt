/*
 * Builds an EmptiesMapper for Koin from a SummaryMapper and an EmptiesItemMapper resolved in the
 * scope, as defined by CartDIMappingModule8 and EmptiesItemMapperDefinition.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.EmptiesItemMapper
import unnamed.EmptiesMapper
import org.koin.core.parameter.ParametersHolder
import unnamed.SummaryMapper

object CartDIMappingModule9 : Function2<Scope, ParametersHolder, EmptiesMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = EmptiesMapper(
        factory.get<SummaryMapper>(),
        factory.get<EmptiesItemMapper>()
    )
}
