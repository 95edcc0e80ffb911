/*
 * Declares each rewards-screen analytics event as one method, so screens report through this
 * interface instead of calling an analytics SDK. Most methods take the model the event is about,
 * such as a Challenge, Sku or Combo. Where the event concerns a card in a list, they also take its
 * position and the number of cards shown. trackPromotionViewed is the only method with a body: it
 * reports as categoryClicked with no category id.
 */
package com.dranero.android.rewards.analytics

import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.rewards.data.domain.model.TrackingAttributes
import unnamed.FilterTrackMapper

/** The rewards screens' events (Segment), as the screens send them; [TrackingEventImpl] sends them. */
interface AnalyticsTracker {
    /**
     * vendorId is nullable here and in the other challenge events, so an event may be sent without
     * a vendor.
     */
    fun trackChallengeTapped(position: Int, cardsQty: Int, linkName: String, section: ChallengeSectionEnum, vendorId: String?)
    fun trackChallengeCompleted(position: Int, cardsQty: Int, linkName: String, vendorId: String?)
    fun challengeDetailsViewed(challenge: Challenge, referrer: String?, isSkuQtyDisplayed: Boolean)
    fun purchaseChallengeAccepted(challenge: Challenge, showQuantityRequiredLabel: Boolean)
    fun trackChallengeProgress(challenge: Challenge, position: Int, cardsQty: Int)
    fun trackChallengeViewed(challenge: Challenge, position: Int, cardsQty: Int, section: ChallengeSectionEnum)
    fun challengeSubmissionSuccessful(challenge: Challenge)
    fun challengeSubmissionFailed(challenge: Challenge, failureReason: String)
    fun challengeSubmitted(challenge: Challenge)
    fun canceledChallengeError(challengeId: String, challengeTitle: String, vendorId: String?, alertLabel: String?)
    fun challengeMultiplePurchaseRemoved(sku: Sku, listQuantity: Int, vendorId: String?)
    fun challengeMultiplePurchaseEdited(sku: Sku, listQuantity: Int, vendorId: String?)
    fun challengePurchaseAdded(sku: Sku, listQuantity: Int, vendorId: String?, addMethod: String)
    fun trackSearchChanged(sortType: String)
    fun trackFilterCleared()
    fun trackBackPressed()
    fun trackFiltersChanged(trackMapper: FilterTrackMapper, list: List<FilterItem>?)
    fun errorEvent(errorMessage: String)
    fun carouselInteraction(category: String, screenName: String)
    fun rewardsHubViewedTrackScreen()
    /**
     * This is the general screen-view entry; AnalyticsDefaults.trackScreenView calls it with an
     * empty property map.
     */
    fun trackScreen(name: String, properties: HashMap<String, Any>)
    /**
     * referrer defaults to null, so callers without one may leave it out. An implementation's
     * override keeps this default, because Kotlin does not allow an override to declare default
     * values.
     */
    fun buttonClicked(buttonLabel: String, buttonName: String, screenName: String, referrer: String? = null)
    fun carouselButtonClicked(buttonLabel: String)
    fun linkClicked(linkLabel: String, linkName: String, screenName: String, url: String?)
    fun trackSectionViewed(section: ChallengeSectionEnum)
    fun trackSectionExpanded(section: ChallengeSectionEnum)
    fun challengeListViewed(section: ChallengeSectionEnum)
    fun trackSectionTitleTapped(sortType: String, section: ChallengeSectionEnum)
    fun redemptionListViewed()
    fun comboRemovedFromCart(trackingAttributes: TrackingAttributes, combo: Combo)
    fun comboQuantityEdited(trackingAttributes: TrackingAttributes, combo: Combo)
    /**
     * experimentName is nullable, so a card may be reported outside any experiment.
     */
    fun redemptionCardViewed(position: Int, combo: Combo, cardsQty: Int, experimentName: String?)
    fun comboAddedToCart(trackingAttributes: TrackingAttributes, combo: Combo)
    fun redemptionCarouselCardViewed(combo: Combo, position: Int, cardsQty: Int)
    /**
     * Unlike trackFiltersChanged, this event also names the challenge section the filters were
     * chosen in.
     */
    fun trackFilterSelection(section: ChallengeSectionEnum, trackMapper: FilterTrackMapper, list: List<FilterItem>?)
    fun categoryClicked(categoryTitle: String?, categoryId: String?, storeId: String?, position: Int)
    fun cardViewed(imageUrl: String?, category: String?, name: String?)

    /** A hub category's card tapped (the category tile's event). */
    fun trackPromotionViewed(promotionName: String?, promotionImage: String?, promotionStoreId: String?, promotionPosition: Int) =
        categoryClicked(promotionName, null, promotionStoreId, promotionPosition)

    /** A hub section tapped. */
    fun trackElementClicked(elementLocation: String, elementLabel: String? = null)
}
