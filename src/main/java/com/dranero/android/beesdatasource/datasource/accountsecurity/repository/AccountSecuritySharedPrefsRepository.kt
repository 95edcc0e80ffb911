/*
 * Declares the storage contract for a saved PIN code and a postpone counter, each with save,
 * remove and retrieve operations.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.repository

import com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences.PinCodeElements

internal interface AccountSecuritySharedPrefsRepository {
    fun savePinCode(pinCodeElements: PinCodeElements)
    fun removePinCode()
    fun retrievePinCode(): PinCodeElements?
    fun savePostponePinCodeValue(value: Int)
    fun removePostponePinCodeValue()
    /**
     * Returns a plain Int, so an absent value must come back as some Int the implementation
     * chooses.
     */
    fun retrievePostponePinCodeValue(): Int
}
