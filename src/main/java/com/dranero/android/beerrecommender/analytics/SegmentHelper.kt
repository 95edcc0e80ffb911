/*
 * Maps a recommendation use case and a card location to the card style, referrer and screen-name
 * strings used in analytics events. Each public function switches on the use case first. For the
 * home use cases (QUICK_ORDER, REGULARS and FEATURED_OFFERS) it then looks at the card location,
 * sending LIST to the entire-order values and anything else to the homepage or carousel values.
 * The results are constants from EventConstants.
 */
package com.dranero.android.beerrecommender.analytics

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.enums.CardLocation

object SegmentHelper {

    /**
     * CardLocation.LIST gives "List"; every other location gives "Carousel".
     */
    private fun getHomeRecommendationCardStyle(cardLocation: CardLocation): String {
        return when (cardLocation) {
            CardLocation.LIST -> EventConstants.SEGMENT_BEER_RECOMMENDER_CARD_STYLE_LIST
            else -> EventConstants.SEGMENT_BEER_RECOMMENDER_CARD_STYLE_CAROUSEL
        }
    }

    /**
     * The location is nullable; null and every non-LIST location end up as "Homepage". The screen
     * name also reads Configuration.instance.quickOrderLayoutVersion, so the configuration must be
     * set up before this is called.
     */
    private fun getHomeRecommendationScreenName(cardLocation: CardLocation?): String {
        return when (cardLocation) {
            CardLocation.LIST -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER_VIEW_ENTIRE_ORDER
            else -> when (Configuration.instance.quickOrderLayoutVersion) {
                "3.0" -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_HOMEPAGE
                else -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_HOMEPAGE
            }
        }
    }

    /**
     * The when has no else branch, so adding an ASUseCaseEnum constant will not compile until it
     * is handled here. OUT_OF_STOCK_REPLACEMENT returns its location text as the style.
     */
    fun getRecommenderCardStyle(useCase: ASUseCaseEnum, cardLocation: CardLocation) = when (useCase) {
        ASUseCaseEnum.CROSS_SELL_UP_SELL -> EventConstants.SEGMENT_BEER_RECOMMENDER_CARD_STYLE_LIST
        ASUseCaseEnum.FORGOTTEN_ITEMS,
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> EventConstants.SEGMENT_BEER_RECOMMENDER_CARD_STYLE_CAROUSEL
        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_OUT_OF_STOCK_REPLACEMENT
        ASUseCaseEnum.QUICK_ORDER,
        ASUseCaseEnum.REGULARS,
        ASUseCaseEnum.FEATURED_OFFERS -> getHomeRecommendationCardStyle(cardLocation)
    }

    /**
     * Here CROSS_SELL_UP_SELL is grouped with the home use cases, so it gives "Homepage" or "View
     * Entire Order", while getRecommenderScreenName gives it "Cross Sell Up Sell".
     */
    fun getRecommenderReferrer(useCase: ASUseCaseEnum, cardLocation: CardLocation) = when (useCase) {
        ASUseCaseEnum.FORGOTTEN_ITEMS -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_CART
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_PDP
        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_OUT_OF_STOCK_REPLACEMENT
        ASUseCaseEnum.CROSS_SELL_UP_SELL,
        ASUseCaseEnum.QUICK_ORDER,
        ASUseCaseEnum.REGULARS,
        ASUseCaseEnum.FEATURED_OFFERS -> when (cardLocation) {
            CardLocation.LIST -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER_VIEW_ENTIRE_ORDER
            else -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_HOMEPAGE
        }
    }

    /**
     * Unlike the two functions above, this accepts a null location. For example, REGULARS with
     * null gives "Homepage", and REGULARS with LIST gives "View Entire Order".
     */
    fun getRecommenderScreenName(useCase: ASUseCaseEnum, cardLocation: CardLocation?) = when (useCase) {
        ASUseCaseEnum.FORGOTTEN_ITEMS -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_CART
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_PDP
        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_OUT_OF_STOCK_REPLACEMENT
        ASUseCaseEnum.CROSS_SELL_UP_SELL -> EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_POPUP
        ASUseCaseEnum.QUICK_ORDER,
        ASUseCaseEnum.REGULARS,
        ASUseCaseEnum.FEATURED_OFFERS -> getHomeRecommendationScreenName(cardLocation)
    }
}
