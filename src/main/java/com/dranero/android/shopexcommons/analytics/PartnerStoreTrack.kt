/*
 * Builds typed analytics events for partner store card clicks, card views and store switches, and
 * hands each one to the injected tracker inside its track block. Each method is guarded by a safe
 * call on the tracker, so a null tracker makes every method do nothing. The companion constants
 * supply card style and screen name values for callers to pass. A store switch reports the home
 * screen name unless the caller passes another.
 */
package com.dranero.android.shopexcommons.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.PartnerStoreCardClicked
import com.segment.generated.PartnerStoreCardViewed
import com.segment.generated.PartnerStoreSwitched

class PartnerStoreTrack(
    private val segmentTracker: AnalyticsTracker?,
) {

    /**
     * Shared values for the cardStyle and screenName arguments; "Carousel" and "List" are the two
     * card styles and the others name screens.
     */
    companion object {
        const val TRACK_KEY_CARD_STYLE = "Carousel"
        const val TRACK_KEY_CARD_STYLE_LIST = "List"
        const val TRACK_KEY_SCREEN_NAME_HOME = "HOMEPAGE"
        const val TRACK_KEY_SCREEN_NAME_TRUCK = "My Truck"
    }

    /**
     * Sends a card-clicked event; position and quantity are copied as given into the event's
     * position and cardsQuantity fields, with no offset or check.
     */
    fun trackPartnerStoreCardClicked(
        storeId: String,
        vendorId: String,
        screenName: String,
        position: Long,
        cardStyle: String,
        quantity: Long
    ) {
        // With a null tracker the safe call skips the whole block, so no event is built or sent.
        segmentTracker?.track {
            trackPartnerStoreCardClicked(
                PartnerStoreCardClicked.Builder()
                    .storeId(storeId)
                    .vendorId(vendorId)
                    .screenName(screenName)
                    .position(position)
                    .cardStyle(cardStyle)
                    .cardsQuantity(quantity)
                    .build()
            )
        }
    }

    /**
     * Takes the same arguments and fills the same fields as the click event, but reports that the
     * card was viewed.
     */
    fun trackPartnerStoreCardViewed(
        storeId: String,
        vendorId: String,
        screenName: String,
        position: Long,
        cardStyle: String,
        quantity: Long
    ) {
        segmentTracker?.track {
            trackPartnerStoreCardViewed(
                PartnerStoreCardViewed.Builder()
                    .storeId(storeId)
                    .vendorId(vendorId)
                    .screenName(screenName)
                    .position(position)
                    .cardStyle(cardStyle)
                    .cardsQuantity(quantity)
                    .build()
            )
        }
    }

    /**
     * The switch method is sent as the enum constant's name string, and toStoreId becomes the
     * event's storeId while fromStoreId becomes originalStoreId.
     */
    fun trackPartnerStoreSwitched(
        fromStoreId: String,
        toStoreId: String,
        changeAccountOrigin: ChangeAccountOrigin,
        screenName: String = TRACK_KEY_SCREEN_NAME_HOME
    ) {
        segmentTracker?.track {
            trackPartnerStoreSwitched(
                PartnerStoreSwitched.Builder()
                    .originalStoreId(fromStoreId)
                    .screenName(screenName)
                    .storeSwitchMethod(changeAccountOrigin.name)
                    .valueStream("")
                    .storeId(toStoreId)
                    .build()
            )
        }
    }
}
