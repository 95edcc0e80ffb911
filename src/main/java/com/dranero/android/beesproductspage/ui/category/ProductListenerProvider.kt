/*
 * Looks up the ProductListener from Koin through the given Android component each time it is
 * invoked, with an optional qualifier and parameters.
 */
package com.dranero.android.beesproductspage.ui.category

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import unnamed.ProductListener
import org.koin.android.ext.android.getKoin

class ProductListenerProvider(
    private val holder: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): Function0<ProductListener> {
    /**
     * Nothing is cached by this class.
     */
    override operator fun invoke(): ProductListener =
        holder.getKoin().get(ProductListener::class, qualifier, parameters)
}
