/*
 * Holds the state of a challenge details screen: it loads one challenge through ChallengeUseCases,
 * exposes it with the screen's loading, error, alert and navigation signals as LiveData, and runs
 * the accept, complete and add-to-cart actions. A load starts with getChallenge, which posts
 * Loading and passes the result to handleChallengeLoaded. Accept and complete post Loading and
 * call their use case. On success, or on a REQUEST_BEING_PROCESSED error, they rewrite the held
 * challenge's status and post statusUpdated. The challenge held in `challenge` is the state most
 * methods share: tracking, cart callbacks and status updates skip their work or post null while it
 * is absent. Product cards get their quantity tracker props, limits and callbacks from
 * createProductListProperties, which passes this class's own methods by reference.
 */
package com.dranero.android.rewards.view_models

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerState
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.rewards.R
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.data.domain.model.Sku
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import unnamed.AlertData
import unnamed.ChallengeUseCases
import unnamed.ConsumableValue
import unnamed.DevelopmentFeatureFlag
import unnamed.ErrorMessageFormatter
import unnamed.FeatureFlag
import unnamed.ProductCardProperties
import unnamed.RewardsChallengeTracker
import unnamed.trackAddAll
import unnamed.trackQuantityChange
import unnamed.SingleLiveEvent
import unnamed.UiText
import unnamed.toLiveData

