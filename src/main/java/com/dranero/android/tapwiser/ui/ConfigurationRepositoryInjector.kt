package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import kotlin.jvm.functions.Function0
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class ConfigurationRepositoryInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<BeesConfigurationRepository> {
    /**
     * Each call repeats the root-scope lookup, and a null qualifier or parameters means the plain
     * unqualified definition.
     */
    override fun invoke(): BeesConfigurationRepository = getKoin2(component).koinRegistry().rootScope().resolveInstance(BeesConfigurationRepository::class, qualifier, parameters)
}
