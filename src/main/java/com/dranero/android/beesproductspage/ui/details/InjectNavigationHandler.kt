package com.dranero.android.beesproductspage.ui.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.ProductListener

class InjectNavigationHandler(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ProductListener>(0), () -> ProductListener {
    public override operator fun invoke(): ProductListener {
        // Resolves ProductListener through Koin's root scope on each invoke. A null qualifier or
        // parameters supplier is forwarded as null.
        return callbacks.getKoin().get(ProductListener::class, qualifier, parameters)
    }
}
