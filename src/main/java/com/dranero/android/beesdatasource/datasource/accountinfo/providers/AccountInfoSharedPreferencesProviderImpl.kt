/*
 * Stores one AccountInfo in shared preferences under a single fixed key by delegating to the
 * generic SharedPreferencesProvider. Reading, saving and removing all use that same key, so a save
 * replaces any earlier value and a remove clears what the other two methods read and write.
 */
package com.dranero.android.beesdatasource.datasource.accountinfo.providers

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.accountinfo.models.sharedpreferences.AccountInfo

class AccountInfoSharedPreferencesProviderImpl(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : AccountInfoSharedPreferencesProvider {

    override fun getAccountInfo(): AccountInfo? {
        // Asks for the value as SERIALIZABLE data of class AccountInfo, passing null as the final
        // argument; the result is nullable.
        return sharedPreferencesProvider.retrieve(
            dataClass = AccountInfo::class.java,
            dataType = DataType.SERIALIZABLE,
            key = KEY_ACCOUNT_INFO,
            null
        )
    }

    override fun saveAccountInfo(accountInfoModel: AccountInfo) {
        sharedPreferencesProvider.save(
            data = accountInfoModel,
            key = KEY_ACCOUNT_INFO
        )
    }

    override fun removeAccountInfo() {
        sharedPreferencesProvider.remove(KEY_ACCOUNT_INFO)
    }

    companion object {
        /**
         * Changing this key leaves data saved under the old one unreachable by these methods.
         */
        private const val KEY_ACCOUNT_INFO = "com.dranero.android.tapwiser.account-info"
    }

}