@Suppress("LongParameterList")
class ChallengeDetailsViewModel(
    private val useCase: ChallengeUseCases,
    private val rewardsLogger: RewardsChallengeTracker,
    private val trackingEvent: AnalyticsTracker,
    val featureFlag: FeatureFlag,
    private val devFeatureFlag: DevelopmentFeatureFlag,
    private val locale: Locale
) : ViewModel() {

    /**
     * Set by setSource and read only when the details-viewed event is tracked in
     * handleChallengeLoaded, so it must be set before the challenge loads to be reported.
     */
    private var source: String? = null
    private val challengeMutable = SingleLiveEvent<Challenge?>()
    val challenge = challengeMutable.toLiveData()

    /** The loaded challenge for the page, kept for a page that comes back (from the camera). */
    val challengeLiveData: LiveData<Challenge> = MediatorLiveData<Challenge>().apply {
        // Null posts are dropped here, so this keeps the last non-null challenge even after
        // updateChallengeStatus posts null because nothing was loaded.
        addSource(challengeMutable) { chl -> chl?.let { value = it } }
    }
    private val challengeNotFoundMutable = SingleLiveEvent<Unit>()
    val challengeNotFoundSignal = challengeNotFoundMutable.toLiveData()
    private val errorTypeMutable = SingleLiveEvent<RewardsErrorType>()
    val errorType = errorTypeMutable.toLiveData()
    private val statusUpdatedMutable = SingleLiveEvent<Unit>()
    val statusUpdated = statusUpdatedMutable.toLiveData()
    private val viewStateMutable = SingleLiveEvent<ScreenState>()
    val viewState: LiveData<ScreenState> = viewStateMutable.toLiveData()

    /** The spinner as the page shows it, kept for a page that comes back. */
    val loadingFlag: LiveData<LoadingState> = viewState.map { state ->
        when (state) {
            // Each Error state maps to a fresh LoadingState.Idle instance, while Loading and
            // Loaded map to the shared Show and Hide values.
            ScreenState.Loading -> LoadingState.Show
            ScreenState.Loaded -> LoadingState.Hide
            is ScreenState.Error -> LoadingState.Idle()
        }
    }
    /**
     * Starts false, and emitNavigateToCartFlag sets it to true; nothing in this class sets it
     * back.
     */
    private val loadingFlagMutable = SingleLiveEvent<Boolean>(false)
    val imagePlaceholderLabelVisible = loadingFlagMutable.toLiveData()
    private val navigateToCartMutable = SingleLiveEvent<ConsumableValue<Unit>>()
    val navigateToCart = navigateToCartMutable.toLiveData()
    private val alertMutable = SingleLiveEvent<AlertData?>()
    val alerts = alertMutable.toLiveData()
    /**
     * Starts null. emitRefresh(Unit) is posted when a product card reports a variation change, and
     * dismissAlert posts null again.
     */
    private val refreshMutable = SingleLiveEvent<Unit?>(null)

    val cartResetSignal = refreshMutable.toLiveData()

    private val firstImageLoaded = MutableStateFlow(false)
    private val secondImageLoaded = MutableStateFlow(false)

    /**
     * True only after both markFirstImageLoaded and markSecondImageLoaded have run, in either
     * order. Neither flag is reset in this class, so once true it stays true for the ViewModel's
     * life.
     */
    val photoImagesLoaded: LiveData<Boolean> =
        combine(
            firstImageLoaded,
            secondImageLoaded
        ) { firstImageLoaded, secondImageLoaded ->
            firstImageLoaded && secondImageLoaded
        }.asLiveData(viewModelScope.coroutineContext)

    fun handleChallengeLoaded(chl: Challenge) {
        // Tracking runs before the challenge is posted, for every execution method, with whatever
        // source was set at that moment.
        trackingEvent.challengeDetailsViewed(chl, source, isPurchaseVolumeFixed(chl))
        when (chl.executionMethod) {
            ExecutionMethodEnum.PURCHASE_MULTIPLE,
            ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED -> {
                // For these two methods the challenge is not posted here; it is posted from the
                // cart lookup's callback, either as the returned challenge or unchanged on error.
                getSkuTruckQuantityFromCart(chl)
            }
            ExecutionMethodEnum.TAKE_PHOTO -> {
                challengeMutable.postValue(chl)
                // Only photo challenges raise the quantity error alert on load, and only when
                // their status is FAILED.
                if (chl.challengeStatus == ChallengeStatusEnum.FAILED) {
                    showQuantityErrorAlert()
                }
            }
            else -> {
                challengeMutable.postValue(chl)
            }
        }
    }

    private val dropdownIncrementLimit by lazy {
        // Evaluated on the first createProductListProperties call and then reused for every later
        // product list.
        useCase.getDropdownIncrementLimit.invoke()
    }

    /**
     * Read once at construction. Later changes to the flag are not seen through
     * `isDevFlagEnabled`.
     */
    private val devFlagEnabled = devFeatureFlag.isEnabled()

    fun markSecondImageLoaded() {
        secondImageLoaded.value = true
    }

    fun markFirstImageLoaded() {
        firstImageLoaded.value = true
    }

    fun acceptChallenge(chl: Challenge) {
        rewardsLogger.debug("Challenge accepted button clicked: " + chl.challengeId)
        viewStateMutable.postValue(ScreenState.Loading)
        // An error goes through handleError with ACCEPTED, so a REQUEST_BEING_PROCESSED error
        // still moves the challenge to ACCEPTED as if it had succeeded.
        useCase.acceptChallenge.invoke(
            viewModelScope,
            chl.challengeId,
            onError = {
                rewardsLogger.debug(
                    "ChallengeDetailsViewModel",
                    mapOf("Exception on acceptChallengeUseCase" to ErrorMessageFormatter.format(it))
                )
                handleError(it, ChallengeStatusEnum.ACCEPTED)
            },
            onSuccess = {
                trackingEvent.purchaseChallengeAccepted(chl, isPurchaseVolumeFixed(chl))
                updateStatusAndRefresh(ChallengeStatusEnum.ACCEPTED)
            }
        )
    }

    /**
     * Used for AVAILABLE and FAILED challenges. Passing true to formatQuantity means only the goal
     * is shown, e.g. a goal of 12.0 gives "12".
     */
    private fun buildAvailableQuantityProps(sku: Sku, resources: Resources) = QuantityTrackerProps(
        quantityTrackerState = QuantityTrackerState.IN_PROGRESS,
        descriptionText = R.string.rewards_challenge_tracker_in_progress,
        quantityText = formatQuantity(
            resources,
            true,
            sku.progression.actual,
            sku.progression.goal
        )
    )

    private fun formatQuantity(
        resources: Resources,
        showOnlyRequiredQty: Boolean,
        qtyPurchased: Double,
        qtyRequired: Double
    ) = if (showOnlyRequiredQty) {
        // toInt truncates, so a goal of 12.7 is shown as "12". The purchased amount is ignored on
        // this branch.
        qtyRequired.toInt().toString()
    } else {
        // Both numbers are truncated before being put in the progress string, e.g. actual 3.9 and
        // goal 12.0 resolve with 3 and 12.
        UiText.Resource(
            R.string.rewards_challenge_quantity_progress,
            qtyPurchased.toInt(),
            qtyRequired.toInt()
        ).resolve(resources)
    }

    /**
     * Returns a string resource id. From buildMultipleQuantityProps this is always the purchased
     * text, and from buildSingleQuantityProps always the in-progress text, since each passes its
     * challenge's fixed execution method.
     */
    private fun getProgressIconRes(executionMethod: ExecutionMethodEnum) =
        if (executionMethod == ExecutionMethodEnum.PURCHASE) {
            R.string.rewards_challenge_tracker_in_progress
        } else {
            R.string.rewards_challenge_tracker_purchased
        }

    private fun buildCompletedQuantityProps(sku: Sku, showOnlyRequiredQty: Boolean, resources: Resources) =
        QuantityTrackerProps(
            quantityTrackerState = QuantityTrackerState.COMPLETED,
            descriptionText = R.string.rewards_challenge_tracker_completed,
            quantityText = formatQuantity(
                resources,
                showOnlyRequiredQty,
                sku.progression.actual,
                sku.progression.goal
            )
        )

    private fun buildInProgressQuantityProps(
        sku: Sku,
        executionMethod: ExecutionMethodEnum,
        showOnlyRequiredQty: Boolean,
        resources: Resources
    ) =
        QuantityTrackerProps(
            quantityTrackerState = QuantityTrackerState.IN_PROGRESS,
            descriptionText = getProgressIconRes(executionMethod),
            quantityText = formatQuantity(
                resources,
                showOnlyRequiredQty,
                sku.progression.actual,
                sku.progression.goal
            )
        )

    fun setSource(str: String?) {
        source = str
    }

    fun emitNavigateToCartFlag() {
        loadingFlagMutable.value = true
    }

    fun isPurchaseVolumeFixed(chl: Challenge): Boolean {
        // True for the volume-fixed and currency-fixed multiple purchase methods;
        // PURCHASE_MULTIPLE itself returns false.
        return listOf(ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED, ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED)
            .any { chl.executionMethod == it }
    }

    fun showVariantSelector(
        executionMethod: ExecutionMethodEnum,
        challengeStatus: ChallengeStatusEnum,
        sku: Sku
    ): Boolean {
        // The variant flag and an actionable status are required for every method; only
        // PURCHASE_MULTIPLE also asks the SKU whether it offers a selector.
        return when (executionMethod) {
            ExecutionMethodEnum.PURCHASE_MULTIPLE ->
                isVariantSupportEnabled() && isStatusActionable(challengeStatus) && sku.showVariantSelectorForSku()
            else -> isVariantSupportEnabled() && isStatusActionable(challengeStatus)
        }
    }

    private fun trackAlertClick(alertLabel: String?) {
        // No event is sent when no challenge has been loaded.
        challenge.value?.let {
            trackingEvent.canceledChallengeError(
                it.challengeId,
                it.challengeTitle,
                it.vendorId,
                alertLabel
            )
        }
    }

    fun trackBackClick() {
        trackingEvent.buttonClicked("Back Button", "Back Button", "Challenge Details")
    }

    private fun isStatusActionable(challengeStatus: ChallengeStatusEnum): Boolean {
        // FAILED, COMPLETED and any other status not listed here hide the variant selector.
        return listOf(ChallengeStatusEnum.AVAILABLE, ChallengeStatusEnum.ACCEPTED, ChallengeStatusEnum.PENDING)
            .any { challengeStatus == it }
    }

    fun copySkuWithQuantity(sku: Sku, quantity: Int): Sku {
        return sku.copy(quantitySelected = quantity)
    }

    fun findSelectedVariant(sku: Sku, quantity: Int): Sku? {
        // Returns null when the SKU has no variants or none matches selectedVariantId. The
        // returned variant takes the requested quantity and carries the parent's whole variants
        // list.
        return sku.variants?.firstOrNull {
            sku.selectedVariantId == it.id
        }?.copy(
            quantitySelected = quantity,
            variants = sku.variants
        )
    }

    fun addItemToCart(sku: Sku, quantity: Int, isPostVariant: Boolean) {
        // After a variant was picked, the variant gets the quantity and the base SKU is reset to zero
        val skusToUse = if (isPostVariant) {
            // listOfNotNull drops a missing variant, so with isPostVariant true and no match only
            // the base SKU with quantity 0 is sent; with a match and quantity 3 the list is
            // [variant at 3, base at 0].
            listOfNotNull(
                findSelectedVariant(sku, quantity),
                copySkuWithQuantity(sku, 0)
            )
        } else {
            // Exactly one SKU is sent: the selected variant if one matches, otherwise the base
            // SKU, with the full quantity.
            listOf(
                findSelectedVariant(sku, quantity) ?: copySkuWithQuantity(sku, quantity)
            )
        }

        trackingEvent.buttonClicked(
            "",
            "Add Item",
            "Challenge Details",
            "Challenge Details"
        )

        // Quantity-change events are tracked only for the SKUs the use case returns, and only
        // while a challenge is loaded, using that challenge's SKU count and vendor id.
        useCase.addItemsToCart.invoke(
            viewModelScope,
            skusToUse,
            onSuccess = { skus ->
                challenge.value?.let { chl ->
                    skus.forEach { sku ->
                        sku.trackQuantityChange(
                            trackingEvent,
                            chl.skuList.size,
                            chl.vendorId
                        )
                    }
                }
            }
        )
    }

    fun addAllItemsToCart(skus: List<Sku>, vendorId: String?) {
        trackingEvent.buttonClicked("", "Add All Items", "Challenge Details")
        viewStateMutable.postValue(ScreenState.Loading)
        // On error the screen returns to Loaded rather than Error, so no error type is posted for
        // this action.
        useCase.purchaseSingleAddItemsToCartUseCase.invoke(
            viewModelScope,
            skus,
            onError = { viewStateMutable.postValue(ScreenState.Loaded) },
            onSuccess = { addedSkus ->
                addedSkus.trackAddAll(
                    trackingEvent,
                    addedSkus.size,
                    vendorId
                )
                navigateToCartMutable.value = ConsumableValue(Unit)
                viewStateMutable.postValue(ScreenState.Loaded)
            }
        )
    }

    private fun showError(error: RewardsError) {
        // The error type is posted before the Error state, so an observer reacting to Error can
        // read the matching type.
        errorTypeMutable.postValue(error.type)
        viewStateMutable.postValue(ScreenState.Error())
    }

    private fun updateStatusAndRefresh(cse: ChallengeStatusEnum) {
        // The status copy is posted first, then statusUpdated, then Loaded, so observers of the
        // signal can find the new status already in `challenge`.
        updateChallengeStatus(cse)
        statusUpdatedMutable.postValue(Unit)
        viewStateMutable.postValue(ScreenState.Loaded)
    }

    fun emitRefresh(value: Unit? = null) {
        // The default null clears the signal; the product cards' variation callback passes Unit to
        // raise it.
        refreshMutable.postValue(value)
    }

    /** The cart-reset alert was hidden: the signal goes back to nothing. */
    fun dismissAlert() {
        emitRefresh()
    }

    /**
     * Changes the status on the challenge object already held by `challenge` and posts a copy (the
     * screen's Compose footer skips a challenge it was given before). If no challenge has been
     * loaded yet, nothing is changed and null is posted.
     */
    private fun updateChallengeStatus(cse: ChallengeStatusEnum) {
        challenge.value?.challengeStatus = cse
        challengeMutable.postValue(challenge.value?.copy())
    }

    fun completeChallenge(chl: Challenge) {
        rewardsLogger.debug("Challenge Mark Completed clicked: " + chl.challengeId)
        viewStateMutable.postValue(ScreenState.Loading)
        // The submission event is tracked before the use case runs, so it is sent even when the
        // call then fails.
        trackingEvent.challengeSubmitted(chl)
        useCase.completeChallenge.invoke(
            viewModelScope,
            chl.challengeId,
            onError = {
                rewardsLogger.debug(
                    "ChallengeDetailsViewModel",
                    mapOf("Exception on completeChallengeUseCase:" to ErrorMessageFormatter.format(it))
                )
                trackingEvent.challengeSubmissionFailed(
                    chl,
                    ErrorMessageFormatter.format(it)
                )
                handleError(error = it, cse = ChallengeStatusEnum.PENDING)
            },

            onSuccess = {
                trackingEvent.challengeSubmissionSuccessful(chl)
                updateStatusAndRefresh(ChallengeStatusEnum.PENDING)
            }
        )
    }

    /**
     * addItemToCart and showVariantSelector are passed by reference, so cards built from these
     * properties call back into this ViewModel and its current flag and status checks.
     */
    fun createProductListProperties(challenge: Challenge, resources: Resources) =
        ProductCardProperties(
            executionMethod = challenge.executionMethod,
            challengeStatus = challenge.challengeStatus,
            skus = challenge.skuList,
            quantityTrackerProps = buildQuantityProps(challenge, resources),
            locale = locale,
            dropdownIncrementLimit = dropdownIncrementLimit,
            addItemToCart = ::addItemToCart,
            createDiscountCueLabel = useCase.createDiscountCueLabel,
            createPromotionTitleUseCase = useCase.createPromotionTitleUseCase,
            createPricePropsFromSkuUseCase = useCase.createPricePropsFromSkuUseCase,
            productCardQuantityFactory = useCase.productCardQuantityFactory,
            isChallengesMultiplePackagesEnabled = isVariantSupportEnabled(),
            showVariantSelector = ::showVariantSelector,
            createVariantSelectorPropsFromSkuUseCase = useCase.createVariantSelectorPropsFromSkuUseCase,
            variationHasChanged = { emitRefresh(Unit) }
        )

    private fun isVariantSupportEnabled() = devFeatureFlag.isMultiplePackagesEnabled()

    private fun getSkuTruckQuantityFromCart(challenge: Challenge) {
        useCase.getSkuTruckQuantityFromCart.invoke(
            viewModelScope,
            challenge,
            onError = { challengeMutable.postValue(challenge) },
            onSuccess = { ch ->
                challengeMutable.postValue(ch)
            }
        )
    }

    private fun buildMultipleQuantityProps(challenge: Challenge, resources: Resources): List<QuantityTrackerProps> {
        return challenge.skuList.map { sku ->
            when (challenge.challengeStatus) {
                // AVAILABLE and FAILED show the goal only, whatever the progress.
                ChallengeStatusEnum.AVAILABLE, ChallengeStatusEnum.FAILED ->
                    buildAvailableQuantityProps(sku, resources)
                else ->
                    if (sku.progression.actual >= sku.progression.goal) {
                        buildCompletedQuantityProps(sku, false, resources)
                    } else {
                        buildInProgressQuantityProps(sku, challenge.executionMethod, false, resources)
                    }
            }
        }
    }

    fun buildQuantityProps(challenge: Challenge, resources: Resources): List<QuantityTrackerProps> {
        // Only PURCHASE_MULTIPLE and PURCHASE get trackers. Every other method, including the
        // fixed multiple purchase methods, returns an empty list.
        return when (challenge.executionMethod) {
            ExecutionMethodEnum.PURCHASE_MULTIPLE -> return buildMultipleQuantityProps(challenge, resources)
            ExecutionMethodEnum.PURCHASE -> return buildSingleQuantityProps(challenge, resources)
            else -> emptyList()
        }
    }

    fun isDevFlagEnabled() = devFlagEnabled

    private fun buildSingleQuantityProps(challenge: Challenge, resources: Resources): List<QuantityTrackerProps> {
        return challenge.skuList.map { sku ->
            when (challenge.challengeStatus) {
                ChallengeStatusEnum.AVAILABLE, ChallengeStatusEnum.FAILED ->
                    buildAvailableQuantityProps(sku, resources)

                // For single purchases COMPLETED and PENDING are both shown as completed, and
                // every branch shows the goal alone rather than the progress.
                ChallengeStatusEnum.COMPLETED, ChallengeStatusEnum.PENDING ->
                    buildCompletedQuantityProps(sku, true, resources)

                else ->
                    buildInProgressQuantityProps(sku, challenge.executionMethod, true, resources)
            }
        }
    }

    fun getChallenge(challengeId: String) {
        viewStateMutable.postValue(ScreenState.Loading)
        // A failed load posts Error and the not-found signal and never posts a challenge. A
        // successful load posts Loaded as soon as handleChallengeLoaded returns.
        useCase.getChallenge.invoke(
            viewModelScope,
            challengeId,
            onError = {
                viewStateMutable.postValue(ScreenState.Error())
                challengeNotFoundMutable.postValue(Unit)
                rewardsLogger.debug("Challenge Not Found: challengeId: $challengeId")
            },

            onSuccess = {
                handleChallengeLoaded(it)
                viewStateMutable.postValue(ScreenState.Loaded)
            }
        )
    }

    private fun handleError(error: RewardsError, cse: ChallengeStatusEnum) {
        // REQUEST_BEING_PROCESSED is handled like a success with the given status; any other error
        // type goes to showError.
        if (error.type == RewardsErrorType.REQUEST_BEING_PROCESSED) {
            updateStatusAndRefresh(cse)
        } else {
            showError(error)
        }
    }

    fun showWarningAlert() {
        alertMutable.postValue(AlertData(AlertType.WARNING, R.string.rewards_challenge_warning_alert))
    }

    fun showGenericErrorAlert() {
        alertMutable.postValue(AlertData(AlertType.ERROR, R.string.rewards_challenge_generic_error_alert))
    }

    fun showStockErrorAlert() {
        alertMutable.postValue(AlertData(AlertType.ERROR, R.string.rewards_challenge_stock_error_alert))
    }

    private fun showQuantityErrorAlert() {
        alertMutable.postValue(AlertData(AlertType.ERROR, R.string.rewards_challenge_quantity_error_alert))
    }

    fun onAlertClicked(alertLabel: String) {
        trackAlertClick(alertLabel)
        // statusUpdated is posted only while a challenge is loaded; the tracking call before it
        // also skips when none is loaded.
        if (challenge.value != null) {
            statusUpdatedMutable.postValue(Unit)
        }
    }

    fun clearAlertAndSetPending() {
        // The alert is cleared before the status changes. Without a loaded challenge, null is
        // posted to `challenge` and statusUpdated is still posted.
        alertMutable.postValue(null)
        updateChallengeStatus(ChallengeStatusEnum.PENDING)
        statusUpdatedMutable.postValue(Unit)
    }

    fun markChallengeFailed() {
        // Like clearAlertAndSetPending, this signals statusUpdated even when no challenge is
        // loaded and null was posted.
        updateChallengeStatus(ChallengeStatusEnum.FAILED)
        statusUpdatedMutable.postValue(Unit)
    }
}
