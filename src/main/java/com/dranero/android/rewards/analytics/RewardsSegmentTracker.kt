package com.dranero.android.rewards.analytics

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.TrackingAttributes
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.ButtonClicked
import com.segment.generated.CardClicked
import com.segment.generated.CardViewed
import com.segment.generated.ProductAdded
import com.segment.generated.RedemptionCardViewed

/** The rewards screens' events on the SDK's Segment client; nothing is sent while it is not ready. */
class RewardsSegmentTracker(private val sdkAnalyticsDI: SDKAnalyticsDI) : AnalyticsTracker {

    override fun buttonClicked(buttonLabel: String, buttonName: String, screenName: String, referrer: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackButtonClicked(
                ButtonClicked.Builder()
                    .buttonLabel(buttonLabel)
                    .buttonName(buttonName)
                    .referrer(referrer)
                    .screenName(screenName)
                    .url(null)
                    .build()
            )
        }
    }

    override fun trackComboPosition(combo: Combo, currentPosition: Int, totalCombos: Int) {
        sdkAnalyticsDI.segment()?.track {
            trackRedemptionCardViewed(
                RedemptionCardViewed.Builder()
                    .cardsQuantity(totalCombos.toLong())
                    .itemId(combo.id)
                    .name(combo.title)
                    .pointsRedeemed(combo.points.toLong())
                    .position(currentPosition.toLong())
                    .promotionType(combo.type.toString())
                    .screenName(SCREEN_NAME_REWARDS_HUB)
                    .inventoryCount(combo.limit.toLong())
                    .score(combo.priority?.toDouble())
                    .build()
            )
        }
    }

    override fun trackElementClicked(elementLocation: String, elementLabel: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackCardClicked(
                CardClicked.Builder()
                    .cardCategory(elementLocation)
                    .cardCategoryName(elementLabel)
                    .screenName(SCREEN_NAME_REWARDS_HUB)
                    .build()
            )
        }
    }

    override fun cardViewed2(elementLabel: String?, elementLocation: String?, elementAlt: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackCardViewed(
                CardViewed.Builder()
                    .imageUrl(elementLabel)
                    .cardType(elementLocation)
                    .name(elementAlt)
                    .build()
            )
        }
    }

    override fun comboAddedToCart(trackingAttributes: TrackingAttributes, combo: Combo) {
        sdkAnalyticsDI.segment()?.track {
            trackProductAdded(
                ProductAdded.Builder()
                    .addMethod("Add Button")
                    .cartId(combo.cartId ?: "")
                    .inventoryCount(combo.availabilityCount?.toLong())
                    .isRedemption(true)
                    .isSuggested(combo.isPrioritizedCombo)
                    .name(combo.title)
                    .pageItemCount(trackingAttributes.combosListSize.toLong())
                    .pointsRedeemed(combo.points.toLong())
                    .position(combo.position.toLong())
                    .promotionType(combo.type.toString())
                    .quantity(combo.quantity.toLong())
                    .score(combo.priority?.toDouble())
                    .screenName(trackingAttributes.screenName)
                    .sku(combo.id)
                    .variantSelected(trackingAttributes.variantSelected)
                    .build()
            )
        }
    }

    private companion object {
        const val SCREEN_NAME_REWARDS_HUB = "Rewards Hub"
    }
}
