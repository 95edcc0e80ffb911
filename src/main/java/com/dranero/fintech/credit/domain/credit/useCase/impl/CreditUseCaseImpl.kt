/*
 * Answers the credit screens' questions from the credit repository and the current account.
 * Credits and statements go through their mappers one by one and are wrapped as Success, or as
 * Empty when the list is empty; any exception gives null instead. Seller checks compare a vendor
 * id with the current account's vendor id, and the other checks read the repository's configs.
 */
package com.dranero.fintech.credit.domain.credit.useCase.impl

import com.dranero.android.beesdatasource.datasource.credit.repository.CreditRepository
import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import unnamed.CreditMapper
import unnamed.CreditsResult
import unnamed.LoadStatementsResult
import unnamed.CreditUseCase
import unnamed.CreditStatementMapper

/**
 * The account's credit per seller and its statements (each through its mapper), from the credit repository; the account's
 * own vendor is the seller it buys from (the others are partners), and remote config decides the
 * screens and the terms shown.
 */
class CreditUseCaseImpl(
    private val creditRepository: CreditRepository,
    private val creditMapper: CreditMapper,
    private val statementMapper: CreditStatementMapper,
    private val userRepository: UserRepository
) : CreditUseCase {

    /**
     * Reads the first value of the current account flow. It is null when there is no account.
     */
    private suspend fun accountVendorId(): String? = userRepository.getCurrentAccount().first()?.vendorId

    /**
     * An empty id gives null. Any other id counts as the account vendor only when it equals the
     * account's id, so with no account every non-empty id is a partner.
     */
    override suspend fun getSellerName(vendorId: String): SellerName? =
        if (vendorId.isEmpty()) null else if (vendorId == accountVendorId()) SellerName.ACCOUNT_VENDOR else SellerName.PARTNER

    /**
     * Null means the load failed. Empty means the load worked but there were no statements.
     */
    override suspend fun getStatement(): LoadStatementsResult? = runCatching {
        val statements = creditRepository.getStatements().map(statementMapper::toStatement)
        if (statements.isEmpty()) LoadStatementsResult.Empty else LoadStatementsResult.Success(statements)
    }.getOrNull()

    override suspend fun getCreditInfo(): CreditsResult? = runCatching {
        val credits = creditRepository.getCredits().data.map(creditMapper::toCredit)
        if (credits.isEmpty()) CreditsResult.Empty else CreditsResult.Success(credits)
    }.getOrNull()

    override suspend fun hasVendorAccess(vendorId: String): Boolean = vendorId == accountVendorId()

    override fun showCreditLimitOnLegacy(): Boolean = creditRepository.getConfigs().showCreditLimitOnLegacy

    /**
     * Empty terms are never allowed, and null configured terms count as none. For example, "30" is
     * allowed only when the configs list "30".
     */
    override fun isPaymentTermsAllowed(paymentTerms: String): Boolean =
        paymentTerms.isNotEmpty() && creditRepository.getConfigs().paymentTermsAllowed.orEmpty().contains(paymentTerms)

    override fun isRedesignedScreenEnabled(): Boolean = creditRepository.getConfigs().isRedesignedScreenEnabled
}
