package com.dranero.android.beesdatasource.datasource.updateapp

import com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig.UpdateAppConfigs

/**
 * The app-update policy of remote config and when the suggested-update dialog was last shown.
 */
interface UpdateAppRepository {
    fun getConfigs(): UpdateAppConfigs
    /** Epoch milliseconds; 0 when the dialog was never shown. */
    fun getLastDateDialogShown(): Long
    fun saveLastDateDialogShown(timeInMillis: Long)
}
