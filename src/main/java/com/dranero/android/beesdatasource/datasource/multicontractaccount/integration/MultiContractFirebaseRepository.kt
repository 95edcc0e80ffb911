package com.dranero.android.beesdatasource.datasource.multicontractaccount.integration

/**
 * Whether the app works with multi-contract accounts (the module's remote-config switch).
 */
interface MultiContractFirebaseRepository {
    fun isMultiContractEnabled(): Boolean
}
