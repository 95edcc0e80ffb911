/*
 * Declares the analytics events the rewards screens can report: app and page lifecycle, search,
 * filters, sections, challenges, SKUs, combos, errors, and generic link, button, card and screen
 * events. Callers depend only on this interface, so the payload of each event is fixed here and
 * the sending is left to whatever implements it. Some methods take domain objects such as
 * Challenge, Sku or Combo, leaving the choice of reported fields to the implementation. Others
 * take values already flattened by the caller, several of them counts or positions typed as
 * String.
 */
package com.dranero.android.rewards.analytics

import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.rewards.data.domain.model.TrackingAttributes
import com.dranero.android.shopexcommons.analytics.FilterTrack.FilterType

interface AnalyticsTracker2 {
    fun trackAppOpened()
    fun trackPageView()
    fun trackBackPressed()
    fun trackScreenExit(previousScreen: String)
    fun trackTabSelected(tabName: String, tabType: String)
    /**
     * The query length arrives as a String, so callers convert the count themselves before
     * reporting.
     */
    fun trackSearchChanged(queryLength: String)
    /**
     * The result count and applied filters are also Strings, already formatted by the caller.
     */
    fun trackSearchSubmitted(
        query: String,
        resultsCount: String,
        filtersApplied: String,
        searchSource: String
    )
    /**
     * A selection carries the section it was made in, while a change (next method) carries only
     * the filter type and the changed items.
     */
    fun trackFilterSelection(
        filterCategory: ChallengeSectionEnum,
        filterType: FilterType,
        filterValue: List<FilterItem>
    )
    fun trackFiltersChanged(
        filterType: FilterType,
        filtersChanged: List<FilterItem>
    )
    fun trackFilterCleared()
    fun trackSectionTitleTapped(sectionTitle: String, section: ChallengeSectionEnum)
    fun trackSectionExpanded(section: ChallengeSectionEnum)
    fun trackSectionCollapsed(section: ChallengeSectionEnum)
    fun trackSectionViewed(section: ChallengeSectionEnum)
    /**
     * viewCount and position are separate ints, so the same challenge can be reported again at
     * another position or with a higher view count.
     */
    fun trackChallengeViewed(challenge: Challenge, viewCount: Int, position: Int, section: ChallengeSectionEnum)
    fun trackChallengeTapped(
        challengeId: Int,
        challengePosition: Int,
        challengeTitle: String,
        challengeCategory: ChallengeSectionEnum,
        challengeStatus: String
    )
    fun trackChallengeCompleted(
        challengeId: Int,
        challengePosition: Int,
        challengeTitle: String,
        challengeStatus: String
    )
    fun trackChallengeCardTapped(challenge: Challenge)
    fun trackChallengeDetail(challenge: Challenge)
    fun trackComboPosition(challenge: Challenge, comboPosition: Int, skusCount: Int)
    fun trackSkuViewed(sku: Sku, itemPosition: Int, sectionName: String)
    fun trackSkuTapped(sku: Sku, itemPosition: Int, tapLocation: String)
    /**
     * Every identifying value here is a String except the SKU id, which stays an Int.
     */
    fun trackPromotionViewed(challenge: String, comboPosition: String, skuPosition: String, skuId: Int)
    fun trackSkuSelected(sku: Sku, selectedPosition: Int, badgeType: String, sellingPrice: String)
    fun trackChallengeStatus(challenge: Challenge, challengeStatus: String, isExpanded: Boolean)
    fun trackChallengeToggled(challenge: Challenge, isExpanded: Boolean)
    fun trackChallengeAction(challenge: Challenge, action: String)

    fun trackComboViewed(
        trackingAttributes: TrackingAttributes,
        combo: Combo
    )
    fun trackComboDetailViewed(
        trackingAttributes: TrackingAttributes,
        combo: Combo
    )
    fun trackComboRedeemed(
        comboPosition: Int,
        combo: Combo,
        itemPosition: Int,
        sectionName: String
    )
    fun trackComboSelected(
        trackingAttributes: TrackingAttributes,
        combo: Combo
    )
    fun trackComboItemPosition(combo: Combo, itemPosition: Int, itemsCount: Int)
    fun trackErrorShown(message: String)

    /**
     * permissionState defaults to null so callers with no permission context can omit it;
     * implementations inherit these defaults and cannot redeclare them.
     */
    fun linkClicked(name: String, category: String, linkType: String, permissionState: String? = null)
    fun buttonClicked(name: String, category: String, clickType: String, permissionState: String? = null)

    /**
     * All three fields are optional, so a card view can be reported with any subset of them.
     */
    fun cardViewed(name: String? = null, category: String? = null, itemId: String? = null)
    /**
     * The default map is a new HashMap on each call that omits it, so an implementation that adds
     * entries does not carry them into later calls.
     */
    fun trackScreen(screenName: String, additionalParams: HashMap<String, Any?> = HashMap())
}
