package unnamed

import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName

/** The art of a seller's credit card: the account's own vendor or a partner seller. */
class IconHandler {
    fun drawableType(sellerName: SellerName?, isRedesign: Boolean, country: String): Int =
        if (sellerName == SellerName.PARTNER) R.drawable.ic_credit_partner_seller else R.drawable.ic_credit_seller
}
