package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.fintech.credit.domain.credit.model.Credit

class CreditUiMapper(
    private val beesRepository: BeesConfigurationRepository,
    private val iconHandler: CreditIconHandler
) {

    /**
     * Null amounts are shown as a formatted zero rather than blank. All currency uses the
     * configured locale, and its country also selects the icon.
     */
    fun toUiModel(
        credit: Credit,
        shouldShowOverdue: Boolean,
        shouldShowTerm: Boolean,
        sellerName: SellerName,
        isRedesign: Boolean,
        shouldShowCreditLimit: Boolean
    ) = CreditUiModel(
        credit.displayName,
        iconHandler.drawableTypeFor(sellerName, isRedesign, beesRepository.locale.country),
        formatCurrency(beesRepository.locale, credit.available ?: 0.0),
        formatCurrency(beesRepository.locale, credit.balance ?: 0.0),
        formatCurrency(beesRepository.locale, credit.overdue ?: 0.0),
        credit.paymentTerms,
        formatCurrency(beesRepository.locale, credit.total ?: 0.0),
        shouldShowOverdue,
        shouldShowTerm,
        shouldShowCreditLimit,
        sellerName
    )
}
