/*
 * Koin definition that binds the SuspendStringProvider type to a GetDdcExperimentUseCaseImpl built
 * from two scope lookups, so callers asking for SuspendStringProvider receive this implementation.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.experiment.GetDdcExperimentUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SuspendStringProvider

object ContractDdcExperimentDefinition : Function2<Scope, ParametersHolder, SuspendStringProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuspendStringProvider = GetDdcExperimentUseCaseImpl(scope.get(), scope.get())
}
