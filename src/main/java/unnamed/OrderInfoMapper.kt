package unnamed

import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer
import com.dranero.android.cart.entity.Configuration
import com.dranero.android.cart.entity.FreeGood
import com.dranero.android.cart.entity.OrderInfo as CartOrderInfo
import com.dranero.android.cart.entity.OrderLimit
import com.dranero.android.checkout.entity.OrderInfo

class OrderInfoMapper(
    private val productMapper: ProductMapper,
    private val messageMapper: MessageMapper3,
    private val rewardMapper: RewardMapper,
    private val redeemablesMapper: RedeemablesMapper,
    private val orderSummaryMapper: OrderSummaryMapper,
    private val minimumOrderMapper: MinimumOrderMapper,
    private val interestMapper: InterestMapper,
    private val emptiesMapper: EmptiesMapper,
    private val vendorMapper: VendorMapper,
    private val summaryMapper: SummaryUiMapper,
    private val configurationMapper: CartConfigurationMapper,
    private val deliveryMapper: DeliveryMapper,
    private val orderLimitMapper: OrderLimitMapper
) : ListMapper<PricingMapperParameters, CartOrderInfo>() {
    /**
     * Always returns nine entries in this fixed order. A missing orderInfo, summary or field becomes
     * 0.0 rather than being dropped, and only "Discount" carries the true flag.
     */
    fun toDataTransfers(orderInfo: OrderInfo?): Array<OrderInfoDataTransfer> {
        return arrayOf(
            OrderInfoDataTransfer("Total", orderInfo?.orderSummary?.total?.toDouble() ?: 0.0, false),
            OrderInfoDataTransfer(
                "Delivery Fee",
                orderInfo?.orderSummary?.deliveryFee?.toDouble() ?: 0.0,
                false
            ),
            OrderInfoDataTransfer("Tax", orderInfo?.orderSummary?.tax?.toDouble() ?: 0.0, false),
            OrderInfoDataTransfer(
                "Discount",
                orderInfo?.orderSummary?.discount?.toDouble() ?: 0.0,
                true
            ),
            OrderInfoDataTransfer(
                "Charge Amount",
                orderInfo?.orderSummary?.chargeAmount?.toDouble() ?: 0.0,
                false
            ),
            OrderInfoDataTransfer(
                "Payment Method Fee",
                orderInfo?.orderSummary?.paymentMethodFee?.toDouble() ?: 0.0,
                false
            ),
            OrderInfoDataTransfer(
                "Deposit",
                orderInfo?.orderSummary?.deposit?.toDouble() ?: 0.0,
                false
            ),
            OrderInfoDataTransfer(
                "Points Earned",
                orderInfo?.orderSummary?.pointsEarned ?: 0.0,
                false
            ),
            OrderInfoDataTransfer(
                "Sub total",
                orderInfo?.orderSummary?.subtotal?.toDouble() ?: 0.0,
                false
            )
        )
    }

    /**
     * cartVersion is always empty, packageItem is always an empty list, and packageChanged is
     * always false. The remaining fields come from data.pricing.
     */
    override fun map(data: PricingMapperParameters): CartOrderInfo {

        val interest = interestMapper.map(data.pricing.interest)
        val cartId = data.pricing.cartId
        val accountId = data.pricing.accountId
        val productItemList = productMapper.mapList(data.buildProductItems())
        val packageItem = emptyList<FreeGood>()
        val cartMessage = messageMapper.mapList(data.pricing.messages)
        // showZeroValues is passed through, so the summary mapper decides whether zero amounts
        // appear.
        val orderSummary = orderSummaryMapper.map(
            OrderSummaryMapperParameters(
                priceObj = data.pricing,
                showZeroValues = data.showZeroValues
            )
        )
        val rewards = rewardMapper.map(data.pricing.rewards)
        val redeemables = redeemablesMapper.map(data.pricing.redeemables)
        val minimumOrder = minimumOrderMapper.map(data.pricing.minimumOrder)
        val empties = emptiesMapper.map(data.pricing.empties)
        val vendor = vendorMapper.map(data.pricing.vendor)
        val pointsSummary = summaryMapper.map(data.pricing.summary)

        return CartOrderInfo(
            cartId = cartId,
            cartVersion = "",
            accountId = accountId,
            productItemList = productItemList,
            packageItem = packageItem,
            orderSummary = orderSummary,
            minimumOrder = minimumOrder,
            packageChanged = false,
            message = cartMessage,
            rewards = rewards,
            redeemables = redeemables,
            summaryPointsBalance = pointsSummary,
            vendor = vendor,
            empties = empties,
            interest = interest,
            configurations = configurationMapper.map(data.pricing.configuration)
                ?: Configuration(),
            delivery = data.pricing.delivery?.let { deliveryMapper.map(it) },
            proceedToCheckout = data.pricing.proceedToCheckout,
            maxOrderLimit = orderLimitMapper.map(data.pricing.orderLimit) ?: OrderLimit(),
        )
    }
}
