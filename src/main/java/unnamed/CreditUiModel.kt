package unnamed

import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName

/** One credit line as the legacy credit screen shows it: the seller, its art and its formatted amounts and term. */
data class CreditUiModel(
    val title: String?,
    val icon: Int,
    val available: String,
    val balance: String,
    val overdue: String,
    val paymentTerms: String?,
    val creditLimit: String,
    val isCreditOverdue: Boolean,
    val hasCreditTerms: Boolean,
    val hasCreditLimit: Boolean,
    val sellerName: SellerName?,
)
