/*
 * Builds the cart's order info from a pricing result. Each section of data.pricing goes to its own
 * dedicated mapper, and the outputs are assembled into one object. The mappers are independent of
 * one another, so the order of the calls does not change the result. Cart id, account id and the
 * proceed-to-checkout value are copied straight from pricing without mapping.
 */
package unnamed

import com.dranero.android.cart.entity.Configuration
import com.dranero.android.cart.entity.FreeGood
import com.dranero.android.cart.entity.OrderInfo as CartOrderInfo
import com.dranero.android.cart.entity.OrderLimit

class OrderInfoMapper(
    private val productMapper: ProductMapper,
    private val messageMapper: CheckoutMessageMapper,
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
     * The free goods (packageItem) are always an empty list. The remaining fields come from
     * data.pricing.
     */
    override fun mapItem(data: PricingMapperParameters): CartOrderInfo {

        val interest = interestMapper.mapItem(data.pricing.interest)
        val cartId = data.pricing.cartId
        val accountId = data.pricing.accountId
        // Products come from data.buildProductItems(), not from a pricing field, so whatever that
        // method adds or filters reaches the product mapper.
        val productItemList = productMapper.mapList(data.buildProductItems())
        val packageItem = emptyList<FreeGood>()
        val cartMessage = messageMapper.mapList(data.pricing.messages)
        // Unlike the other mappers, this one receives the whole pricing object together with the
        // showZeroValues flag from the parameters.
        val orderSummary = orderSummaryMapper.mapItem(
            OrderSummaryMapperParameters(
                pricing = data.pricing,
                showZeroValues = data.showZeroValues
            )
        )
        val rewards = rewardMapper.mapItem(data.pricing.rewards)
        val redeemables = redeemablesMapper.mapItem(data.pricing.redeemables)
        val minimumOrder = minimumOrderMapper.mapItem(data.pricing.minimumOrder)
        val empties = emptiesMapper.mapItem(data.pricing.empties)
        val vendor = vendorMapper.mapItem(data.pricing.vendor)
        // The mapped pricing summary is passed on as the order info's summary field.
        val pointsSummary = summaryMapper.mapItem(data.pricing.summary)

        // Configuration and order limit fall back to default-constructed objects when their
        // mappers return null, so neither is ever null. Delivery is mapped only when pricing has
        // one; otherwise it stays null and the delivery mapper is not called.
        return CartOrderInfo(
            cartId = cartId,
            accountId = accountId,
            products = productItemList,
            freeGoods = packageItem,
            orderSummary = orderSummary,
            minimumOrder = minimumOrder,
            checkoutMessage = cartMessage,
            rewards = rewards,
            redeemables = redeemables,
            summary = pointsSummary,
            vendor = vendor,
            empties = empties,
            interest = interest,
            configuration = configurationMapper.mapItem(data.pricing.configuration)
                ?: Configuration(),
            delivery = data.pricing.delivery?.let { deliveryMapper.mapItem(it) },
            proceedToCheckout = data.pricing.proceedToCheckout,
            orderLimit = orderLimitMapper.mapItem(data.pricing.orderLimit) ?: OrderLimit(),
        )
    }
}
