package com.dranero.android.beesdatasource.datasource.invoice.domain.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.SevenApp.SevenApp

/** Where the account's invoices are kept outside the app. */
interface SevenAppRepository {
    suspend fun getEndpointSevenApp(accountId: String): SevenApp
}
