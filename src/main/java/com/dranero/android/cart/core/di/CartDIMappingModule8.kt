/*
 * Koin definition for a SummaryMapper with no dependencies. CartDIMappingModule9 resolves it as
 * the first argument of EmptiesMapper.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import unnamed.SummaryMapper

object CartDIMappingModule8 : Function2<Scope, ParametersHolder, SummaryMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = SummaryMapper(
    )
}
