/*
 * mapItem turns one CheckoutAccount into an AccountCommons by passing six of its fields
 * positionally, so their order must match the AccountCommons constructor's parameter order.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount

class CheckoutAccountMapper : ListMapper<CheckoutAccount, AccountCommons>() {

    override fun mapItem(data: CheckoutAccount) =
        AccountCommons(
            data.userId,
            data.accountId,
            data.accountName,
            data.hasWellsFargoPayments,
            data.hasPONumberRequired,
            data.partnerStore
        )

}
