/*
 * Sends recommender button, link and card click events to the analytics handler. Each public
 * method takes a fresh builder from the provider, fills in fixed constants, the caller's values
 * and screen names chosen by SegmentHelper, calls build() and hands the result to a matching track
 * method. The class keeps no state of its own beyond its two injected collaborators, so calls may
 * come in any order. Because builders come from the provider, a different provider can be passed
 * in to control what gets built.
 */
package com.dranero.android.beerrecommender.analytics

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation

class RecommenderEvents(
    private val analytics: AnalyticsHandler,
    private val provider: RecommendersEventBuilderProvider,
) {
    /**
     * Any non-null, non-empty id maps to "PURCHASE"; null and "" both map to null. For example,
     * "c1" gives "PURCHASE".
     */
    private fun getChallengeType(challengeId: String?): String? {
        return if (challengeId.isNullOrEmpty()) {
            null
        } else {
            "PURCHASE"
        }
    }

    /**
     * Every value is fixed, so the event always reports the Homepage screen, whichever screen the
     * button was on.
     */
    fun addButtonClicked() {
        analytics.trackButtonClicked(
            provider.buttonClicked()
                .buttonLabel(EventConstants.SEGMENT_BEER_RECOMMENDER_ADD_ICON)
                .buttonName(EventConstants.SEGMENT_BEER_RECOMMENDER_ADD_BUTTON)
                .referrer(null)
                .screenName(EventConstants.SEGMENT_BEER_RECOMMENDER_LOCATION_HOMEPAGE)
                .url(null)
                .build()
        )
    }

    /**
     * The screen name comes from the use case and card location; for example, FORGOTTEN_ITEMS
     * gives "Cart", and QUICK_ORDER with CardLocation.LIST gives "View Entire Order".
     */
    fun linkClicked(
        country: String,
        label: String,
        name: String,
        cardLocation: CardLocation,
        useCase: ASUseCaseEnum
    ) {
        analytics.trackLinkClicked(
            provider.linkClicked()
                .appInstance(country)
                .linkLabel(label)
                .linkName(name)
                .screenName(SegmentHelper.getRecommenderScreenName(useCase, cardLocation))
                .tierType(null)
                .valueStream("ALGO")
                .url(null)
                .build()
        )
    }

    /**
     * A null position leaves cardId null. The use case name is sent as both the category name and
     * the recommendation type.
     */
    fun logCardClicked(
        cardLocation: CardLocation,
        totalCards: Int,
        pocCountry: String,
        pocId: String,
        position: Int?,
        item: ASItemModel
    ) {
        // totalCards is widened to Long for cardsQuantity; the challenge type is derived from the
        // item's challenge id through getChallengeType.
        analytics.trackCardClicked(
            provider.cardClicked()
                .cardCategory(EventConstants.SEGMENT_BEER_RECOMMENDER_RECOMMENDATION)
                .cardCategoryName(item.useCase.name)
                .cardId(position?.toString())
                .cardsQuantity(totalCards.toLong())
                .dbId(item.id)
                .insightId(null)
                .insightText(null)
                .isExternal(null)
                .pocCountry(pocCountry)
                .pocId(pocId)
                .referrer(null)
                .screenName(SegmentHelper.getRecommenderScreenName(item.useCase, cardLocation))
                .sectionId(null)
                .sectionMaxPosition(null)
                .uniqueUserId(null)
                .userCountry(null)
                .userRole(null)
                .userTimezone(null)
                .valueStream("ALGO")
                .storeId(item.storeId)
                .recommendationType(item.useCase.name)
                .vendorId(item.vendorId)
                .vendorDealId(null)
                .sku(item.getSku)
                .cartId(null)
                .challengeType(getChallengeType(item.getChallengeId))
                .build()
        )
    }
}
