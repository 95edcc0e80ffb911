/*
 * Resolves PalletsChipControlUseCase from Koin when invoked, through the container reached from
 * the given ComponentCallbacks.
 */
package com.dranero.android.beesproductspage.ui.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.PalletsChipControlUseCase

/**
 * The constructor stores the lookup inputs, and no resolution happens until invoke is called.
 */
class InjectPalletsChipControlUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<PalletsChipControlUseCase>(0), () -> PalletsChipControlUseCase {
    public override operator fun invoke(): PalletsChipControlUseCase {
        // Each invoke repeats the lookup, with qualifier and the parameters supplier passed
        // through as given, null included.
        return callbacks.getKoin().get(PalletsChipControlUseCase::class, qualifier, parameters)
    }
}
