/*
 * Builds a FeatureFlags value from a few optional arguments and fills every other flag with a
 * fixed value, so callers set only the flags they need.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.remoteconfig.PoNumberFlags
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales

object FeatureFlagsFactory {
    /**
     * Every parameter has a default, so an empty call gives empties type NONE, an empty PO regex
     * and all listed booleans false. The regex and PO switch go into one PoNumberFlags. Order
     * summary configs and SKU clustering are always empty, terms of sales always gets empty text,
     * delivery instructions are always (true, 10), and the remaining switches are always false.
     */
    @Suppress("LongMethod", "LongParameterList")
    fun createFeatureFlags(
        emptiesType: EmptiesType = EmptiesType.NONE,
        poNumberFlag: Boolean = false,
        poNumberRegex: String = "",
        poDateFlag: Boolean = false,
        shouldShowPaymentMethod: Boolean = false,
        submitOrderWithoutDeliveryDate: Boolean = false,
        termsOfSalesEnabled: Boolean = false,
        multiContractEnabled: Boolean = false,
        shouldShowCouponPromoCode: Boolean = false
    ) = FeatureFlags(
        emptiesType = emptiesType,
        poNumberFlags = PoNumberFlags(poNumberRegex = poNumberRegex, isActivated = poNumberFlag),
        poDateEnabled = poDateFlag,
        showPaymentMethod = shouldShowPaymentMethod,
        orderSummaryConfigs = OrderSummaryConfigs(emptyList(), emptyList()),
        submitOrderWithoutDeliveryDate = submitOrderWithoutDeliveryDate,
        termsOfSales = TermsOfSales(termsOfSalesEnabled, ""),
        disableMoveOrdersButton = false,
        showMultiContract = multiContractEnabled,
        skuClusteringConfiguration = emptyList(),
        showCouponPromoCode = shouldShowCouponPromoCode,
        deliveryInstructions = DeliveryInstructionsFlags(true, 10),
        isPreviewModeEnabled = false,
        isVerifyAdditionalTaxesEnabled = false,
        isFulfillmentMethodSwitchEnabled = false,
        isFulfillmentMethodInterceptorEnabled = false,
        isShoppingListBackNavigationEnabled = false
    )
}
