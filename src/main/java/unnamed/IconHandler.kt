package unnamed

import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.fintech.credit.presentation.credit.model.CreditDrawableType

/** The art of a seller's credit card: the account's own vendor or a partner seller. */
class IconHandler {
    fun drawableType(sellerName: SellerName?, isRedesign: Boolean, country: String): CreditDrawableType =
        if (sellerName == SellerName.PARTNER) CreditDrawableType.PARTNER else CreditDrawableType.DEFAULT
}
