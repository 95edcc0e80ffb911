package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Interest

/**
 * The interest of a priced cart: the payment method's and the delivery's. No interest reads as
 * none of either.
 */
class InterestMapper : ListMapper<Interest?, InterestInfo?>() {

    fun toDomain(interest: Interest?): Interest = interest ?: Interest()

    override fun mapItem(data: Interest?): InterestInfo? = data?.let {
        InterestInfo(
            paymentInterest = it.paymentMethodDetail?.let { detail -> InterestInfo.Interest(detail.value) },
            deliveryInterest = it.interestDetail?.let { detail -> InterestInfo.Interest(detail.value, detail.maximumOrderTotal) }
        )
    }
}
