/*
 * Turns the balance of the first credit entry into a locale-formatted BalanceDueState. It reports
 * Error with a formatted null balance when there are no credits or the lookup throws.
 */
package com.dranero.android.checkout.paymentselection.domain.useCase.balancedue.impl

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.credit.repository.CreditRepository
import com.dranero.android.checkout.paymentselection.domain.useCase.balancedue.BalanceDueUseCase
import com.dranero.android.checkout.paymentselection.presentation.model.balancedue.BalanceDueState
import unnamed.formatCurrencyOrDash

class BalanceDueUseCaseImpl(beesConfigurationRepository: BeesConfigurationRepository,
                            private val creditRepository: CreditRepository) : BalanceDueUseCase{

    /**
     * The locale is read once at construction and reused for every later format call.
     */
    private val locale = beesConfigurationRepository.getLocale()

    override suspend fun getCreditInfo(): BalanceDueState {
        // runCatching turns any exception from getCredits into the same Error state used for an
        // empty list, so callers never see a throw.
        return runCatching {
            val credits = creditRepository.getCredits()
            if (credits.data.isNotEmpty()) {
                // Only the first entry's balance is used; any further credit entries are ignored.
                BalanceDueState.Success(formatBalance(credits.data.first().balance))
            }else {
                BalanceDueState.Error(formatBalance(null))
            }
        }.getOrDefault(BalanceDueState.Error(formatBalance(null)))
    }

    private fun formatBalance(balance: Double?): String {
        return locale.formatCurrencyOrDash(balance)
    }
}
