/*
 * Turns a credit record and display flags into a cell model, formatting every money amount with
 * the locale from the configuration repository.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.fintech.credit.domain.credit.model.Credit

class CreditCellItemMapper(
    private val beesRepository: BeesConfigurationRepository,
    private val iconHandler: IconHandler
) {

    /**
     * Any null amount (available, balance, overdue, total) is shown as a formatted 0.0, not left
     * blank. The locale is read again for each amount, and its country also goes to the icon
     * handler along with the seller name and redesign flag. The flags and seller name are passed
     * through unchanged.
     */
    fun toUiModel(
        credit: Credit,
        shouldShowOverdue: Boolean,
        shouldShowTerm: Boolean,
        sellerName: SellerName?,
        isRedesign: Boolean,
        shouldShowCreditLimit: Boolean
    ) = CellItem(
        credit.providerName,
        iconHandler.drawableType(sellerName, isRedesign, beesRepository.getLocale().country),
        beesRepository.getLocale().formatCurrency(credit.available ?: 0.0),
        beesRepository.getLocale().formatCurrency(credit.balance ?: 0.0),
        beesRepository.getLocale().formatCurrency(credit.overdue ?: 0.0),
        credit.paymentTerms,
        beesRepository.getLocale().formatCurrency(credit.total ?: 0.0),
        shouldShowOverdue,
        shouldShowTerm,
        shouldShowCreditLimit,
        sellerName
    )
}
