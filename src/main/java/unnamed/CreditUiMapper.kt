/*
 * Turns a Credit into a SellerTermsState for display. Each amount (available, balance, overdue and
 * total) becomes 0.0 when null. It is stored twice: as the raw number and as text formatted with
 * the locale from the configuration repository. Missing text fields become empty strings.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.fintech.credit.domain.credit.model.Credit

class CreditUiMapper(
    private val beesRepository: BeesConfigurationRepository,
    private val iconHandler: IconHandler,
) {

    /**
     * The state's sellerName comes from credit.providerName. The sellerName argument goes to
     * sellerNameOther and to iconHandler, which picks the image together with isRedesign and the
     * locale's country. The two flags are copied through unchanged.
     */
    fun toCreditUiModel(
        credit: Credit,
        shouldShowOverdue: Boolean,
        shouldShowTerm: Boolean,
        sellerName: SellerName?,
        isRedesign: Boolean,
    ) = SellerTermsState(
        sellerId = credit.vendorId.orEmpty(),
        sellerName = credit.providerName.orEmpty(),
        sellerNameOther = sellerName,
        creditImage = iconHandler.drawableType(
            sellerName,
            isRedesign,
            beesRepository.getLocale().country
        ),
        availableBalance = beesRepository.getLocale()
            .formatCurrency(credit.available ?: 0.0),
        availableBalanceValue = credit.available ?: 0.0,
        currentBalance = beesRepository.getLocale()
            .formatCurrency(credit.balance ?: 0.0),
        currentBalanceValue = credit.balance ?: 0.0,
        overdueBalance = beesRepository.getLocale()
            .formatCurrency(credit.overdue ?: 0.0),
        overdueBalanceValue = credit.overdue ?: 0.0,
        creditLimit = beesRepository.getLocale()
            .formatCurrency(credit.total ?: 0.0),
        creditLimitValue = credit.total ?: 0.0,
        paymentTerm = credit.paymentTerms.orEmpty(),
        isOverdue = shouldShowOverdue,
        shouldShowTerm = shouldShowTerm,
    )
}
