package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.edit.success.EditSuccessViewModel
import org.koin.core.scope.Scope
import unnamed.nz2

internal object EditSuccessViewModelDefinition : (Scope, nz2) -> EditSuccessViewModel {
    override fun invoke(scope: Scope, parameters: nz2): EditSuccessViewModel {
        // EditSuccessViewModel takes no dependencies, so nothing is looked up in the scope.
        return EditSuccessViewModel()
    }
}
