package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.EmptiesItemMapper
import unnamed.InstanceContext

/**
 * Leaf for EmptiesMapper, built without resolving anything from the scope.
 */
object CartDIMappingModule7 : Function2<Scope, InstanceContext, EmptiesItemMapper> {
    override fun invoke(
        factory: Scope,
        context: InstanceContext
    ) = EmptiesItemMapper(
    )
}
