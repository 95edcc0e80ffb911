/*
 * Turns one checkout input into a same-store checkout request. The request holds the selected free
 * goods, an optional points payment, a single cart entry with payment and coupon data, and a
 * delivery choice of standard or pickup. Several missing optional values are replaced by fixed
 * defaults, while poDate, poNumber, notes and subClient are passed on as they are.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestCartSameStore
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestFreeGoodDiscountSameStore
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestFreeGoodSameStore
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestPaymentSameStore
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestPaymentsSameStore
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestSameStoreParams
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupInfo
import java.math.BigDecimal

class CheckoutRequestMapper : ListMapper<CheckoutRequestInput, CheckoutRequestSameStoreParams>() {

    override fun mapItem(data: CheckoutRequestInput): CheckoutRequestSameStoreParams {
        // Each free good adds one entry per item in onlySelected, tagged with the parent's
        // hashcode. Two free goods with 2 and 1 selected items give three entries, and none
        // selected gives an empty list.
        val freeGoodIds = data.orderInfo.freeGoods.flatMap { freeGood ->
            freeGood.onlySelected.map { item ->
                CheckoutRequestFreeGoodSameStore(
                    id = item.id,
                    portionQuantity = item.quantity,
                    discount = CheckoutRequestFreeGoodDiscountSameStore(hashcode = freeGood.hashcode)
                )
            }
        }
        // Points become a payment only when they are above zero. Null, zero or negative points
        // leave paymentCreditLines null.
        val pointsPayment = data.usePoints?.takeIf { it > 0 }?.let { points ->
            listOf(
                CheckoutRequestPaymentsSameStore(
                    value = BigDecimal.valueOf(points.toLong()),
                    paymentMethod = "PAY_WITH_POINTS"
                )
            )
        }
        // The request always holds exactly one cart. Missing values fall back to an empty string
        // for window id, payment method, vendor method and coupon, to -1 for payment term and to
        // false for hasEmpties.
        val cart = listOf(
            CheckoutRequestCartSameStore(
                id = data.orderInfo.cartId,
                deliveryWindowId = data.orderInfo.deliveryWindowId.orEmpty(),
                poDate = data.orderInfo.poDate,
                poNumber = data.orderInfo.poNumber,
                freeGoods = freeGoodIds,
                payment = CheckoutRequestPaymentSameStore(
                    id = data.selectedPaymentMethod?.paymentMethod.orEmpty(),
                    debitAccountId = data.orderInfo.paymentTransactionId,
                    debitPaymentTerm = data.selectedPaymentMethod?.paymentTerm ?: -1,
                    vendorPaymentMethod = data.selectedPaymentMethod?.vendorPaymentMethod.orEmpty(),
                ),
                paymentCreditLines = pointsPayment,
                couponCode = data.orderInfo.couponItem?.couponCode.orEmpty(),
                hasEmpties = data.orderInfo.hasEmpties ?: false
            )
        )
        return CheckoutRequestSameStoreParams(
            notes = data.orderInfo.note,
            cart = cart,
            subClient = data.orderInfo.subClient,
            deliveryDto = buildDeliveryDto(pickupInfo = data.pickupInfo, data.orderInfo)
        )
    }

    /**
     * Standard delivery with the order's delivery date is used when pickupInfo is null or reports
     * itself empty. Otherwise it is a pickup with the nested pickup date, which stays null if
     * pickupDate is null.
     */
    fun buildDeliveryDto(pickupInfo: PickupInfo?, orderInfo: OrderInfo): DeliveryDto {
        return if (pickupInfo == null) {
            DeliveryDto("STANDARD", orderInfo.deliveryDate)
        } else if (pickupInfo.isEmpty()) {
            DeliveryDto("STANDARD", orderInfo.deliveryDate)
        } else {
            DeliveryDto("PICKUP", pickupInfo.pickupDate?.pickupDate)
        }
    }
}
