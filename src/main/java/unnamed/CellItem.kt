package unnamed

import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.fintech.credit.presentation.credit.model.CreditDrawableType

/**
 * One credit line as the legacy credit screen's card shows it (CreditInfoViewHolder): the seller,
 * its art, what is available, used and overdue, the payment term and the limit, each formatted,
 * and which of the overdue, term and limit sections show.
 */
data class CellItem(
    val title: String?,
    val icon: CreditDrawableType,
    val subtitle: String,
    val caption: String,
    val detail: String,
    val footer: String?,
    val infoMessage: String?,
    val isCreditOverdue: Boolean,
    val hasCreditTerms: Boolean,
    val hasCreditLimit: Boolean,
    val sellerName: SellerName?,
)
