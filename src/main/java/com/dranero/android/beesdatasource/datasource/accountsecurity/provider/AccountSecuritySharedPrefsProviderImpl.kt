/*
 * Persists account security data through SharedPreferencesProvider under two keys: PinCodeElements
 * as a serializable object and the postpone setting as an int. Reads and removals are wrapped in
 * runCatching, so they never throw. Saves are not wrapped, so their failures reach the caller.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.provider

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences.ACCOUNT_SECURITY_INTERNAL_KEY
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences.ACCOUNT_SECURITY_INTERNAL_POSTPONE_KEY
import com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences.PinCodeElements

/**
 * Fallback postpone value used when the key is absent, when the provider returns null, or when the
 * read throws.
 */
private const val POSTPONE_PIN_CODE_DEFAULT_VALUE = 0

internal class AccountSecuritySharedPrefsProviderImpl(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : AccountSecuritySharedPrefsProvider {

    override fun savePinCode(pinCodeElements: PinCodeElements) {
        sharedPreferencesProvider.save(
            data = pinCodeElements,
            key = ACCOUNT_SECURITY_INTERNAL_KEY
        )
    }

    override fun retrievePinCode(): PinCodeElements {
        // There are two fallbacks: getOrElse handles an exception from the provider, and the elvis
        // handles a null result. Both yield an all-null PinCodeElements.
        return kotlin.runCatching {
            sharedPreferencesProvider.retrieve(
                dataClass = PinCodeElements::class.java,
                dataType = DataType.SERIALIZABLE,
                key = ACCOUNT_SECURITY_INTERNAL_KEY,
                defaultValue = ""
            ) ?: PinCodeElements()
        }.getOrElse { PinCodeElements() }
    }

    override fun removePinCode() {
        // A failed removal is silently ignored, so the key may still be present after this
        // returns.
        runCatching {
            sharedPreferencesProvider.remove(key = ACCOUNT_SECURITY_INTERNAL_KEY)
        }
    }

    override fun savePostponePinCodeValue(postponePinCodeValue: Int) {
        sharedPreferencesProvider.save(
            data = postponePinCodeValue,
            key = ACCOUNT_SECURITY_INTERNAL_POSTPONE_KEY
        )
    }

    override fun retrievePostponePinCodeValue(): Int {
        // After removePostponePinCodeValue, or if the read fails, this returns 0, the same as a
        // value that was never saved.
        return kotlin.runCatching {
            sharedPreferencesProvider.retrieve(
                dataClass = Int::class.java,
                dataType = DataType.INT,
                key = ACCOUNT_SECURITY_INTERNAL_POSTPONE_KEY,
                defaultValue = POSTPONE_PIN_CODE_DEFAULT_VALUE
            ) ?: POSTPONE_PIN_CODE_DEFAULT_VALUE
        }.getOrElse { POSTPONE_PIN_CODE_DEFAULT_VALUE }
    }

    override fun removePostponePinCodeValue() {
        runCatching {
            sharedPreferencesProvider.remove(key = ACCOUNT_SECURITY_INTERNAL_POSTPONE_KEY)
        }
    }
}
