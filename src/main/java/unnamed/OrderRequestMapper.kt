/*
 * Builds one checkout request per cart from its order info, selected payment method and pickup
 * info. The delivery part is delegated to the injected CheckoutRequestMapper.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutRequestParams
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestFreeGoodDiscountSameStore
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestFreeGoodSameStore

/**
 * Maps one CheckoutRequestInput to the order request of its cart; the delivery is built as for a
 * same-store order.
 */
class OrderRequestMapper(
    private val checkoutRequestMapper: CheckoutRequestMapper
) : ListMapper<CheckoutRequestInput, CheckoutRequestParams>() {

    /**
     * Inside with, accountId, cartId, poNumber and similar names read from the order info, while
     * payment and pickup values come from data.
     */
    override fun mapItem(data: CheckoutRequestInput): CheckoutRequestParams = with(data.orderInfo) {
        // A missing delivery window, payment method, vendor payment method or coupon becomes an
        // empty string, while the payment term stays null. Free goods flatten to one entry per
        // selected item, each carrying its group's hashcode; two groups with two and one selected
        // items give three entries.
        CheckoutRequestParams(
            accountId = accountId,
            cartId = cartId,
            deliveryWindowId = deliveryWindowId.orEmpty(),
            paymentMethod = data.selectedPaymentMethod?.paymentMethod.orEmpty(),
            vendorPaymentMethod = data.selectedPaymentMethod?.vendorPaymentMethod.orEmpty(),
            paymentTerm = data.selectedPaymentMethod?.paymentTerm,
            debitAccountId = paymentTransactionId,
            poNumber = poNumber,
            poDate = poDate,
            notes = note,
            subClient = subClient,
            couponCode = couponItem?.couponCode.orEmpty(),
            freeGoods = freeGoods.flatMap { freeGood ->
                freeGood.onlySelected.map { item ->
                    CheckoutRequestFreeGoodSameStore(
                        id = item.id,
                        portionQuantity = item.quantity,
                        discount = CheckoutRequestFreeGoodDiscountSameStore(hashcode = freeGood.hashcode)
                    )
                }
            },
            delivery = checkoutRequestMapper.buildDeliveryDto(data.pickupInfo, this)
        )
    }
}
