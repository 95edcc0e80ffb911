package com.dranero.android.deals.features.details.combodetails

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DealsActions

/**
 * The receiver is the DealsActions passed in, so invoke always calls its backToDeals.
 */
private class BackToDealsFunction(actions: DealsActions) :
    FunctionReferenceImpl(0, actions, DealsActions::class.java, "backToDeals", "backToDeals()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as DealsActions).backToDeals()
    }

}
