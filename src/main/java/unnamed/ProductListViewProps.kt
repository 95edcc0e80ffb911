package unnamed

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState

data class ProductListViewProps(
    val orderInfo: OrderInfo,
    val showSeller: Boolean,
    val productListConfig: ProductListConfig,
    val localeFormatter: CurrencyFormatter,
    val runningPricingState: RunningPricingState,
    val isMinimumOrderDetailedMessageEnabled: Boolean,
    val isDiscountCtaMessageEnabled: Boolean = false,
    val summaryDynamic: Boolean = false,
    private val isGpaPaidDeliveryBannerEnabled: Boolean = false,
    val forgottenItemsHeight: Int = 0
) {

    /**
     * True only when the flag is enabled and the delivery is non-null and reports a paid delivery
     * message; a null delivery gives false.
     */
    val isPaidDeliveryBannerVisible: Boolean
        get() = isGpaPaidDeliveryBannerEnabled && orderInfo.delivery?.hasPaidDeliveryMessage == true

    /**
     * Showing the seller turns this on whatever the order configuration says.
     */
    val shouldShowMinimumOrder: Boolean
        get() = showSeller || orderInfo.configuration.showMinimumOrder
}
