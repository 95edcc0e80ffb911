/*
 * Supplies a GeneralRepository as a no-argument function, looking it up in the Koin instance
 * reached through the given component callbacks only when invoked.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

public class InjectGeneralRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<GeneralRepository>(0),
    Function0<GeneralRepository> {
    /**
     * Each call repeats the lookup, and a null qualifier or parameter factory is passed on as
     * none.
     */
    override fun invoke(): GeneralRepository = callbacks.getKoin().get(GeneralRepository::class, qualifier, parameters)
}
