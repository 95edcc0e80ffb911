/*
 * Immutable state for a cart summary header; by default the FAQ and tooltip text are empty, the
 * total is fully opaque and the animated header is shown.
 */
package unnamed

import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState

internal data class CartSummaryHeaderProps(
    val totalMessage: String,
    val totalValue: String,
    val deliveryMessage: String?,
    val faqMessage: String = "",
    val canProceedToCheckout: Boolean,
    val runningPricingState: RunningPricingState,
    val totalAlpha: Float = 1f,
    val tooltipText: String = "",
    val showAnimatedHeader: Boolean = true,
)
