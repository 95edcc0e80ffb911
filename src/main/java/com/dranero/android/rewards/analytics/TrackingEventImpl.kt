/*
 * Turns rewards-screen user actions (challenges, redemption combos, SKUs, filters, sorting, links
 * and buttons) into analytics events. Most public methods fill one builder from providerBuilder,
 * mixing their arguments with vendor, store, tier and point values copied from RewardsConfigs at
 * construction. The built event goes to the tracker from sdkAnalyticsDI.segment(); when that
 * returns null, nothing is sent. Some views also record a screen() call after their event. A
 * referrer kept in the companion object, and so shared by every instance, links the calls: card
 * clicks and the challenge details view set it, list views read and then clear it, and other
 * events read it without clearing it.
 */
package com.dranero.android.rewards.analytics

import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.rewards.data.domain.model.TrackingAttributes
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.CardClicked
import com.segment.generated.VariantsTypesItem12
import com.segment.generated.VariantsTypesItem15
import com.segment.generated.VariantsTypesItem16
import java.util.Locale
import unnamed.FilterTrackMapper
import unnamed.RewardsConfigs
import unnamed.SegmentEventFactory
import unnamed.packageTypes
import unnamed.toTitle

/**
 * Implements AnalyticsTracker. locale and providerBuilder are internal and are also read by
 * RedemptionCardClick and CategorySectionPromotionViewed, which build events the same way from
 * this object.
 */
