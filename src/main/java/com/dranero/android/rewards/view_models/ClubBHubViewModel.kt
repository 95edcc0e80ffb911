/*
 * A ViewModel for the rewards hub screen: it asks the hub use case for hub data when created, and
 * again on each resume or refresh, and publishes a loading, idle or error state, the hub, two
 * challenge section states and a redeem carousel model through LiveData. When a load succeeds, the
 * hub is stored first, then its challenge lists become section states, then a redeem section model
 * is built whose callbacks send carousel events back here. Adding to the cart updates the combo
 * locally, rebuilds the redeem section with the new cart points, and then calls the add-to-cart
 * use case. Mutable fields hold the state that these callbacks share: the current carousel page, a
 * first-layout flag and box-mode choices keyed by combo id. Section taps either emit a fresh
 * ConsumableValue or send an analytics event.
 */
package com.dranero.android.rewards.view_models

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.BeesBank
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.ClubBChallenges
import com.dranero.android.rewards.data.domain.model.ClubBHub
import com.dranero.android.rewards.data.domain.model.ClubBHubRedeemables
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.LayoutType
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.ui.challenges.ChallengesSectionComponentState
import com.dranero.android.rewards.ui.redeem.compose.RedeemCartAction
import java.util.Locale
import unnamed.ChallengeSectionComponentConfig
import unnamed.ClubBHubUseCases
import unnamed.ComboUtils
import unnamed.ConsumableValue
import unnamed.DevelopmentFeatureFlag
import unnamed.ErrorMessageFormatter
import unnamed.FeatureFlag
import unnamed.RedeemSectionVO
import unnamed.RedeemableCombosFinder
import unnamed.RewardsChallengeTracker
import unnamed.UiText
import unnamed.asLiveData
import unnamed.limit
import com.dranero.android.rewards.R

/**
 * Every collaborator is injected, and the hub load starts in init as soon as the object is built.
 */
