/*
 * Picks the out-of-stock, combo-availability or SKU-limit message for a recommendation card and
 * applies it through the supplied actions and render callbacks. invoke runs three checks in a
 * fixed order: inventory solution type, then combo availability, then SKU enforcement. Each check
 * goes through onStateChanged, which selects a setup routine. All three checks can render or hide
 * the same view, so the last check that fires decides what is shown. The setup routines also
 * change the item's current quantity, disable buttons and log analytics, so they change the shared
 * item as well as the screen.
 */
package com.dranero.android.beerrecommender.controllers.oos

import android.annotation.SuppressLint
import android.content.Context
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.extensions.adjustCurrentQtyToAvailability
import com.dranero.android.beerrecommender.extensions.adjustCurrentQtyToPurchasableQuantity
import com.dranero.android.beerrecommender.extensions.getPurchasableQuantity
import com.dranero.android.beerrecommender.extensions.getQuantityAvailable
import com.dranero.android.beerrecommender.extensions.hasCurrentQtyGreaterOrEqualThanAvailability
import com.dranero.android.beerrecommender.extensions.hasCurrentQtyGreaterThanAvailability
import com.dranero.android.beerrecommender.extensions.hasCurrentQtyGreaterThanComboAvailability
import com.dranero.android.beerrecommender.extensions.hasCurrentQtyGreaterThanPurchasableQuantity
import com.dranero.android.beerrecommender.extensions.hasQuantityAvailable
import com.dranero.android.beerrecommender.extensions.hasRecommendedQtyGreaterThanAvailability
import com.dranero.android.beerrecommender.extensions.hasRecommendedQtyGreaterThanComboAvailability
import com.dranero.android.beerrecommender.extensions.hasSkuLimitEqualsToZero
import com.dranero.android.beerrecommender.extensions.isComboDailyLimitType
import com.dranero.android.beerrecommender.extensions.mustAdjustSkuLimit
import com.dranero.android.beerrecommender.ui.components.OutOfStockActions
import com.dranero.android.beerrecommender.ui.components.OutOfStockComponent
import com.dranero.android.beerrecommender.ui.components.OutOfStockRender

/**
 * fromEdit is read only in the partial-adjust path, where it adds a quantity-edited log before the
 * quantity is clamped.
 */
