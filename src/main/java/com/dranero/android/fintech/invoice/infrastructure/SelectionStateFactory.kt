package com.dranero.android.fintech.invoice.infrastructure

import org.koin.core.scope.Scope
import unnamed.DefinitionParameters
import unnamed.SelectionState

internal object SelectionStateFactory : Function2<Scope, DefinitionParameters, SelectionState> {
    /**
     * A new SelectionState per call; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SelectionState()
}
