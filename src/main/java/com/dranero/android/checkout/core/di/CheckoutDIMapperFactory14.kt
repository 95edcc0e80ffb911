/*
 * Koin definition that assembles a CheckoutMapper from twelve collaborators, each resolved by type
 * from the scope; the parameters holder is unused.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutResourceProvider
import unnamed.ItemListMapper
import unnamed.CheckoutItemMapper
import unnamed.SummaryItemMapper
import unnamed.CheckoutMapper
import unnamed.ExtraMapper
import unnamed.ProductMapper
import unnamed.RedeemablesMapper
import unnamed.SummaryUiMapper
import unnamed.FreeGoodMapper
import unnamed.PaymentMapper
import unnamed.MessageMapper
import unnamed.OrderSummaryMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutDIMapperFactory14 :Function2<Scope, ParametersHolder, CheckoutMapper>{
    /**
     * Arguments are positional, so their order must match the constructor; if any type lacks a
     * definition, get throws and no CheckoutMapper is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutMapper =
        CheckoutMapper(p1.get<CheckoutResourceProvider>(), p1.get<ItemListMapper>(), p1.get<OrderSummaryMapper>(), p1.get<CheckoutItemMapper>(), p1.get<ExtraMapper>(), p1.get<ProductMapper>(), p1.get<RedeemablesMapper>(), p1.get<SummaryUiMapper>(), p1.get<FreeGoodMapper>(), p1.get<MessageMapper>(), p1.get<PaymentMapper>(), p1.get<SummaryItemMapper>())
}
