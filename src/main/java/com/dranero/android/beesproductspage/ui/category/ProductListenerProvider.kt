package com.dranero.android.beesproductspage.ui.category

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import unnamed.Parameters
import unnamed.ProductListener
import org.koin.android.ext.android.getKoin

/**
 * Looks up ProductListener in the root scope, not a fragment scope. It does this on every invoke,
 * never at construction.
 */
class ProductListenerProvider(
    private val holder: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Parameters)?
): Function0<ProductListener> {
    override operator fun invoke(): ProductListener =
        holder.getKoin().get(ProductListener::class, qualifier, parameters)
}