class OutOfStockOldViewController(
    private val context: Context,
    private val recommendationItem: ASItemModel?,
    private val actions: OutOfStockActions,
    private val render: OutOfStockRender,
    private val fromEdit: Boolean,
) {
    fun invoke() {
        updateOutOfStockState()
        updateComboAvailabilityState()
        updateSKULimitsState()
    }

    /**
     * If there is no item, no inventory or no solution type, nothing is rendered here and buttons
     * are re-enabled. A solution type not listed below does nothing.
     */
    private fun updateOutOfStockState() {
        recommendationItem?.getItemInventory?.solutionType?.let { solutionType ->
            when (solutionType) {
                ASInventorySolutionTypeEnum.ADJUSTING -> {
                    // ADJUSTING with some stock left shows the partial-adjust message. With no
                    // stock it hides the view.
                    recommendationItem.takeIf { it.hasQuantityAvailable() }?.let {
                        onStateChanged(OutOfStockComponent.State.ADJUSTING_PARTIALLY)
                    } ?: onStateChanged(OutOfStockComponent.State.HIDDEN)
                }
                ASInventorySolutionTypeEnum.MESSAGING -> {
                    // MESSAGING hides this view in both branches. A non-zero stock also resets the
                    // alert-viewed flag to false.
                    if (recommendationItem.getQuantityAvailable() == 0) {
                        onStateChanged(OutOfStockComponent.State.HIDDEN)
                    } else {
                        onStateChanged(OutOfStockComponent.State.HIDDEN)
                        actions.updateAlertDisplayedViewed(false)
                    }
                }
                else -> {
                    // No further action required
                }
            }
        } ?: run {
            actions.updateShouldEnableButtons(true)
        }
    }

    /**
     * Only COMBO items are checked. A current quantity above combo availability shows the combo
     * message. A recommended quantity that alone exceeds it hides the view, the same result as no
     * excess at all.
     */
    private fun updateComboAvailabilityState() {
        if (recommendationItem?.type == ASItemEnum.COMBO) {
            if (recommendationItem.hasCurrentQtyGreaterThanComboAvailability() || recommendationItem.hasRecommendedQtyGreaterThanComboAvailability()) {
                when (recommendationItem.hasCurrentQtyGreaterThanComboAvailability()) {
                    true -> {
                        onStateChanged(OutOfStockComponent.State.COMBO_AVAILABILITY)
                    }
                    else -> {
                        render.renderHiddenView.invoke()
                    }
                }
            } else {
                onStateChanged(OutOfStockComponent.State.HIDDEN)
            }
        }
    }

    private fun updateSKULimitsState() {
        // With enforcement data, a zero SKU limit hides the view and disables buttons. A limit
        // that must be adjusted shows the SKU message. Otherwise nothing changes.
        recommendationItem?.getItemEnforcement?.let {
            if (recommendationItem.hasSkuLimitEqualsToZero()) {
                onStateChanged(OutOfStockComponent.State.HIDDEN)
                actions.disableButtonsForOutOfStock()
            } else if (recommendationItem.mustAdjustSkuLimit()) {
                onStateChanged(OutOfStockComponent.State.SKU_LIMITS)
            }
        } ?: run {
            // Without enforcement data, buttons are re-enabled only when the item also has no
            // inventory or there is no item.
            recommendationItem?.getItemInventory ?: actions.updateShouldEnableButtons(true)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setupPartiallyAdjustingState() {
        // Example: with 5 available and a current quantity of 8, the test passes because 8 >= 5.
        // Since 8 > 5, 5 is pushed as the new current quantity, and the message is formatted with
        // 5.
        if (recommendationItem?.hasCurrentQtyGreaterOrEqualThanAvailability() == true ||
            recommendationItem?.hasRecommendedQtyGreaterThanAvailability() == true
        ) {
            if (fromEdit) {
                actions.logQuantityEdited.invoke()
            }

            if (recommendationItem.hasCurrentQtyGreaterThanAvailability()) {
                actions.updateCurrentQuantity.invoke(recommendationItem.getQuantityAvailable())
            }

            // This adjusts the item itself, so the availability test below reads the adjusted
            // quantity.
            recommendationItem.adjustCurrentQtyToAvailability()

            render.renderTextView.invoke(
                context.getString(R.string.beer_recommender_oos_adjusting_message, recommendationItem.getQuantityAvailable()),
                false,
            )

            // At or above availability the plus button is disabled. Otherwise the view is hidden,
            // which replaces the message rendered just above.
            if (recommendationItem.hasCurrentQtyGreaterOrEqualThanAvailability()) {
                actions.disablePlusButton()
            } else {
                render.renderHiddenView.invoke()
            }

            actions.logAlertDisplayed.invoke()
        } else {
            render.renderHiddenView.invoke()
        }
    }

    /**
     * Buttons are turned off first. The edit log fires only when the current quantity was above
     * the purchasable quantity before clamping.
     */
    private fun setupSkuLimitState() {
        actions.updateShouldEnableButtons(false)
        if (recommendationItem?.hasCurrentQtyGreaterThanPurchasableQuantity() == true) {
            actions.logQuantityEdited.invoke()
        }
        // Shows the purchasable quantity in the quantity field and then adjusts the item's current
        // quantity to it.
        actions.setBeerRecommenderQtyWithoutListener(recommendationItem?.getPurchasableQuantity().toString())
        recommendationItem?.adjustCurrentQtyToPurchasableQuantity()
        actions.disablePlusButton()
        render.renderTextView.invoke(
            context.getString(R.string.beer_recommender_sku_adjusting_message, recommendationItem?.getPurchasableQuantity()),
            false,
        )
        actions.logAlertDisplayed.invoke()
    }

    private fun setupComboAvailabilityState() {
        actions.disablePlusButton()
        actions.disableAddToCart()
        actions.setCurrentQtyWithComboAvailabilityMaxLimit()
        render.renderTextView.invoke(
            if (recommendationItem?.isComboDailyLimitType() == true) {
                context.getString(R.string.beer_recommender_combo_daily_limit)
            } else {
                context.getString(R.string.beer_recommender_combo_monthly_limit)
            },
            false,
        )
        actions.hideDealsMessageComponent.invoke()
    }

    /**
     * Any state other than the four listed leaves the view untouched.
     */
    fun onStateChanged(state: OutOfStockComponent.State) {
        when (state) {
            OutOfStockComponent.State.ADJUSTING_PARTIALLY -> setupPartiallyAdjustingState()
            OutOfStockComponent.State.COMBO_AVAILABILITY -> setupComboAvailabilityState()
            OutOfStockComponent.State.SKU_LIMITS -> setupSkuLimitState()
            OutOfStockComponent.State.HIDDEN -> render.renderHiddenView.invoke()
            else -> {}
        }
    }
}
