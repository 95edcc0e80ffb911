package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.InstanceContext
import unnamed.MessageMapper3

/**
 * Leaf of the message chain: MessageListMapper resolves this to build itself.
 */
object CartDIMappingModule3 : Function2<Scope, InstanceContext, MessageMapper3> {
    override fun invoke(
        factory: Scope,
        context: InstanceContext
    ) = MessageMapper3(
    )
}
