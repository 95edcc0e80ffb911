package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.InstanceContext
import unnamed.SummaryMapper

/**
 * Shared leaf: EmptiesMapper resolves SummaryMapper as its first constructor argument.
 */
object CartDIMappingModule8 : Function2<Scope, InstanceContext, SummaryMapper> {
    override fun invoke(
        factory: Scope,
        context: InstanceContext
    ) = SummaryMapper(
    )
}
