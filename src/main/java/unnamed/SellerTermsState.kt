package unnamed

import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.fintech.credit.presentation.credit.model.CreditDrawableType

/**
 * One seller's credit as the credit screens show it: who sells (id = the vendor, name, kind and
 * art), the amounts formatted in the locale and as values, the payment term, and whether the
 * overdue amount and the term show.
 */
data class SellerTermsState(
    val sellerId: String,
    val sellerName: String,
    val sellerNameOther: SellerName?,
    val creditImage: CreditDrawableType,
    val availableBalance: String,
    val availableBalanceValue: Double,
    val currentBalance: String,
    val currentBalanceValue: Double,
    val overdueBalance: String,
    val overdueBalanceValue: Double,
    val creditLimit: String,
    val creditLimitValue: Double,
    val paymentTerm: String,
    val isOverdue: Boolean,
    val shouldShowTerm: Boolean
)