public class ClubBHubViewModel(
    private val trackingEvent: AnalyticsTracker,
    private val rewardsLogger: RewardsChallengeTracker,
    private val featureFlag: FeatureFlag,
    private val hubUseCases: ClubBHubUseCases,
    private val developmentFeatureFlag: DevelopmentFeatureFlag,
    private val redeemCarouselMapper: RedeemableCombosFinder,
    private val locale: Locale
) : ViewModel () {

    /**
     * Zero-based carousel page, updated only by the redeem section's onPageChanged callback and
     * read by trackSelectedComboView.
     */
    private var selectedIndex = 0

    /**
     * Read once at construction, so a later change to the flag has no effect on this instance;
     * when false, both challenge sections stay in LoadingState whatever data arrives.
     */
    private val challengesEnabled : Boolean = featureFlag.isChallengesEnabled()

    /**
     * Starts as Loading, so observers never see an empty value before init triggers the first
     * load.
     */
    private val mutableActionState : MutableLiveData<ActionState> = MutableLiveData(ActionState.Loading)
    public val actionState : LiveData<ActionState> = mutableActionState.asLiveData()

    private val mutableHub : MutableLiveData<ClubBHub> = MutableLiveData()
    public val hub : LiveData<ClubBHub> = mutableHub.asLiveData()

    private val mutableSuggestedChallenges = MutableLiveData<ChallengesSectionComponentState>()
    public val suggestedChallenges: LiveData<ChallengesSectionComponentState> = mutableSuggestedChallenges.asLiveData()

    private val mutableYourChallenges = MutableLiveData<ChallengesSectionComponentState>()
    public val yourChallenges: LiveData<ChallengesSectionComponentState> = mutableYourChallenges.asLiveData()

    /**
     * Each tap stores a new ConsumableValue wrapper, so tapping the same section twice still posts
     * a new value.
     */
    private val yourChallengesSection : MutableLiveData<ConsumableValue<Section>> = MutableLiveData()
    public val yourChallengesSectionLive: LiveData<ConsumableValue<Section>> = yourChallengesSection.asLiveData()

    private val suggestedChallengesSection : MutableLiveData<ConsumableValue<Section>> = MutableLiveData()
    public val suggestedChallengesSectionLive: LiveData<ConsumableValue<Section>> = suggestedChallengesSection.asLiveData()

    private val sectionExpanded = hashMapOf<Section, Boolean>()

    private val mutableRedeemSection : MutableLiveData<RedeemSectionVO> = MutableLiveData()
    public val redeemSection : LiveData<RedeemSectionVO> = mutableRedeemSection.asLiveData()

    /**
     * Never set back to true, so only the first page change in this ViewModel's life goes
     * untracked, even after later reloads rebuild the redeem section.
     */
    private var firstLoad: Boolean = true

    /**
     * Maps combo id to box mode: BoxConversion sets true, VariantChanged sets false, and a missing
     * id is read as false when a quantity is set.
     */
    private val variantSelections = mutableMapOf<String, Boolean>()

    init {
        loadHub()
    }

    /**
     * Points still to be added for a combo, e.g. quantity 5, truckQuantity 2, points 100 gives (5
     * - 2) * 100 = 300; the result is negative when truckQuantity exceeds quantity.
     */
    private fun remainingPoints(combo: Combo): Int {
        return (combo.quantity - combo.truckQuantity) * combo.points
    }

    /**
     * Adds the remaining points of only the first variant to the combo's own; further variants are
     * ignored, and null or empty variants add 0.
     */
    private fun Combo.totalPoints(): Int =
        remainingPoints(combo = this) +
            (this.variants?.firstOrNull()?.let { remainingPoints(it) } ?: 0)

    private fun beesBank() : BeesBank? {
        return mutableHub.value?.beesBank
    }

    /**
     * The flag is read on every call, so the config follows the current flag value; both branches
     * use the same tracking label and differ only in their texts.
     */
    private fun yourConfig() =
        if (featureFlag.isHubRedesignEnabled()) ChallengeSectionComponentConfig(
            title = UiText.Resource(R.string.acceptedChallengesRedesignTitle),
            lastCardSubtitle = UiText.Resource(R.string.acceptedChallengesRedesignSubtitle),
            trackingEvent = trackingEvent,
            challengeSection = "Accepted Challenges"
        ) else ChallengeSectionComponentConfig(
            title = UiText.Resource(R.string.acceptedChallengesTitle),
            lastCardSubtitle = UiText.Resource(R.string.acceptedChallengesSubtitle),
            trackingEvent = trackingEvent,
            challengeSection = "Accepted Challenges")

    private fun suggestedConfig() =
        if (featureFlag.isHubRedesignEnabled()) ChallengeSectionComponentConfig(
            title = UiText.Resource(R.string.suggestedChallengesRedesignTitle),
            lastCardSubtitle = UiText.Resource(R.string.suggestedChallengesRedesignSubtitle),
            trackingEvent = trackingEvent,
            challengeSection = "Suggested Challenges"
        ) else ChallengeSectionComponentConfig(
            title = UiText.Resource(R.string.suggestedChallengesTitle),
            lastCardSubtitle = UiText.Resource(R.string.suggestedChallengesSubtitle),
            trackingEvent = trackingEvent,
            challengeSection = "Suggested Challenges")

    /**
     * Chooses the suggested or accepted config from the caller's flag; sectionFor below maps the
     * same flag to the section enum.
     */
    fun challengeConfig(isSuggestedChallenge: Boolean) = if (isSuggestedChallenge) {
        suggestedConfig()
    } else {
        yourConfig()
    }

    fun sectionFor(isSuggestedChallenge: Boolean) = if (isSuggestedChallenge) {
        ChallengeSectionEnum.SUGGESTED_CHALLENGE
    } else {
        ChallengeSectionEnum.YOUR_CHALLENGE
    }

    /**
     * Sets Loading before each request; on success the hub is stored before the challenge and
     * redeem states are posted, so beesBank() can already read it, and Idle is set only after all
     * of them.
     */
    private fun getClubBHub() {
        setActionState(ActionState.Loading)
        hubUseCases
            .clubBHubUseCase(
                scope = viewModelScope,
                onError = { handleHubError(it) },
                onSuccess = {
                    mutableHub.value = it
                    postChallenges(it.challenges)
                    handleRedeemableSuccess(it.redeemable)
                    setActionState()
                }
            )
    }

    private fun loadHub() {
        getClubBHub()
    }

    internal fun developmentFlag(): DevelopmentFeatureFlag = developmentFeatureFlag

    /**
     * Resolves the empty-state title with the caller's Resources, so the text follows the current
     * configuration.
     */
    public fun emptyStateParameters(resources: Resources) : SectionParameters {
        val resource = UiText.Resource(R.string.emptyStateTitle)
        return SectionParameters(
            type = Type.CUSTOM,
            textDescription = resource.resolve(resources)
        )
    }

    public fun featureFlag(): FeatureFlag = featureFlag

    /**
     * The image field gets the drawable resource id written as a decimal string, not a path or
     * URL.
     */
    public fun imageParameters() : Parameters {
        return Parameters(
            image = R.drawable.community_fallback.toString(),
            aspectRatio = SQUARE,
            fill = Fill.FIT
        )
    }

    public fun layoutType() : LayoutType {
        return if(developmentFeatureFlag.isReskinEnabled()) LayoutType.RESKIN else LayoutType.DEFAULT
    }

    /**
     * RESKIN only when both the reskin flag and the reskin v2 flag are on; layoutType above checks
     * only the first.
     */
    public fun reskinLayoutType(): LayoutType = if (developmentFeatureFlag.isReskinEnabled() && developmentFeatureFlag.isReskinV2Enabled()) LayoutType.RESKIN else LayoutType.DEFAULT

    public fun locale() : Locale {
        return locale
    }

    /**
     * A missing redeem section or a null combo list counts as 0 before the count goes through
     * limit(10).
     */
    public fun combosCount(): Int {
        return (redeemSection.value?.combos?.size ?: 0).limit(10)
    }

    public fun rewardsLogger() : RewardsChallengeTracker {
        return rewardsLogger
    }

    public fun analytics(): AnalyticsTracker  = trackingEvent

    /**
     * A null challenges object gives null lists, which become ErrorState unless challenges are
     * disabled.
     */
    private fun postChallenges(challenges: ClubBChallenges?) {
        this.mutableSuggestedChallenges.value = challenges?.suggestedChallenges.toChallengeState()
        this.mutableYourChallenges.value = challenges?.yourChallenges.toChallengeState()
    }

    /**
     * Only NETWORK_UNAVAILABLE keeps its type in the published Error; every other type becomes a
     * plain Error(), and the formatted error is then logged.
     */
    private fun handleHubError(rewardsError : RewardsError) {
        if (rewardsError.type == RewardsErrorType.NETWORK_UNAVAILABLE) {
            setActionState(ActionState.Error(RewardsErrorType.NETWORK_UNAVAILABLE))
        } else {
            setActionState(ActionState.Error())
        }
        val logError = ErrorMessageFormatter.format(rewardsError)
        rewardsLogger.debug("HubRedesignViewModel - Exception on getClubHub call: $logError")
    }

    /**
     * Builds a new model on each call; a null redeemable gives lineLimit 0 and null combos, and
     * onEvent captures this exact redeemable, so later actions work on the latest copy passed in.
     */
    private fun handleRedeemableSuccess(redeemable: ClubBHubRedeemables?) {
        mutableRedeemSection.value = RedeemSectionVO(
            lineLimit = redeemable?.lineLimit ?: 0,
            combos = redeemable?.let(redeemCarouselMapper::findCombos),
            isRedeemEnabled = featureFlag.isSegmentationEnabled(),
            isRedeemMultiplePackagesEnabled = multiplePackagesEnabled(),
            changeVariantFromCombosVOUseCase = hubUseCases.cartUseCase,
            onEvent = { handleRedeemAction(it, redeemable) },
            onPageChanged = {
                this.selectedIndex = it
                // The first page change comes from the initial layout and is not tracked
                if (firstLoad) {
                    // The flag is cleared here and the tracking call is skipped for this one
                    // change.
                    firstLoad = false
                } else {
                    trackSelectedComboView()
                }
            }
        )
    }

    public fun multiplePackagesEnabled(): Boolean = developmentFeatureFlag.isMultiplePackagesEnabled()

    /**
     * Only AddToCart, VariantChanged and BoxConversion are handled; any other action is ignored.
     */
    private fun handleRedeemAction(redeemCartAction: RedeemCartAction, redeemables: ClubBHubRedeemables?) {
        when (redeemCartAction) {
            is RedeemCartAction.AddToCart -> redeemables?.let { onRedeemAddToCart(it, redeemCartAction) }
            is RedeemCartAction.VariantChanged -> {
                // The box-mode choice is cleared only when the combo id is found among the
                // priority redeemables; BoxConversion below records true for the first combo of
                // its pair without that lookup.
                redeemables?.priorityRedeemables
                    ?.let { ComboUtils.getCombo(it, redeemCartAction.comboVO.id) }
                    ?.let { comboOnCart ->
                        variantSelections[comboOnCart.id] = false
                    }
            }
            is RedeemCartAction.BoxConversion -> variantSelections[redeemCartAction.combosVO.first.id] = true
            else -> Unit
        }
    }

    private fun onRedeemAddToCart(redeemables: ClubBHubRedeemables, action: RedeemCartAction.AddToCart) {
        // Destructuring is positional: the first and second components of AddToCart are taken as
        // the combo and the added quantity, so reordering that class's properties would silently
        // swap them here.
        val (comboVO, quantity) = action
        // If the combo is not among the priority redeemables, the method returns before any local
        // update or cart request.
        val comboOnCart = ComboUtils.getCombo(redeemables.priorityRedeemables, comboVO.id) ?: return
        // The index comes from the same list, so the replacement below lands in the slot of the
        // combo that was found.
        val comboIndex = ComboUtils.getComboIndex(redeemables.priorityRedeemables, comboVO.id)

        // Box mode comes from variantSelections and is false when no choice was ever recorded for
        // this combo id.
        val updatedCombo = ComboUtils.setComboQuantity(
            combo = comboOnCart,
            addedQuantity = quantity,
            isBoxModeEnabled = variantSelections.getOrDefault(comboOnCart.id, false)
        )
        // Example: updated quantity 3, truckQuantity 1, points 50 and no variants gives 100, which
        // raises a pointsSumOnCart of 500 to 600.
        val newCartPoints = updatedCombo.totalPoints()

        val updatedPriorityRedeemables = redeemables.priorityRedeemables.toMutableList().also { redeemableList ->
            redeemableList[comboIndex] = ComboUtils.transform(updatedCombo)
        }

        // The carousel is rebuilt with the new combo and points before the request is sent, so the
        // screen shows the change before the server answers.
        handleRedeemableSuccess(
            redeemables.copy(
                priorityRedeemables = updatedPriorityRedeemables,
                pointsSumOnCart = redeemables.pointsSumOnCart + newCartPoints
            )
        )
        hubUseCases
            .addToCartUseCase(
                scope = viewModelScope,
                params = updatedCombo,
                onSuccess = {
                    comboVO.run {
                        // Sets the screen name on the combo's own tracking attributes just before
                        // the added-combo event is sent.
                        trackingAttributes.screenName = "Rewards Hub"
                        ComboUtils.trackComboAdded(it, trackingAttributes, analytics())
                    }
                }
            )
    }

    /**
     * Reloads only when the screen becomes resumed; false does nothing.
     */
    public fun onResumeChanged(currentlyResumed: Boolean) {
        if (currentlyResumed) getClubBHub()
    }

    /**
     * Reloads only when a refresh starts; false does nothing.
     */
    public fun onRefreshChanged(currentlyRefreshing: Boolean) {
        if (currentlyRefreshing) getClubBHub()
    }

    /**
     * With no argument this publishes Idle, which the success path uses to end loading.
     */
    private fun setActionState(state: ActionState = ActionState.Idle) {
        mutableActionState.value = state
    }

    /**
     * The order of checks matters: disabled challenges win over null, and null is an error while
     * an empty list is an empty state.
     */
    private fun List<Challenge>?.toChallengeState(): ChallengesSectionComponentState = when {
        !challengesEnabled -> ChallengesSectionComponentState.LoadingState
        this == null -> ChallengesSectionComponentState.ErrorState(layoutType())
        this.isEmpty() -> ChallengesSectionComponentState.EmptyState(layoutType())
        else -> ChallengesSectionComponentState.LoadedState(this)
    }

    /**
     * getOrNull skips tracking when the index is beyond the list; the reported position is
     * one-based, e.g. selectedIndex 2 is sent as position 3, with the card count from combosCount.
     */
    public fun trackSelectedComboView() {
        redeemSection.value?.combos?.getOrNull(selectedIndex)?.let {
            trackingEvent.redemptionCarouselCardViewed(
                combo = it.comboVOByVariantSelected.trackingAttributes.originalCombo,
                position = selectedIndex + 1,
                cardsQty = combosCount()
            )
        }
    }
    /**
     * Challenge sections only emit their one-shot value, while the others send analytics; any
     * other section does nothing.
     */
    public fun onSectionTapped(section: Section) {
        when (section) {
            Section.SUGGESTED_CHALLENGES -> {
                suggestedChallengesSection.value = ConsumableValue(Section.SUGGESTED_CHALLENGES)
            }
            Section.YOUR_CHALLENGES -> {
                yourChallengesSection.value = ConsumableValue(Section.YOUR_CHALLENGES)
            }
            Section.CATEGORIES -> {
                trackingEvent.trackElementClicked(
                    elementLocation = "Club B categories"
                )
            }
            Section.BENEFIT -> {
                trackingEvent.trackElementClicked(
                    elementLocation = "Club B Benefits on Rewards",
                    elementLabel = "Club B Benefits"
                )
            }
            Section.BANK -> {
                // The image URL is null when no hub has loaded or the hub has no bank data.
                trackingEvent.cardViewed(
                    imageUrl = beesBank()?.imageUrl,
                    category = "Bees Bank banner on Rewards",
                    name = "Bees Bank"
                )
            }
            Section.REDEMPTION -> trackSelectedComboView()
            else -> {} // Not Tracking
        }
    }
}
