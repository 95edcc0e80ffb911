/*
 * Koin definition for an EmptiesItemMapper built with no arguments. It is one of the two mappers
 * CartDIMappingModule9 resolves when building EmptiesMapper.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.EmptiesItemMapper
import org.koin.core.parameter.ParametersHolder

object EmptiesItemMapperDefinition : Function2<Scope, ParametersHolder, EmptiesItemMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = EmptiesItemMapper(
    )
}
