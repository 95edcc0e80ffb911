/*
 * Contract for persisting the PIN code elements and a separate integer postpone value, each with
 * its own save, retrieve and remove operations.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.provider

import com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences.PinCodeElements

interface AccountSecuritySharedPrefsProvider {
    fun savePinCode(pinCodeElements: PinCodeElements)
    fun retrievePinCode(): PinCodeElements
    fun removePinCode()
    fun savePostponePinCodeValue(postponePinCodeValue: Int)
    fun retrievePostponePinCodeValue(): Int
    fun removePostponePinCodeValue()
}