class TrackingEventImpl(
    private val sdkAnalyticsDI: SDKAnalyticsDI,
    internal val locale: Locale,
    rewardsConfigs: RewardsConfigs,
    internal val providerBuilder: SegmentEventFactory
) : AnalyticsTracker {
    /**
     * These four values are copied from rewardsConfigs once, when the tracker is built. Events
     * report these copies, so a later reassignment in rewardsConfigs is not seen by this instance.
     */
    val pointBalance = rewardsConfigs.pointBalance
    val vendorId = rewardsConfigs.vendorId
    /**
     * cardViewed sends an empty string when this is null, while the product events pass it on as
     * it is.
     */
    val storeId = rewardsConfigs.storeId
    val tierType = rewardsConfigs.tierType

    /**
     * Reports a tap on a challenge card. The screen name comes from the section via
     * getRewardsSectionName, and vendorId is the caller's, not the configured one.
     */
    override fun trackChallengeTapped(
        position: Int,
        cardsQty: Int,
        linkName: String,
        section: ChallengeSectionEnum,
        vendorId: String?
    ) {
        challengeCardClick(
            position,
            cardsQty,
            linkName,
            getRewardsSectionName(section),
            vendorId
        )
    }

    /**
     * Sends the same click event as a tap, but it is always attributed to the Rewards Hub screen.
     * Like every card click, it goes through challengeCardClick and so also sets the pending
     * referrer.
     */
    override fun trackChallengeCompleted(
        position: Int,
        cardsQty: Int,
        linkName: String,
        vendorId: String?
    ) {
        challengeCardClick(
            position,
            cardsQty,
            linkName,
            SCREEN_NAME_REWARDS_HUB,
            vendorId
        )
    }

    /**
     * Sends the details-viewed event with the caller's referrer and no screen name, then records a
     * Challenge Details screen view. Last, it sets the pending referrer, so a following list view
     * reports Challenge Details as where the user came from. isSkuQtyDisplayed is not sent.
     */
    override fun challengeDetailsViewed(
        challenge: Challenge,
        referrer: String?,
        isSkuQtyDisplayed: Boolean
    ) {
        // When segment() returns null, the ?. skips the track call, so the builder block never
        // runs and no event is built.
        sdkAnalyticsDI.segment()?.track {
            // The challenge's status and execution method are sent by their value, points are
            // widened to Long, and the detailed description is always null.
            trackChallengeDetailsViewed(
                providerBuilder.newChallengeDetailsViewed()
                    .challengeDescription(challenge.challengeDescription)
                    .challengeDetailedDescription(null)
                    .challengeId(challenge.challengeId)
                    .challengePoints(challenge.challengePoints.toLong())
                    .challengeStatus(challenge.challengeStatus.value)
                    .challengeTitle(challenge.challengeTitle)
                    .endDate(challenge.endDate)
                    .executionMethod(challenge.executionMethod.value)
                    .imageUrl(challenge.imgUrl)
                    .referrer(referrer)
                    .screenName(null)
                    .startDate(challenge.startDate)
                    .vendorId(challenge.vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
        // The screen view is recorded separately from the event, with an empty property map.
        sdkAnalyticsDI.segment()?.screen(name = SCREEN_NAME_CHALLENGE_DETAILS, properties = HashMap())
        // This is set only after both sends and is not cleared here. It stays until a list view
        // consumes it or a card click overwrites it.
        pendingReferrer = SCREEN_NAME_CHALLENGE_DETAILS
    }

    /**
     * Reported on the Challenge Details screen with a null referrer. showQuantityRequiredLabel is
     * sent as skusQuantityDisplayed.
     */
    override fun purchaseChallengeAccepted(challenge: Challenge, showQuantityRequiredLabel: Boolean) {
        sdkAnalyticsDI.segment()?.track {
            trackChallengeAccepted(
                providerBuilder.newChallengeAccepted()
                    .challengeDescription(challenge.challengeDescription)
                    .challengeDetailedDescription(null)
                    .challengeId(challenge.challengeId)
                    .challengePoints(challenge.challengePoints.toLong())
                    .challengeStatus(challenge.challengeStatus.value)
                    .challengeTitle(challenge.challengeTitle)
                    .endDate(challenge.endDate)
                    .executionMethod(challenge.executionMethod.value)
                    .imageUrl(challenge.imgUrl)
                    .startDate(challenge.startDate)
                    .skusQuantityDisplayed(showQuantityRequiredLabel)
                    .referrer(null)
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .vendorId(challenge.vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Logs a challenge card view attributed to the Rewards Hub rather than to a section screen.
     */
    override fun trackChallengeProgress(
        challenge: Challenge,
        position: Int,
        cardsQty: Int
    ) {
        challengeCardViewed(
            challenge,
            position,
            cardsQty,
            SCREEN_NAME_REWARDS_HUB
        )
    }

    /**
     * Shared by both click entry points. It sets the pending referrer before sending, so the next
     * challengeListViewed or redemptionListViewed reports View All Challenges, while the click
     * event itself carries no referrer. appInstance is the locale's country code, and linkLabel is
     * always null.
     */
    private fun challengeCardClick(position: Int, cardsQty: Int, linkName: String, screenName: String, vendorId: String?) {
        pendingReferrer = VIEW_ALL_CHALLENGES
        sdkAnalyticsDI.segment()?.track {
            trackChallengeCardClicked(
                providerBuilder.newChallengeCardClicked()
                    .appInstance(locale.country)
                    .cardsQuantity(cardsQty.toLong())
                    .linkLabel(null)
                    .linkName(linkName)
                    .position(position.toLong())
                    .screenName(screenName)
                    .vendorId(vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Prefixes the section's title with "Rewards ". Every section-based screen name in this class
     * is built here: taps, views, title taps, section viewed or expanded, and filter selection.
     */
    private fun getRewardsSectionName(challengeSectionName: ChallengeSectionEnum) =
        "Rewards ${challengeSectionName.toTitle()}"

    /**
     * Card impression inside a section list. Unlike trackChallengeProgress, the screen name is the
     * section's Rewards name.
     */
    override fun trackChallengeViewed(
        challenge: Challenge,
        position: Int,
        cardsQty: Int,
        section: ChallengeSectionEnum
    ) {
        challengeCardViewed(challenge, position, cardsQty, getRewardsSectionName(section))
    }

    /**
     * The three submission events read the pending referrer through getDefaultReferrer without
     * clearing it, so several events can report the same value. It is null if nothing set it or if
     * a list view already cleared it. All three fill the same challenge fields on the Challenge
     * Details screen.
     */
    override fun challengeSubmissionSuccessful(challenge: Challenge) {
        sdkAnalyticsDI.segment()?.track {
            trackChallengeSubmissionSuccessful(
                providerBuilder.newChallengeSubmissionSuccessful()
                    .challengeDescription(challenge.challengeDescription)
                    .challengeDetailedDescription(null)
                    .challengeId(challenge.challengeId)
                    .challengePoints(challenge.challengePoints.toLong())
                    .challengeStatus(challenge.challengeStatus.value)
                    .challengeTitle(challenge.challengeTitle)
                    .endDate(challenge.endDate)
                    .executionMethod(challenge.executionMethod.value)
                    .imageUrl(challenge.imgUrl)
                    .referrer(getDefaultReferrer())
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .startDate(challenge.startDate)
                    .vendorId(challenge.vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Same fields as a successful submission, plus the caller's failureReason.
     */
    override fun challengeSubmissionFailed(challenge: Challenge, failureReason: String) {
        sdkAnalyticsDI.segment()?.track {
            trackChallengeSubmissionFailed(
                providerBuilder.newChallengeSubmissionFailed()
                    .challengeDescription(challenge.challengeDescription)
                    .challengeDetailedDescription(null)
                    .challengeId(challenge.challengeId)
                    .challengePoints(challenge.challengePoints.toLong())
                    .challengeStatus(challenge.challengeStatus.value)
                    .challengeTitle(challenge.challengeTitle)
                    .endDate(challenge.endDate)
                    .executionMethod(challenge.executionMethod.value)
                    .failureReason(failureReason)
                    .imageUrl(challenge.imgUrl)
                    .referrer(getDefaultReferrer())
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .startDate(challenge.startDate)
                    .vendorId(challenge.vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Reported when a challenge is submitted, before success or failure is known to this class;
     * only failureReason is absent compared with the failed event.
     */
    override fun challengeSubmitted(challenge: Challenge) {
        sdkAnalyticsDI.segment()?.track {
            trackChallengeSubmitted(
                providerBuilder.newChallengeSubmitted()
                    .challengeDescription(challenge.challengeDescription)
                    .challengeDetailedDescription(null)
                    .challengeId(challenge.challengeId)
                    .challengePoints(challenge.challengePoints.toLong())
                    .challengeStatus(challenge.challengeStatus.value)
                    .challengeTitle(challenge.challengeTitle)
                    .endDate(challenge.endDate)
                    .executionMethod(challenge.executionMethod.value)
                    .imageUrl(challenge.imgUrl)
                    .referrer(getDefaultReferrer())
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .startDate(challenge.startDate)
                    .vendorId(challenge.vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Sent as a red alert on Challenge Details with a fixed alert name and failure reason. Only
     * the id, title, vendor and alert label vary with the call. Tier type is not sent.
     */
    override fun canceledChallengeError(challengeId: String, challengeTitle: String, vendorId: String?, alertLabel: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackRewardsAlertDisplayed(
                providerBuilder.newRewardsAlertDisplayed()
                    .alertLabel(alertLabel)
                    .alertName("Challenge not available")
                    .alertType(AlertType.RED.value)
                    .challengeId(challengeId)
                    .challengeTitle(challengeTitle)
                    .failureReason("Challenge canceled")
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .vendorId(vendorId)
                    .build()
            )
        }
    }

    /**
     * Product-removed event for a SKU inside a challenge. The remove method is always Minus
     * Button, quantity is the SKU's selected quantity and originalQuantity is its truck quantity.
     * A null cartId is sent as an empty string. Unlike the edit and add events, inventoryCount and
     * unitsPerQuantity are always null here.
     */
    override fun challengeMultiplePurchaseRemoved(sku: Sku, listQuantity: Int, vendorId: String?) {
        sdkAnalyticsDI.segment()?.track {
            // variantSelected is the pack's package id type, or null when the pack or id is
            // missing. The variant list uses the item16 type that this removal event takes, and is
            // null when the SKU has no package types.
            trackProductRemoved(
                providerBuilder.productRemoved()
                    .adjBasePrice(null)
                    .basePrice(sku.price)
                    .brand(null)
                    .cartId(sku.cartId ?: "")
                    .category(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .fifoRangeColor(null)
                    .imageUrl(sku.itemImage)
                    .removeMethod(minusButton)
                    .inventoryCount(null)
                    .isRedemption(false)
                    .isSuggested(false)
                    .page_(null)
                    .pageItemCount(listQuantity.toLong())
                    .itemId(sku.id)
                    .name(sku.itemName)
                    .originalQuantity(sku.truckQuantity.toLong())
                    .packaging(sku.pack?.fullPackageDescription)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(sku.price)
                    .promotionType(null)
                    .quantity(sku.quantitySelected.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(getDefaultReferrer())
                    .score(null)
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .sku(sku.id)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(sku.id)
                    .isMandatoryDeal(null)
                    .expirationDate(null)
                    .maxQuantity(null)
                    .vendorId(vendorId)
                    .storeId(storeId)
                    .vendorDealId(null)
                    .tierType(tierType)
                    .relevanceScore(null)
                    .variantSelected(sku.pack?.itemPackageId?.type)
                    .variantsTypes(buildVariantTypes16(sku.packageTypes()))
                    .build()
            )
        }
    }

    /**
     * Quantity-edit event for a challenge SKU. editMethod comes from resolveEditMethod comparing
     * the truck quantity with the selected quantity. inventoryCount and unitsPerQuantity stay null
     * when the SKU has no availability count or pack.
     */
    override fun challengeMultiplePurchaseEdited(sku: Sku, listQuantity: Int, vendorId: String?) {
        sdkAnalyticsDI.segment()?.track {
            // Variant items are built as the item15 type that the quantity-edited event takes.
            trackProductQuantityEdited(
                providerBuilder.newProductQuantityEdited()
                    .adjBasePrice(null)
                    .basePrice(sku.price)
                    .brand(null)
                    .cartId(sku.cartId ?: "")
                    .category(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .fifoRangeColor(null)
                    .imageUrl(sku.itemImage)
                    .page_(null)
                    .pageItemCount(listQuantity.toLong())
                    .editMethod(resolveEditMethod(sku.truckQuantity, sku.quantitySelected))
                    .inventoryCount(sku.availabilityCount?.toLong())
                    .isRedemption(false)
                    .isSuggested(false)
                    .itemId(sku.id)
                    .name(sku.itemName)
                    .originalQuantity(sku.truckQuantity.toLong())
                    .packaging(sku.pack?.fullPackageDescription)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(sku.price)
                    .promotionType(null)
                    .quantity(sku.quantitySelected.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(getDefaultReferrer())
                    .score(null)
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .sku(sku.id)
                    .unitsPerQuantity(sku.pack?.unitCount?.toLong())
                    .url(null)
                    .vendorItemId(sku.id)
                    .isMandatoryDeal(null)
                    .expirationDate(null)
                    .maxQuantity(null)
                    .vendorId(vendorId)
                    .storeId(storeId)
                    .vendorDealId(null)
                    .tierType(tierType)
                    .relevanceScore(null)
                    .variantSelected(sku.pack?.itemPackageId?.type)
                    .variantsTypes(buildVariantTypes15(sku.packageTypes()))
                    .build()
            )
        }
    }

    /**
     * originalQuantity is fixed at 0, while quantity is the SKU's selected quantity. The add
     * method comes from the caller instead of being derived, as it is in the edit event.
     */
    override fun challengePurchaseAdded(sku: Sku, listQuantity: Int, vendorId: String?, addMethod: String) {
        sdkAnalyticsDI.segment()?.track {
            // Variant items are built as the item12 type that productAdded takes, and the list is
            // null when the SKU has no package types.
            trackProductAdded(
                providerBuilder.productAdded()
                    .addMethod(addMethod)
                    .adjBasePrice(null)
                    .basePrice(sku.price)
                    .brand(null)
                    .cartId(sku.cartId ?: "")
                    .category(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .fifoRangeColor(null)
                    .filterCategoriesApplied(null)
                    .imageUrl(sku.itemImage)
                    .inventoryCount(sku.availabilityCount?.toLong())
                    .isRedemption(false)
                    .isSuggested(false)
                    .itemId(sku.id)
                    .name(sku.itemName)
                    .originalQuantity(0L)
                    .packaging(sku.pack?.fullPackageDescription)
                    .pointsEarned(null)
                    .pointsRedeemed(null)
                    .position(null)
                    .price(sku.price)
                    .page_(null)
                    .pageItemCount(listQuantity.toLong())
                    .promotionType(null)
                    .quantity(sku.quantitySelected.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(getDefaultReferrer())
                    .score(null)
                    .screenName(SCREEN_NAME_CHALLENGE_DETAILS)
                    .sku(sku.id)
                    .unitsPerQuantity(sku.pack?.unitCount?.toLong())
                    .url(null)
                    .vendorItemId(sku.id)
                    .isMandatoryDeal(null)
                    .expirationDate(null)
                    .maxQuantity(null)
                    .vendorId(vendorId)
                    .storeId(storeId)
                    .vendorDealId(null)
                    .tierType(tierType)
                    .relevanceScore(null)
                    .variantSelected(sku.pack?.itemPackageId?.type)
                    .variantsTypes(buildVariantTypes12(sku.packageTypes()))
                    .build()
            )
        }
    }

    /**
     * Sends a list-sorted event for the redemption list, with list type Redemption and the
     * caller's sort type.
     */
    override fun trackSearchChanged(sortType: String) {
        listSorted(
            "Redemption",
            SCREEN_NAME_REDEMPTION_LIST,
            sortType
        )
    }

    override fun trackFilterCleared() {
        sortClicked(SCREEN_NAME_REDEMPTION_LIST)
    }

    override fun trackBackPressed() {
        filterClicked(SCREEN_NAME_REDEMPTION_LIST)
    }

    /**
     * The screen name literal equals SCREEN_NAME_REDEMPTION_LIST. Mapper handling happens in
     * productListFiltered.
     */
    override fun trackFiltersChanged(trackMapper: FilterTrackMapper, list: List<FilterItem>?) {
        productListFiltered("Rewards Redemption List", trackMapper, list)
    }

    /**
     * Generic red alert for the Redemption Tab. It has no label, name or challenge, uses the
     * message as the failure reason, and sends the configured vendor id.
     */
    override fun errorEvent(errorMessage: String) {
        sdkAnalyticsDI.segment()?.track {
            trackRewardsAlertDisplayed(
                providerBuilder.newRewardsAlertDisplayed()
                    .alertLabel(null)
                    .alertName(null)
                    .alertType(AlertType.RED.value)
                    .challengeId(null)
                    .challengeTitle(null)
                    .failureReason(errorMessage)
                    .screenName("Redemption Tab")
                    .vendorId(vendorId)
                    .build()
            )
        }
    }

    /**
     * The screen name comes from the caller here, where most events in this class fix it.
     */
    override fun carouselInteraction(category: String, screenName: String) {
        sdkAnalyticsDI.segment()?.track {
            trackCarouselInteraction(
                providerBuilder.newCarouselInteraction()
                    .carouselCategory(category)
                    .screenName(screenName)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Sends the hub-viewed event with the configured point balance, vendor, tier and store and a
     * null entry method. It then records a Rewards Hub screen view with no properties. It neither
     * reads nor changes the pending referrer.
     */
    override fun rewardsHubViewedTrackScreen() {
        sdkAnalyticsDI.segment()?.track {
            trackRewardsHubViewed(
                providerBuilder.newRewardsHubViewed()
                    .entryMethod(null)
                    .pointBalance(pointBalance.toLong())
                    .vendorId(vendorId)
                    .tierType(tierType)
                    .storeId(storeId)
                    .build()
            )
        }
        sdkAnalyticsDI.segment()?.screen(name = SCREEN_NAME_REWARDS_HUB, properties = HashMap())
    }

    /**
     * Forwards the caller's name and properties unchanged, and sends nothing when segment() is
     * null.
     */
    override fun trackScreen(name: String, properties: HashMap<String, Any>) {
        sdkAnalyticsDI.segment()?.screen(name = name, properties = properties)
    }

    /**
     * A non-null referrer from the caller is used as given. When it is null, the pending referrer
     * is read without clearing it, and that may be null too. url is always null.
     */
    override fun buttonClicked(buttonLabel: String, buttonName: String, screenName: String, referrer: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackButtonClicked(
                providerBuilder.buttonClicked()
                    .buttonLabel(buttonLabel)
                    .buttonName(buttonName)
                    .referrer(referrer ?: getDefaultReferrer())
                    .screenName(screenName)
                    .url(null)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * Uses a fixed button name and the Rewards Hub screen; the referrer argument is omitted from
     * this call.
     */
    override fun carouselButtonClicked(buttonLabel: String) {
        buttonClicked(buttonLabel, "Carousel button clicked", SCREEN_NAME_REWARDS_HUB)
    }

    /**
     * Tags the link with the locale's country as appInstance and a fixed REWARDS value stream.
     * Tier type and vendor are not sent.
     */
    override fun linkClicked(linkLabel: String, linkName: String, screenName: String, url: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackLinkClicked(
                providerBuilder.linkClicked()
                    .appInstance(locale.country)
                    .linkLabel(linkLabel)
                    .linkName(linkName)
                    .screenName(screenName)
                    .url(url)
                    .valueStream("REWARDS")
                    .build()
            )
        }
    }

    override fun trackSectionViewed(section: ChallengeSectionEnum) {
        filterClicked(getRewardsSectionName(section))
    }

    override fun trackSectionExpanded(section: ChallengeSectionEnum) {
        sortClicked(getRewardsSectionName(section))
    }

    /**
     * Falls back to Rewards Hub as the referrer when none is pending, sends the event, clears the
     * pending referrer, then records the challenge list screen. For example, a card click followed
     * by two calls here reports View All Challenges first and then Rewards Hub.
     */
    override fun challengeListViewed(section: ChallengeSectionEnum) {
        // Copied into a local before the reset below, so the event keeps the value from before the
        // reset even if the track block runs later.
        val referrerAux = pendingReferrer ?: SCREEN_NAME_REWARDS_HUB
        sdkAnalyticsDI.segment()?.track {
            trackRewardsChallengeListViewed(
                providerBuilder.newRewardsChallengeListViewed()
                    .challengeListType(section.getSectionListName())
                    .referrer(referrerAux)
                    .pointBalance(pointBalance.toLong())
                    .vendorId(vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
        // Cleared after sending, so a pending referrer applies to one list view only.
        // getDefaultReferrer returns null from here until something sets it again.
        pendingReferrer = null
        sdkAnalyticsDI.segment()?.screen(name = SCREEN_NAME_CHALLENGES_LIST, properties = HashMap())
    }

    /**
     * List-sorted event where the list type is the section's list name (Challenges for
     * ALL_CHALLENGES) and the screen is the section's Rewards name.
     */
    override fun trackSectionTitleTapped(sortType: String, section: ChallengeSectionEnum) {
        listSorted(
            section.getSectionListName(),
            getRewardsSectionName(section),
            sortType
        )
    }

    /**
     * Uses the same referrer handling as challengeListViewed: fall back to Rewards Hub, send,
     * clear, then record the redemption list screen. Entry method and applied filters are null.
     */
    override fun redemptionListViewed() {
        val referrerAux = pendingReferrer ?: SCREEN_NAME_REWARDS_HUB
        sdkAnalyticsDI.segment()?.track {
            trackRewardsRedemptionListViewed(
                providerBuilder.newRewardsRedemptionListViewed()
                    .entryMethod(null)
                    .pointBalance(pointBalance.toLong())
                    .referrer(referrerAux)
                    .vendorId(vendorId)
                    .tierType(tierType)
                    .filterCategoriesApplied(null)
                    .build()
            )
        }
        // The referrer is shared, so clearing it here also keeps it from a challenge list view
        // that follows.
        pendingReferrer = null
        sdkAnalyticsDI.segment()?.screen(name = SCREEN_NAME_REDEMPTION_LIST, properties = HashMap())
    }

    /**
     * Removal of a redemption combo. isRedemption is true, quantity drops to 0, page is fixed at 1
     * and the page item count is the combo list size. removeMethod maps the last interaction: Free
     * Form becomes Text Form, and anything else, null included, becomes Minus Button. A null
     * cartId is sent as an empty string, and price fields stay null.
     */
    override fun comboRemovedFromCart(trackingAttributes: TrackingAttributes, combo: Combo) {
        sdkAnalyticsDI.segment()?.track {
            trackProductRemoved(
                providerBuilder.productRemoved()
                    .adjBasePrice(null)
                    .basePrice(null)
                    .brand(null)
                    .cartId(combo.cartId ?: "")
                    .category(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .expirationDate(null)
                    .fifoRangeColor(null)
                    .imageUrl(null)
                    .inventoryCount(null)
                    .isMandatoryDeal(null)
                    .isRedemption(true)
                    .isSuggested(combo.isPrioritizedCombo)
                    .itemId(null)
                    .maxQuantity(null)
                    .name(combo.title)
                    .originalQuantity(combo.truckQuantity.toLong())
                    .packaging(null)
                    .page_(1L)
                    .pageItemCount(trackingAttributes.combosListSize.toLong())
                    .pointsEarned(null)
                    .pointsRedeemed(combo.points.toLong())
                    .position(combo.position.toLong())
                    .price(null)
                    .promotionType(combo.type.toString())
                    .quantity(0L)
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(null)
                    .removeMethod(resolveRemoveMethod(trackingAttributes.lastInteraction))
                    .relevanceScore(null)
                    .score(combo.priority?.toDouble())
                    .screenName(trackingAttributes.screenName)
                    .sku(combo.id)
                    .storeId(storeId)
                    .tierType(tierType)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(null)
                    .vendorId(vendorId)
                    .vendorDealId(null)
                    .variantSelected(trackingAttributes.variantSelected)
                    .variantsTypes(buildVariantTypes16(trackingAttributes.variantTypes))
                    .build()
            )
        }
    }

    /**
     * Unlike removal, editMethod passes trackingAttributes.lastInteraction through unmapped.
     * quantity is the combo's current quantity and originalQuantity its truck quantity. Variant
     * items use the item15 type.
     */
    override fun comboQuantityEdited(trackingAttributes: TrackingAttributes, combo: Combo) {
        sdkAnalyticsDI.segment()?.track {
            trackProductQuantityEdited(
                providerBuilder.newProductQuantityEdited()
                    .adjBasePrice(null)
                    .basePrice(null)
                    .brand(null)
                    .cartId(combo.cartId ?: "")
                    .category(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .editMethod(trackingAttributes.lastInteraction)
                    .expirationDate(null)
                    .fifoRangeColor(null)
                    .imageUrl(null)
                    .inventoryCount(combo.availabilityCount?.toLong())
                    .isMandatoryDeal(null)
                    .isRedemption(true)
                    .isSuggested(combo.isPrioritizedCombo)
                    .itemId(null)
                    .maxQuantity(null)
                    .name(combo.title)
                    .originalQuantity(combo.truckQuantity.toLong())
                    .packaging(null)
                    .page_(1L)
                    .pageItemCount(trackingAttributes.combosListSize.toLong())
                    .pointsEarned(null)
                    .pointsRedeemed(combo.points.toLong())
                    .position(combo.position.toLong())
                    .price(null)
                    .promotionType(combo.type.toString())
                    .quantity(combo.quantity.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(null)
                    .relevanceScore(null)
                    .score(combo.priority?.toDouble())
                    .screenName(trackingAttributes.screenName)
                    .sku(combo.id)
                    .storeId(storeId)
                    .tierType(tierType)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(null)
                    .vendorId(vendorId)
                    .vendorDealId(null)
                    .variantSelected(trackingAttributes.variantSelected)
                    .variantsTypes(buildVariantTypes15(trackingAttributes.variantTypes))
                    .build()
            )
        }
    }

    /**
     * Impression on the redemption list. The combo id goes in sku and itemId is null, the combo
     * limit is sent as inventoryCount, and the experiment name comes from the caller.
     */
    override fun redemptionCardViewed(position: Int, combo: Combo, cardsQty: Int, experimentName: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackRedemptionCardViewed(
                providerBuilder.newRedemptionCardViewed()
                    .cardsQuantity(cardsQty.toLong())
                    .itemId(null)
                    .name(combo.title)
                    .pointsRedeemed(combo.points.toLong())
                    .position(position.toLong())
                    .promotionType(combo.type.toString())
                    .screenName(SCREEN_NAME_REDEMPTION_LIST)
                    .sku(combo.id)
                    .inventoryCount(combo.limit.toLong())
                    .tierType(tierType)
                    .vendorId(vendorId)
                    .experimentName(experimentName)
                    .vendorItemId(null)
                    .score(combo.priority?.toDouble())
                    .build()
            )
        }
    }

    /**
     * The add method is always Add Button and originalQuantity is 0. The other fields mirror
     * comboQuantityEdited, with variant items built as the item12 type.
     */
    override fun comboAddedToCart(trackingAttributes: TrackingAttributes, combo: Combo) {
        sdkAnalyticsDI.segment()?.track {
            trackProductAdded(
                providerBuilder.productAdded()
                    .addMethod("Add Button")
                    .adjBasePrice(null)
                    .basePrice(null)
                    .brand(null)
                    .cartId(combo.cartId ?: "")
                    .category(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealDescription(null)
                    .dealId(null)
                    .dealName(null)
                    .expirationDate(null)
                    .fifoRangeColor(null)
                    .filterCategoriesApplied(null)
                    .imageUrl(null)
                    .inventoryCount(combo.availabilityCount?.toLong())
                    .isMandatoryDeal(null)
                    .isRedemption(true)
                    .isSuggested(combo.isPrioritizedCombo)
                    .itemId(null)
                    .maxQuantity(null)
                    .name(combo.title)
                    .originalQuantity(0L)
                    .packaging(null)
                    .page_(1L)
                    .pageItemCount(trackingAttributes.combosListSize.toLong())
                    .pointsEarned(null)
                    .pointsRedeemed(combo.points.toLong())
                    .position(combo.position.toLong())
                    .price(null)
                    .promotionType(combo.type.toString())
                    .quantity(combo.quantity.toLong())
                    .quantityType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .referrer(null)
                    .relevanceScore(null)
                    .score(combo.priority?.toDouble())
                    .screenName(trackingAttributes.screenName)
                    .sku(combo.id)
                    .storeId(storeId)
                    .tierType(tierType)
                    .unitsPerQuantity(null)
                    .url(null)
                    .vendorItemId(null)
                    .vendorId(vendorId)
                    .vendorDealId(null)
                    .variantSelected(trackingAttributes.variantSelected)
                    .variantsTypes(buildVariantTypes12(trackingAttributes.variantTypes))
                    .build()
            )
        }
    }

    /**
     * Carousel impression on the Rewards Hub. It mirrors redemptionCardViewed, except the combo id
     * goes in itemId instead of sku and the experiment name is fixed to Featured Redemption.
     */
    override fun redemptionCarouselCardViewed(combo: Combo, position: Int, cardsQty: Int) {
        sdkAnalyticsDI.segment()?.track {
            trackRedemptionCardViewed(
                providerBuilder.newRedemptionCardViewed()
                    .cardsQuantity(cardsQty.toLong())
                    .itemId(combo.id)
                    .name(combo.title)
                    .pointsRedeemed(combo.points.toLong())
                    .position(position.toLong())
                    .promotionType(combo.type.toString())
                    .screenName(SCREEN_NAME_REWARDS_HUB)
                    .sku(null)
                    .inventoryCount(combo.limit.toLong())
                    .tierType(tierType)
                    .vendorId(vendorId)
                    .vendorItemId(null)
                    .experimentName(FEATURED_REDEMPTION_EXPERIMENT_NAME)
                    .score(combo.priority?.toDouble())
                    .build()
            )
        }
    }

    /**
     * Filter change inside a challenge section, reported under the section's Rewards screen name.
     */
    override fun trackFilterSelection(section: ChallengeSectionEnum, trackMapper: FilterTrackMapper, list: List<FilterItem>?) {
        productListFiltered(getRewardsSectionName(section), trackMapper, list)
    }

    /**
     * Gives the filter list, which may be null, to the mapper, then reads the mapper's applied and
     * available categories into the event. Swapping these steps would have the getters read the
     * mapper before it sees this list.
     */
    private fun productListFiltered(
        screenName: String,
        trackMapper: FilterTrackMapper,
        filter: List<FilterItem>?
    ) {
        // This runs outside the track block, so the mapper gets the list even when segment() is
        // null and no event is sent.
        trackMapper.update(filter)
        sdkAnalyticsDI.segment()?.track {
            trackProductListFiltered(
                providerBuilder.newProductListFiltered()
                    .filterCategoriesApplied(trackMapper.filterCategoriesApplied())
                    .filterCategoriesAvailable(trackMapper.filterCategoriesAvailable())
                    .searchMarketplaceToggle(null)
                    .screenName(screenName)
                    .quantityType(null)
                    .build()
            )
        }
    }

    /**
     * The storeId parameter shadows the configured field, so the caller's value is sent. The tile
     * name is the category title and the screen is the Rewards Hub.
     */
    override fun categoryClicked(
        categoryTitle: String?,
        categoryId: String?,
        storeId: String?,
        position: Int
    ) {
        sdkAnalyticsDI.segment()?.track {
            trackMainCategoryTileClicked(
                providerBuilder.newMainCategoryTileClicked()
                    .screenName(SCREEN_NAME_REWARDS_HUB)
                    .tileName(categoryTitle)
                    .position(position.toLong())
                    .storeId(storeId)
                    .build()
            )
        }
    }

    /**
     * Hub card impression carrying only the image, category and name from the caller. A null
     * configured storeId is sent as an empty string, cartId is always empty, and the other product
     * fields are null.
     */
    override fun cardViewed(imageUrl: String?, category: String?, name: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackCardViewed(
                providerBuilder.cardViewed()
                    .category(category)
                    .screenName(SCREEN_NAME_REWARDS_HUB)
                    .adjBasePrice(null)
                    .brand(null)
                    .cardCategory(null)
                    .cardStyle(null)
                    .cardsQuantity(null)
                    .currency(null)
                    .daysLeft(null)
                    .dealId(null)
                    .fifoRangeColor(null)
                    .imageUrl(imageUrl)
                    .inventoryCount(null)
                    .isDefaultRecommendation(null)
                    .isSuggested(null)
                    .itemId(null)
                    .name(name)
                    .packaging(null)
                    .position(null)
                    .price(null)
                    .promotionType(null)
                    .recommendationId(null)
                    .recommendationType(null)
                    .recommendedQuantity(null)
                    .sku(null)
                    .vendorId(vendorId)
                    .storeId(storeId ?: "")
                    .vendorDealId(null)
                    .vendorItemId(null)
                    .tierType(tierType)
                    .relevanceScore(null)
                    .cartId("")
                    .build()
            )
        }
    }

    /**
     * Builds CardClicked with its own Builder instead of providerBuilder. elementLocation is sent
     * as the card category and the label as the category name, always on the Rewards Hub.
     */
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

    /**
     * Helper that sends a filter-clicked event carrying only the tier type and the given screen
     * name.
     */
    private fun filterClicked(screenName: String) {
        sdkAnalyticsDI.segment()?.track {
            trackFilterClicked(
                providerBuilder.filterClicked()
                    .tierType(tierType)
                    .screenName(screenName)
                    .build()
            )
        }
    }

    /**
     * Helper that sends a sort-clicked event carrying only the tier type and the given screen
     * name.
     */
    private fun sortClicked(screenName: String) {
        sdkAnalyticsDI.segment()?.track {
            trackSortClicked(
                providerBuilder.newSortClicked()
                    .tierType(tierType)
                    .screenName(screenName)
                    .build()
            )
        }
    }

    /**
     * listType and screenName come from the two callers, trackSearchChanged and
     * trackSectionTitleTapped. sortCriteria is always null.
     */
    private fun listSorted(listType: String, screenName: String, sortType: String) {
        sdkAnalyticsDI.segment()?.track {
            trackListSorted(
                providerBuilder.newListSorted()
                    .listType(listType)
                    .screenName(screenName)
                    .sortType(sortType)
                    .sortCriteria(null)
                    .build()
            )
        }
    }

    /**
     * Shared by trackChallengeProgress and trackChallengeViewed. skusQuantityDisplayed is always
     * false, and, as in the other challenge events, the vendor id comes from the challenge rather
     * than from config.
     */
    private fun challengeCardViewed(
        challenge: Challenge,
        position: Int,
        cardsQty: Int,
        screenName: String
    ) {
        sdkAnalyticsDI.segment()?.track {
            trackChallengeCardViewed(
                providerBuilder.newChallengeCardViewed()
                    .challengeId(challenge.challengeId)
                    .challengePoints(challenge.challengePoints.toLong())
                    .challengeStatus(challenge.challengeStatus.value)
                    .challengeTitle(challenge.challengeTitle)
                    .endDate(challenge.endDate)
                    .executionMethod(challenge.executionMethod.value)
                    .startDate(challenge.startDate)
                    .cardsQuantity(cardsQty.toLong())
                    .position(position.toLong())
                    .screenName(screenName)
                    .skusQuantityDisplayed(false)
                    .vendorId(challenge.vendorId)
                    .tierType(tierType)
                    .build()
            )
        }
    }

    /**
     * ALL_CHALLENGES maps to the plain Challenges label. Other sections use toTitle without the
     * Rewards prefix that getRewardsSectionName adds.
     */
    private fun ChallengeSectionEnum.getSectionListName(): String =
        if (this == ChallengeSectionEnum.ALL_CHALLENGES) ALL_CHALLENGES else this.toTitle()

    /**
     * Only a strict decrease counts as Minus Button: 4 to 2 gives Minus Button, while 2 to 4 and
     * an unchanged 2 to 2 both give Plus Button.
     */
    private fun resolveEditMethod(truckQuantity: Int, newQuantity: Int): String =
        if (truckQuantity > newQuantity) minusButton else plusButton

    /**
     * Compared by string equality. Null, or any value other than Free Form, yields Minus Button.
     */
    private fun resolveRemoveMethod(lastInteraction: String?): String =
        if (lastInteraction == freeForm) textForm else minusButton

    /**
     * Maps each type string to one item, in input order. An empty input yields null rather than an
     * empty list, so the event gets no variant list.
     */
    private fun buildVariantTypes12(typesToTrack: List<String>): List<VariantsTypesItem12>? =
        typesToTrack
            .map { providerBuilder.newVariantsTypesItem12().variantType(it).build() }
            .ifEmpty { null }

    /**
     * Same mapping as buildVariantTypes12, but for the item type that the quantity-edited event
     * takes.
     */
    private fun buildVariantTypes15(typesToTrack: List<String>): List<VariantsTypesItem15>? =
        typesToTrack
            .map { providerBuilder.newVariantsTypesItem15().variantType(it).build() }
            .ifEmpty { null }

    /**
     * Same mapping as buildVariantTypes12, but for the item type that the product-removed event
     * takes.
     */
    private fun buildVariantTypes16(typesToTrack: List<String>): List<VariantsTypesItem16>? =
        typesToTrack
            .map { providerBuilder.newVariantsTypesItem16().variantType(it).build() }
            .ifEmpty { null }

    /**
     * Its fields belong to the class, not to an instance, so pendingReferrer is shared by every
     * TrackingEventImpl in the process.
     */
    internal companion object {
        /**
         * Used both as event screen names and as screen() names. The redemption list name also
         * appears as a literal in trackFiltersChanged.
         */
        private const val SCREEN_NAME_REDEMPTION_LIST = "Rewards Redemption List"
        private const val SCREEN_NAME_REWARDS_HUB = "Rewards Hub"
        private const val SCREEN_NAME_CHALLENGE_DETAILS = "Challenge Details"
        private const val SCREEN_NAME_CHALLENGES_LIST = "Rewards Challenge List"
        private const val FEATURED_REDEMPTION_EXPERIMENT_NAME = "Featured Redemption"
        /**
         * Referrer value set by every challenge card click.
         */
        private const val VIEW_ALL_CHALLENGES = "View All Challenges"
        /**
         * List name used for the ALL_CHALLENGES section only.
         */
        private const val ALL_CHALLENGES = "Challenges"

        // Screen that led to the next list screen; list views consume and clear it.
        private var pendingReferrer: String? = null
        /**
         * Reads without clearing, so callers get null when no referrer is pending.
         */
        fun getDefaultReferrer() = pendingReferrer
        /**
         * Last-interaction value that resolveRemoveMethod maps to textForm.
         */
        private const val freeForm = "Free Form"
        private const val textForm = "Text Form"
        /**
         * Edit and remove method labels. minusButton is also the fixed remove method for challenge
         * SKUs.
         */
        private const val minusButton = "Minus Button"
        private const val plusButton = "Plus Button"
    }
}
