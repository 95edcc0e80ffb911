/*
 * Passes through the remote update-app policy, and stores in shared preferences when the
 * suggested-update dialog was last shown.
 */
package com.dranero.android.beesdatasource.datasource.updateapp

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig.UpdateAppConfigs
import com.dranero.android.beesdatasource.datasource.updateapp.provider.firebaseremoteconfig.UpdateAppFirebaseRemoteConfigProvider

class UpdateAppRepositoryImpl(
    private val provider: UpdateAppFirebaseRemoteConfigProvider,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : UpdateAppRepository {

    override fun getConfigs(): UpdateAppConfigs = provider.getConfigs()

    /**
     * A missing value reads as 0, the never-shown value.
     */
    override fun getLastDateDialogShown(): Long =
        sharedPreferencesProvider.retrieve(Long::class.java, DataType.LONG, LAST_DATE_DIALOG_SHOWN_KEY) ?: 0L

    override fun saveLastDateDialogShown(timeInMillis: Long) {
        // Overwrites any earlier time saved under the same key.
        sharedPreferencesProvider.save(timeInMillis, DataType.LONG, LAST_DATE_DIALOG_SHOWN_KEY)
    }

    companion object {
        /**
         * Renaming this key makes earlier saves unreadable, so the dialog would count as never
         * shown.
         */
        private const val LAST_DATE_DIALOG_SHOWN_KEY = "update_app_last_date_dialog_shown"
    }
}
