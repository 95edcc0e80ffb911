/*
 * Koin definition that builds a MessageMapper around its own new MessageFormatter, so the
 * formatter is not taken from the container.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.MessageFormatter
import unnamed.MessageMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory15 :Function2<Scope, ParametersHolder, MessageMapper>{
    override fun invoke(p1: Scope, p2: ParametersHolder): MessageMapper =
        MessageMapper(MessageFormatter())
}
