/*
 * Resolves OrderExternalActions from the Koin container reached through the given component
 * callbacks on every invocation, passing the optional qualifier and parameters.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import android.content.ComponentCallbacks
import com.dranero.android.orderhistory.core.actions.OrderExternalActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Lambda

internal class OrderExternalActionsProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<Any>(0),
    Function0<Any> {

    /**
     * Nothing is cached here, so whether calls share one instance depends on how Koin declares the
     * type.
     */
    override fun invoke(): OrderExternalActions = componentCallbacks.getKoin().get(
        clazz = OrderExternalActions::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
