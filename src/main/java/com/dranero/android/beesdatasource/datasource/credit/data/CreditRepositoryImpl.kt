/*
 * Each request reads its endpoint from the credit block and the account id from the user
 * repository, then calls the Retrofit service; nothing is cached. Arguments are evaluated left to
 * right, so a missing endpoints block throws before the user lookup runs.
 */
package com.dranero.android.beesdatasource.datasource.credit.data

import com.dranero.android.beesdatasource.datasource.credit.domain.models.credit.Credits
import com.dranero.android.beesdatasource.datasource.credit.domain.models.creditstatement.Statement
import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditConfigs
import com.dranero.android.beesdatasource.datasource.credit.repository.CreditRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

/** Asks the credit services for the current account's credits and statements. */
class CreditRepositoryImpl(
    private val creditService: CreditService,
    private val configProvider: CreditFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository
) : CreditRepository {

    /**
     * Having no current account is an error, so no credit request goes out without an account id.
     */
    private suspend fun accountId(): String =
        userRepository.getCurrentAccountId() ?: throw IllegalStateException("no current account")

    override suspend fun getCredits(): Credits =
        creditService.getCredits(configProvider.getEndpoints().credits, accountId())

    override suspend fun getStatements(): List<Statement> =
        creditService.getStatements(configProvider.getEndpoints().statements, accountId())

    /**
     * Comes straight from remote config, with no network call.
     */
    override fun getConfigs(): CreditConfigs = configProvider.getConfigs()
}
