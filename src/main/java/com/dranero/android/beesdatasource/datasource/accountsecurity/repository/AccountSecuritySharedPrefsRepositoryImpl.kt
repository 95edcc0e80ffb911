/*
 * Implements the PIN and postpone storage contract by passing each call unchanged to the shared
 * preferences provider, with no logic or state of its own.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.repository

import com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences.PinCodeElements
import com.dranero.android.beesdatasource.datasource.accountsecurity.provider.AccountSecuritySharedPrefsProvider

internal class AccountSecuritySharedPrefsRepositoryImpl(
    private val accountSecuritySharedPrefsProvider: AccountSecuritySharedPrefsProvider
) : AccountSecuritySharedPrefsRepository {
    /**
     * These functions return Unit, so returning the provider's result has no other effect.
     */
    override fun savePinCode(pinCodeElements: PinCodeElements) {
        return accountSecuritySharedPrefsProvider.savePinCode(pinCodeElements)
    }

    override fun removePinCode() {
        return accountSecuritySharedPrefsProvider.removePinCode()
    }

    /**
     * A null from the provider is passed straight through, so callers must handle the case of no
     * stored PIN.
     */
    override fun retrievePinCode(): PinCodeElements? {
        return accountSecuritySharedPrefsProvider.retrievePinCode()
    }

    override fun savePostponePinCodeValue(value: Int) {
        return accountSecuritySharedPrefsProvider.savePostponePinCodeValue(value)
    }

    override fun removePostponePinCodeValue() {
        return accountSecuritySharedPrefsProvider.removePostponePinCodeValue()
    }

    /**
     * Whatever value the provider gives for an unset counter reaches callers unchanged.
     */
    override fun retrievePostponePinCodeValue(): Int {
        return accountSecuritySharedPrefsProvider.retrievePostponePinCodeValue()
    }
}
