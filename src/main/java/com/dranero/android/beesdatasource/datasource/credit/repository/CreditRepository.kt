package com.dranero.android.beesdatasource.datasource.credit.repository

import com.dranero.android.beesdatasource.datasource.credit.domain.models.credit.Credits
import com.dranero.android.beesdatasource.datasource.credit.domain.models.creditstatement.Statement
import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditConfigs

/**
 * The current account's credit with each of its sellers, its credit statements, and the credit
 * flags of remote config.
 */
interface CreditRepository {
    suspend fun getCredits(): Credits

    suspend fun getStatements(): List<Statement>

    fun getConfigs(): CreditConfigs
}
