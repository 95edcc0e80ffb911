package com.dranero.android.beesdatasource.datasource.subclient.repository

import com.dranero.android.beesdatasource.datasource.subclient.model.SubClient

/**
 * The sub-clients an account may order for.
 */
interface SubClientRepository {
    suspend fun getSubClients(accountId: String): List<SubClient>?
}
