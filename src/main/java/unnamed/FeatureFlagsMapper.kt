/*
 * Builds the checkout's feature flags from its remote-config block. Plain values are copied, the
 * nested PO number, terms of sale and delivery instructions blocks are rebuilt as the entity's own
 * types, and the empties type is matched by name.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutConfigs
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.remoteconfig.PoNumberFlags
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales

/**
 * The checkout's features as remote config sets them; the experiment-decided ones stay off.
 */
class FeatureFlagsMapper : ListMapper<CheckoutConfigs, FeatureFlags>() {
    /**
     * with(data) lets each right-hand name read the config's property; several are renamed, e.g.
     * showPaymentMethod becomes shouldShowPaymentMethod.
     */
    override fun mapItem(data: CheckoutConfigs): FeatureFlags = with(data) {
        // EmptiesType.valueOf throws IllegalArgumentException when the config's empties type has a
        // name the entity enum lacks, so both enums must keep the same constant names.
        FeatureFlags(
            emptiesType = EmptiesType.valueOf(emptiesType.name),
            poNumberFlags = PoNumberFlags(poNumber.enabled, poNumber.regex),
            poDateEnabled = poDateEnabled,
            shouldShowPaymentMethod = showPaymentMethod,
            orderSummaryConfigs = orderSummaryConfigs,
            submitOrderWithoutDeliveryDate = submitOrderWithoutDeliveryDate,
            termsOfSales = TermsOfSales(termsOfSales.enabled, termsOfSales.url),
            shouldPreSelectDeliveryDate = shouldPreSelectDeliveryDate,
            multiContractEnabled = multiContractEnabled,
            dt3pVendorIds = dt3pVendorIds,
            shouldShowCouponPromoCode = showCouponPromoCode,
            deliveryInstructionsFlags = DeliveryInstructionsFlags(deliveryInstructions.enabled, deliveryInstructions.limit),
            hexaDsmEnabled = hexaDsmEnabled,
            shouldShowSubClients = showSubClients,
            isDeliveryDateListEnabled = deliveryDateListEnabled,
            isFintechBannerEnabled = fintechBannerEnabled,
            isPaymentMethodDefaultEnabled = paymentMethodDefaultEnabled
        )
    }
}
