/*
 * Drives the checkout screen as an MVI view model. The UI sends ViewAction values to intent, which
 * changes one immutable CheckoutViewState through reduceState and sends one-off ViewEffect values
 * for navigation and dialogs through setEffect. On creation it starts collecting the saved payment
 * method and points, and starts recomputing the submit button on every state emission. It then
 * loads configuration, delivery windows and pricing, each step chained on the completion of the
 * previous job. User choices such as delivery date, pickup info, PO number and terms acceptance
 * are read from and written to configurationUseCase's cache for this vendor, while analytics calls
 * are forwarded to segmentUseCase, which also backs the class through interface delegation.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.cart.entity.DeliveryRangeInfo
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.Cache
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.CouponItem
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.checkout.entity.paymentmethod.PayWithPointsSummary
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales
import com.dranero.android.checkout.entity.toOrderSubmittedFlags
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.entity.viewObjects.checkout.OrderSummaryVO
import com.dranero.android.checkout.entity.viewObjects.checkout.SubClientVO
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.utils.firstMessage
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import com.dranero.android.checkout.viewmodel.updatePaymentMemoryAndGoToFintechPayment as saveMemoryAndGoToFintech
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AccountCommons
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.OrderSubmitUseCase
import unnamed.DeliveryInstructionsViewData
import unnamed.EmptiesRepository
import unnamed.FreeGoodsState
import unnamed.LocaleHolder
import unnamed.OrderItemViewData
import unnamed.OrderState
import unnamed.OrderSummaryEvent
import unnamed.OrderSummaryViewDataMapper
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase
import unnamed.PointsSummary
import unnamed.PoNumberViewData
import unnamed.ProductCommons
import unnamed.SealedState
import unnamed.TermsOfSalesViewData
import unnamed.UseCaseResult
import unnamed.Vendor2
import unnamed.formatTimestamp
import unnamed.CheckoutResult as Result

/**
 * cartId and vendorId stay fixed for the life of the view model and are passed to nearly every use
 * case and tracking call. The class implements AnalyticsTracker by delegating to segmentUseCase,
 * and the explicit overrides below forward to that same object.
 */
internal class CheckoutContentHexaDsmViewModel(
    private val configurationUseCase: FetchConfigurationUseCase,
    private val deliveryWindowsUseCase: FetchDeliveryWindowUseCase,
    private val orderInfoUseCase: FetchOrderInfoUseCase,
    private val orderSubmitUseCase: OrderSubmitUseCase,
    private val orderSummaryUseCase: OrderSummaryViewDataMapper,
    private val emptiesUseCase: EmptiesRepository,
    private val segmentUseCase: AnalyticsTracker,
    internal val paymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    internal val payWithPointsUseCase: PaymentMethodSelector,
    private val cartId: String,
    internal val vendorId: String,
) : BaseMviViewModel<CheckoutContentHexaDsmViewModel.ViewAction, CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.ViewEffect>(),
    AnalyticsTracker by segmentUseCase {

    /**
     * The payment collector and the state collector are launched before anything else, so they see
     * every later state change.
     */
    init {
        initializePaymentMethodFlow()
        initializeStateCollect()
        // Loading is set before any request, so the screen starts in the loading mode whatever the
        // first job does.
        updateCheckoutViewResourceState(Mode.Loading)
        // invokeOnCompletion fires whenever the configuration job ends, whether it succeeded,
        // stored Error or was cancelled. Delivery windows and pricing therefore start only after
        // accountState has been written or the failure branch has run.
        fetchConfigs().invokeOnCompletion {
            startScreen()
        }
    }

    override fun trackPaymentOptionChanged(isEnabled: Boolean, pocId: String, country: String) {
        segmentUseCase.trackPaymentOptionChanged(isEnabled, pocId, country)
    }

    /**
     * The acceptance is only saved to the cache here. isTermsSatisfied and updateTermsOfSalesState
     * read it back later, so it must be saved before either of them runs.
     */
    fun applyFlag(isChecked: Boolean) {
        configurationUseCase.saveTermsOfSales(isChecked)
    }

    override fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes) {
        segmentUseCase.trackOrderSubmitted(orderSubmittedTrackingAttributes)
    }

    override fun trackPaymentMethodSelected(orderInfo: OrderInfo, method: PaymentMethod?) {
        segmentUseCase.trackPaymentMethodSelected(orderInfo, method)
    }

    /**
     * Writes values onto the order object returned by the server that only the client holds. It
     * changes the object passed in and returns nothing.
     */
    private fun fillOrderSubmitted(orderSubmitted: OrderSubmitted, accountSuccess: AccountState.Success, orderInfoVO: OrderInfo) {
        orderSubmitted.partnerStore = accountSuccess.accountCommons.partnerStore
        // A fee of 0 or less becomes an empty string. For example, 0.0 gives "", while 12.5 is
        // wrapped in BigDecimal and formatted as currency by LocaleHolder.
        orderSubmitted.deliveryFee = if (orderInfoVO.deliveryFee > 0) {
            LocaleHolder.formatCurrency(BigDecimal(orderInfoVO.deliveryFee))
        } else {
            ""
        }
        orderSubmitted.deliveryRange = getDeliveryRange()
        orderSubmitted.orderSubmittedFlags = accountSuccess.featureFlags.toOrderSubmittedFlags()
        // findPickupInfo returns null unless a pickup date is set, so a delivery order carries no
        // pickup info.
        orderSubmitted.pickupInfo = findPickupInfo()
    }

    /**
     * A null throwable means the work completed normally, so it maps to Success unless the work
     * has already set Error.
     */
    private fun onError(throwable: Throwable?) {
        if (throwable == null) {
            if (currentState.mode != Mode.Error) updateCheckoutViewResourceState(Mode.Success)
        } else {
            // Any non-null throwable shows the error mode, including the cancellation exception
            // passed when the job is cancelled.
            updateCheckoutViewResourceState(Mode.Error)
        }
    }

    /**
     * Installs callbacks on the pickup sub-state so the pickup UI can save and read pickup info
     * through this view model. The same object is changed and returned, and restoreScreen calls
     * this again to rebind the callbacks on the current state.
     */
    private fun bindPickupData(deliveryWindowsState: DeliveryWindowsState): DeliveryWindowsState {
        // Saving writes the cache first and then calls updatePickupInfo, which stores the value in
        // state and asks for pricing again.
        deliveryWindowsState.pickupState.onSavePickupInfo = {
            configurationUseCase.savePickupInfo(it)
            updatePickupInfo(it)
        }
        deliveryWindowsState.pickupState.onGetPickupInfo = { getPickupInfo() }
        return deliveryWindowsState
    }

    // Only returns the pickup info when a pickup date has been chosen.
    private fun findPickupInfo(): PickupInfo? {
        // For example, a pickupInfo whose pickupDate string is null or "" gives null, while a
        // non-empty date returns the whole pickup info object.
        val time = currentState.deliveryWindowsState.pickupState.pickupInfo?.pickupDate?.pickupDate
        return if (!time.isNullOrEmpty()) currentState.deliveryWindowsState.pickupState.pickupInfo else null
    }

    /**
     * Does nothing until configuration has loaded, because the destination depends on an account
     * flag.
     */
    private fun setupMessageNavigators(message: CheckoutMessage) {
        (currentState.accountState as? AccountState.Success)?.let { success ->
            val isError = message.isCreditDaysExceeded() || message.isCreditLimitExceeded()
            // A credit-days or credit-limit message goes to the invoices page only when the
            // account's payments flag checked here is also true. Every other combination goes to
            // the account page.
            val accountNavigate = if (success.accountCommons.hasWellsFargoPayments && isError) {
                AccountNavigateEnum.InvoicesPage
            } else {
                AccountNavigateEnum.AccountPage
            }
            setEffect {
                ViewEffect.NavigateToAccount(accountNavigate)
            }
        }
    }

    /**
     * Only the first checkout message counts. If one exists, the warning modal is shown and the
     * order is not submitted from here. With no message, checkout runs and treats the flag as
     * hasEmpties. Nothing happens before pricing has loaded.
     */
    fun checkPickupAndSubmit(isFlagChecked: Boolean) {
        (currentState.orderState as? OrderState.LoadedState)?.let {
            it.orderInfo.let {
                it.checkoutMessages.firstMessage()?.let { message ->
                    setEffect { ViewEffect.ShowPickupWarningModal(message) }
                } ?: kotlin.run {
                    checkout(isFlagChecked)
                }
            }
        }
    }

    /**
     * Loading is set again so that a restart from ClearSegment also shows the loading mode. The
     * returned job ends as soon as fetchDeliveryStartScreen has launched its own jobs, which
     * happens before pricing is done.
     */
    private fun startScreen(): Job {
        return viewModelScope.launch {
            updateCheckoutViewResourceState(Mode.Loading)
            fetchDeliveryStartScreen()
        }
    }

    /**
     * True only when configuration has loaded, payment methods are shown and the vendor is not in
     * dt3pVendorIds. Before configuration loads it returns false, so initializePaymentMethodState
     * clears the card.
     */
    fun isPaymentMethodRequired(): Boolean {
        return (currentState.accountState as? AccountState.Success)?.featureFlags?.let {
            it.shouldShowPaymentMethod && it.dt3pVendorIds.contains(vendorId).not()
        } ?: false
    }

    /**
     * Only records a tracking event. The sub client selection itself is left unchanged.
     */
    fun selectSubClient(buttonLabel: String) {
        trackPaymentSuccess("Select Sub Client", buttonLabel, "checkout_page", "cart_page")
    }

    /**
     * Every value is read from the current state before branching, so each navigation config is
     * built from the same snapshot.
     */
    fun chooseDeliveryDateNavigation(loaded: DeliveryWindowsState.Loaded) {
        val isDeliveryDateListEnabled =
            (currentState.accountState as? AccountState.Success)?.featureFlags?.isDeliveryDateListEnabled
                ?: false
        val orderInfo = (currentState.orderState as? OrderState.LoadedState)?.orderInfo
        val skipDateSelection = loaded.openScreenWithoutDeliveryDate
        // The windows are filtered using whether the order is paid only by redemption. That value
        // is null when pricing has not loaded.
        val deliveryWindows = deliveryWindowsUseCase.filterDeliveryWindows(
            loaded.deliveryWindows,
            orderInfo?.summary?.hasOnlyRedemption
        )
        val couponCode = orderInfo?.couponItem?.couponCode ?: ""
        // selectPaymentMethod picks one method from the card's selected list. When there is no
        // card, it receives null.
        val paymentMethodSelected =
            payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCard?.paymentMethodsSelected)
        val accountId =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId ?: ""

        // openScreenWithoutDeliveryDate takes priority over everything else. The date list flag is
        // checked next, and the calendar is the fallback.
        if (skipDateSelection) {
            setEffect { ViewEffect.NavigateToDeliveryWindows }
            return
        }
        if (isDeliveryDateListEnabled) {
            // The current window id falls back to "" and the points to redeem are passed as they
            // stand, possibly null.
            val config = DeliverySelectionConfig(
                orderInfo,
                cartId,
                vendorId,
                accountId,
                paymentMethodSelected,
                couponCode,
                loaded.getCurrentWindowId() ?: "",
                currentState.pointsToRedeem
            )
            setEffect { ViewEffect.NavigateToDeliveryDateList(config) }
        } else {
            // No warning is shown while no delivery date is selected (-1)
            val checkoutMessageWarning = if (loaded.retrieveDateMillis == -1L) {
                ""
            } else {
                orderInfo?.checkoutMessageWarning ?: ""
            }
            val config = DeliveryDateCalendarConfig(
                cartId,
                loaded.retrieveDateMillis,
                checkoutMessageWarning,
                paymentMethodSelected,
                deliveryWindows,
                loaded.dateLabels,
                loaded.maxDaysAhead,
                couponCode,
                vendorId
            )
            setEffect { ViewEffect.NavigateToDeliveryDateCalendar(config) }
        }
    }

    /**
     * Runs as a coroutine so postCheckout can suspend. The payment method and points are read from
     * state before the call, so later changes do not affect this submission.
     */
    fun submitOrder(orderInfo: OrderInfo) = viewModelScope.launch {
        val newDeliveryWindowsState = currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded
        val oldDeliveryWindowsState = currentState.deliveryWindowsState as? DeliveryWindowsState.Range
        val isV2Enabled =
            (currentState.accountState as? AccountState.Success)?.featureFlags?.dt3pVendorIds?.contains(vendorId)
                ?: false
        val configurationState = currentState.accountState as? AccountState.Success
        val accountId = configurationState?.accountCommons?.accountId ?: ""

        // For a vendor not in dt3pVendorIds, with neither Loaded nor Range delivery windows, the
        // call returns without tracking or posting.
        if (!isV2Enabled && newDeliveryWindowsState == null && oldDeliveryWindowsState == null) {
            return@launch
        }
        // dt3p vendors get an empty Loaded state used only for tracking fields. For a Range state
        // the entity is null, so tracking and onOrderCompleted receive null window details.
        val deliveryWindowsEntity = if (isV2Enabled) {
            DeliveryWindowsState.Loaded(emptyList())
        } else {
            newDeliveryWindowsState
        }
        val request = (currentState.accountState as AccountState.Success)
        val paymentMethodSelected = payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCard?.paymentMethodsSelected)
        val trackIsEnablePayWithPointIsOn = payWithPointsUseCase.canPayWithPoints(currentState.pointsToRedeem)

        // Must run before postCheckout so that an order with sub clients enabled but none picked
        // is posted with the default sub client.
        setDefaultSubClient(orderInfo)

        trackOrderSubmitted(
            OrderSubmittedTrackingAttributes(
                orderInfo,
                deliveryWindowsEntity?.hasAlternativeWindow,
                deliveryWindowsEntity?.retrieveDateText,
                paymentMethodSelected,
                accountId,
                trackIsEnablePayWithPointIsOn,
                currentState.pointsToRedeem?.toDouble()
            )
        )
        // Loading is set after the submitted event is tracked. On success the mode is not reset,
        // and the view reacts to OrderSubmitSuccess. On failure it goes back to Success so the
        // form can be used again, and the error travels as an effect.
        updateCheckoutViewResourceState(Mode.Loading)

        when (
            val result = orderSubmitUseCase.postCheckout(
                orderInfo,
                accountId,
                paymentMethod = currentState.paymentMethodCard?.paymentMethodsSelected.orEmpty(),
                pickupInfo = currentState.deliveryWindowsState.pickupState.pickupInfo,
                payWithPoints = currentState.pointsToRedeem
            )
        ) {
            is Result.Success -> {
                // onOrderCompleted suspends until the vendor items refresh ends. The success
                // effect therefore carries the order object already filled with client-side
                // values.
                onOrderCompleted(result.value, request, orderInfo, deliveryWindowsEntity, accountId, trackIsEnablePayWithPointIsOn)
                setEffect { ViewEffect.OrderSubmitSuccess(result.value) }
            }
            is Result.Failure -> {
                updateCheckoutViewResourceState(Mode.Success)
                setEffect { ViewEffect.OrderSubmitError(result.errorMessage, result.title, result.module) }
            }
        }
    }

    /**
     * Choosing the current choice again is ignored. Before pricing has loaded the call does
     * nothing, and lastChoice keeps its old value.
     */
    fun selectPickupOrDelivery(selection: PickupOrDeliverySelector.Companion.Choice) {
        if (currentState.lastChoice == selection) {
            return
        }

        val heavyMetalPickupOption = currentState.orderState as? OrderState.LoadedState
        if (heavyMetalPickupOption != null) {
            when (selection) {
                PickupOrDeliverySelector.Companion.Choice.DELIVERY -> lastChoiceDelivery()
                PickupOrDeliverySelector.Companion.Choice.PICKUP -> lastChoicePickup(heavyMetalPickupOption)
            }

            // The button is recalculated at once after the choice changes, so it reflects the
            // cleared pickup or delivery data.
            updateSubmitOrderButtonState()
        }
    }

    /**
     * The event is sent only when the flag from the view is true. The run block only wraps the
     * single call.
     */
    fun trackDeliveryInstructions(viewHeavyMetalPickup: Boolean, bodyList: String) {
        if (viewHeavyMetalPickup) {
            run {
                trackCheckoutEvent(bodyList, cartId, vendorId)
            }
        }
    }

    /**
     * Only a failure of the main configuration request sets Error. The sub client and PO
     * requirement requests run one after the other, and each falls back to the values from the
     * first response when it fails.
     */
    fun fetchConfigs() = viewModelScope.launch {
        when (val result = configurationUseCase(vendorId)) {
            is Result.Success -> {
                val featureFlags = fetchSubClient(result.value.featureFlags)
                val accountCommonsRequest = fetchPONumber(
                    result.value.accountCommons,
                    result.value.featureFlags.multiContractEnabled,
                    result.value.featureFlags.poNumberFlags.enabled
                )
                // Receives the flags with the sub client value applied and the account with the PO
                // requirement applied, so the derived view data uses both.
                updateConfigurationState(accountCommonsRequest, featureFlags)
            }
            is Result.Failure -> {
                updateCheckoutViewResourceState(Mode.Error)
            }
        }
    }

    /**
     * The arguments are swapped when forwarded: second is reported as the new method and first as
     * the previous one. Nothing is tracked before pricing has loaded.
     */
    fun trackPaymentMethodChange(
        first: PaymentMethod,
        second: PaymentMethod
    ) {
        (currentState.orderState as? OrderState.LoadedState)?.orderInfo?.let { orderInfo ->
            trackPaymentMethodChanged(
                orderInfo,
                second,
                first,
                payWithPointsUseCase.canPayWithPoints(currentState.pointsToRedeem),
                payWithPointsMonetaryValue = orderInfo.summary.payWithPoints?.monetaryValue?.toDouble(),
                pointsRedeemedPayWithPoints = currentState.pointsToRedeem?.toDouble()
            )
        }
    }

    /**
     * Does nothing when configuration has not loaded. The job still completes normally, so
     * fetchDeliveryStartScreen goes on to pricing.
     */
    fun fetchDelivery() = viewModelScope.launch {
        (currentState.accountState as? AccountState.Success)?.let { request ->
            // Vendors in the DT3P list don't load delivery windows
            if (request.featureFlags.dt3pVendorIds.contains(vendorId)) {
                // An empty list of windows is set instead of loading them for these vendors.
                reduceState { copy(deliveryWindowsState = DeliveryWindowsState.Loaded(emptyList())) }
            } else {
                // fetchDeliveryWindowData may return an Error state. Pickup callbacks are bound on
                // whatever state comes back before it is stored.
                val deliveryState = bindPickupData(fetchDeliveryWindowData())
                updateDeliveryWindowState(deliveryState)
            }
        }
    }

    fun fetchCart() {
        trackScreenView(cartId, vendorId)
    }

    fun fetchDeliveryStartScreen() {
        // The handler gets a non-null throwable if the job failed or was cancelled, and both show
        // the error mode. A normal finish continues to the pricing of the start screen.
        fetchDelivery().invokeOnCompletion {
            it?.let {
                updateCheckoutViewResourceState(Mode.Error)
            } ?: run {
                fetchPricingStartScreen()
            }
        }
    }

    /**
     * Every change of screen mode goes through here. copy keeps all other fields, so only the mode
     * changes.
     */
    fun updateCheckoutViewResourceState(newPartialState: Mode) {
        reduceState {
            copy(mode = newPartialState)
        }
    }

    /**
     * Returns the delivery windows already loaded, otherwise fetches them for the vendor.
     */
    private suspend fun fetchDeliveryWindowData(): DeliveryWindowsState {
        (currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.run {
            // A Loaded state already present is returned as it is. A repeat call therefore keeps
            // the chosen date and any changes already made to that object.
            return this
        } ?: run {
            // Loading is shown only when windows must be requested from the server.
            updateCheckoutViewResourceState(Mode.Loading)
            return when (val resource = deliveryWindowsUseCase.fetchDeliveryWindows(vendorId)) {
                is UseCaseResult.Failure -> DeliveryWindowsState.Error(resource.error)
                is UseCaseResult.Success -> DeliveryWindowsState.Loaded(
                    resource.value.deliveryWindows,
                    { getDeliveryDate() },
                    { fetchConfiguration(it) },
                    resource.value.openScreenWithoutDeliveryDate,
                    resource.value.shouldPreSelectDeliveryDate
                ).apply {
                    // dateChosen is taken from the cached confirmation before validateSelectedDate
                    // runs on the new state.
                    dateChosen = getConfirmProceedToCheckoutWithoutDate()
                    validateSelectedDate()
                }
            }
        }
    }

    /**
     * Account state is stored first. Then each derived piece of view data is written with its own
     * reduceState, so the state collector may see intermediate states and recompute the submit
     * button more than once.
     */
    fun updateConfigurationState(accountCommons: AccountCommons, flags: FeatureFlags) {
        reduceState {
            copy(accountState = AccountState.Success(accountCommons, flags))
        }
        updatePromoCodeViewData(flags.shouldShowCouponPromoCode)
        updateEmptyKegsViewData(flags.emptiesType)
        updatePoNumberState(accountCommons, flags)
        updateDeliveryInstructionsState(flags.deliveryInstructionsFlags)
        updateTermsOfSalesState(flags.termsOfSales)
        updateToolbarViewData(accountCommons.accountName)
    }

    /**
     * Combines the configured flags with the instructions text last saved in the cache.
     */
    fun updateDeliveryInstructionsState(flags: DeliveryInstructionsFlags) {
        reduceState {
            copy(deliveryInstructions = DeliveryInstructionsViewData(flags, getDeliveryInstructions()))
        }
    }

    /**
     * Calls the server only when both the multi contract flag and the PO number flag are on. For
     * example, multiContractEnabled false returns the account unchanged without a call, and a
     * failed request keeps the account's current hasPoNumberRequired.
     */
    private suspend fun fetchPONumber(
        accountCommons: AccountCommons,
        multiContractEnabled: Boolean,
        poNumberEnabled: Boolean
    ): AccountCommons {
        if (!multiContractEnabled || !poNumberEnabled)
            return accountCommons

        return when (val hasPoNumberRequiredResponse = configurationUseCase.getHasPONumberRequired(vendorId)) {
            is Result.Failure -> accountCommons
            is Result.Success -> accountCommons.copy(hasPoNumberRequired = hasPoNumberRequiredResponse.value)
        }
    }

    /**
     * Asks whether sub clients are enabled and copies only that value into the flags. Every other
     * flag passes through untouched.
     */
    private suspend fun fetchSubClient(featureFlags: FeatureFlags): FeatureFlags {
        // On failure the incoming flags are kept, so shouldShowSubClients keeps whatever value it
        // already had.
        return when (val subClientResponse = configurationUseCase.featureFlagSubClientEnabled()) {
            is Result.Failure -> featureFlags
            is Result.Success -> featureFlags.copy(shouldShowSubClients = subClientResponse.value)
        }
    }

    /**
     * Does nothing unless delivery windows are Loaded. For example, a Range or Error state leaves
     * the cache unsaved.
     */
    fun updateConfirmProceedToCheckoutWithoutDate(confirm: Boolean) = viewModelScope.launch {
        (currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.run {
            configurationUseCase.setConfirmProceedToCheckoutWithoutDate(confirm)
            // The chosen flag is recomputed from the saved confirmation after it is saved, then
            // pushed to state.
            dateChosen = getConfirmProceedToCheckoutWithoutDate()
            updateDeliveryWindowState(this)
            // The loaded state is the same object, changed in place, so the state does not emit:
            // the button is recalculated here, as the other choices do.
            updateSubmitOrderButtonState()
        }
    }

    /**
     * Builds the pricing request from the cache (delivery date, window id, pickup info and
     * previous payment method) and from state (the selected method and points). A failed request
     * sets Error, but the job still completes normally, so callers must check the mode rather than
     * the throwable.
     */
    fun fetchPricing(couponCode: String) = viewModelScope.launch {
        val paymentMethod = payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCard?.paymentMethodsSelected)
        val selectedPaymentMethod = getPreviousPaymentMethodSelected()
        // The cached date in milliseconds is formatted as yyyy-MM-dd for the request.
        val deliveryDate = getDeliveryDate().formatTimestamp("yyyy-MM-dd")
        val deliveryWindowId = getCache().deliveryWindowId
        val pickupInfo = getPickupInfo()
        val pointsToPay = currentState.pointsToRedeem
        // createPricingParam may return null. In that case a plain param is built from the same
        // three values.
        val pricingParams: PaymentMethodFetchPricingParam = payWithPointsUseCase.createPricingParam(
            paymentMethod,
            selectedPaymentMethod,
            pointsToPay
        ) ?: PaymentMethodFetchPricingParam(paymentMethod, selectedPaymentMethod, pointsToPay)
        when (val resource = orderInfoUseCase(cartId, deliveryWindowId, deliveryDate, couponCode, pickupInfo, pricingParams)) {
            is UseCaseResult.Failure -> {
                updateCheckoutViewResourceState(Mode.Error)
            }
            is UseCaseResult.Success -> {
                // The chosen method is saved only after pricing succeeds, so a failed request
                // leaves the saved method as it was.
                configurationUseCase.savePaymentMethod(paymentMethod)
                val orderInfo = resource.value
                updateOrderInfoState(orderInfo)
                // The payment card is rebuilt after the order is stored, because its shape depends
                // on whether the order is paid only by redemption.
                initializePaymentMethodState(orderInfo)
            }
        }
        Unit
    }

    fun fetchPricingStartScreen() {
        // The pricing job carries the empty coupon code used on first load.
        fetchPricing("").invokeOnCompletion {
            it?.let {
                updateCheckoutViewResourceState(Mode.Error)
            } ?: run {
                // The mode is read before updateDeliveryWindowFromOrder, which sets Success no
                // matter what came before.
                val pricingFailed = currentState.mode == Mode.Error
                (currentState.orderState as? OrderState.LoadedState)?.run {
                    updateDeliveryWindowFromOrder(orderInfo)
                }
                // The delivery window update sets Success, so a pricing failure seen before it
                // sets Error again.
                if (pricingFailed) updateCheckoutViewResourceState(Mode.Error) else updateCheckoutViewResourceState(Mode.Success)
                // Tracking runs in both branches with whatever order and window states exist at
                // that moment. After a failed pricing call, the order state may still be Idle.
                trackDeliveryWindowsUpdate(currentState.orderState, currentState.deliveryWindowsState)
            }
        }
    }

    /**
     * A deliveryType of "RANGE" replaces the window state with a Range built from the order. It
     * passes the order's delivery date message to fetchVendor, which saves it as the delivery
     * range. Missing range info becomes two empty strings.
     */
    fun updateDeliveryWindowFromOrder(orderInfo: OrderInfo) {
        val deliveryType = getDeliveryTypeInfo(orderInfo)
        val deliveryWindowsState = if (deliveryType.first == "RANGE") {
            fetchVendor(deliveryType.second)
            DeliveryWindowsState.Range(orderInfo.deliveryRangeInfo ?: DeliveryRangeInfo("", ""), deliveryType.second, orderInfo.weekdaysInfo)
        } else {
            // Any other delivery type keeps the current state object, which
            // insertDeliveryWindowsInfo then changes directly.
            currentState.deliveryWindowsState
        }
        insertDeliveryWindowsInfo(deliveryWindowsState, orderInfo)
        // Success is set here even if the mode was Error. fetchPricingStartScreen restores Error
        // afterwards when needed.
        updateCheckoutViewResourceState(Mode.Success)
        updateDeliveryWindowState(deliveryWindowsState)
    }

    fun updateDeliveryWindowState(newDeliveryWindowsState: DeliveryWindowsState) {
        reduceState {
            copy(deliveryWindowsState = newDeliveryWindowsState)
        }
    }

    /**
     * Only tracks the click. Free goods selection is handled elsewhere.
     */
    fun selectFreeGoods(buttonLabel: String) {
        trackPaymentSuccess("Select Free Goods", buttonLabel, "checkout_page", "cart_page")
    }

    /**
     * Update Empties ViewData
     */
    fun updateEmptiesViewData(emptiesInfo: Empties?) = viewModelScope.launch {
        // The mapping runs inside a coroutine, so the empties view data can land in state after
        // the caller has returned.
        val emptiesViewData = emptiesUseCase.toViewData(emptiesInfo)
        reduceState { copy(emptiesViewData = emptiesViewData) }
    }

    /**
     * Every getter below calls getCache again instead of keeping a copy, so each read goes through
     * configurationUseCase at that moment.
     */
    fun getCache(): Cache = configurationUseCase.getCache(vendorId)

    fun getConfirmProceedToCheckoutWithoutDate(): Boolean = getCache().confirmProceedToCheckoutWithoutDate

    // Falls back to -1 when the cached delivery date can't be read
    fun getDeliveryDate(): Long = runCatching { getCache().deliveryDate }.getOrDefault(-1L)

    fun getDeliveryInstructions() = getCache().deliveryInstructions

    fun getDeliveryRange() = getCache().deliveryRange

    fun getPickupInfo() = getCache().pickupInfo

    fun getPoDate() = getCache().poDate

    fun getPoNumber() = getCache().poNumber

    fun getPreviousPaymentMethodSelected() = getCache().previousPaymentMethodSelected

    fun getTermsOfSales() = getCache().termsOfSales

    /**
     * Replaces the whole message list. An empty list clears every message shown.
     */
    fun updateMessages(messages: List<CheckoutMessage>) {
        reduceState { copy(messages = messages) }
    }

    // Updates order from loaded OrderInfo
    fun updateOrderInfoState(orderInfo: OrderInfo) {
        // The order of these steps matters. updateFreeGoodState reads orderState from the
        // current state, so it must run after the reduceState that stores the loaded order.
        // updateEmptiesViewData and updateOrderSummaryState launch coroutines, so their state
        // changes may land after the later steps here.
        OrderState.LoadedState(orderInfo).let {
            // updateSubClient reads the previous orderState to carry over an earlier sub client
            // choice. It must run before the reduceState that stores the new order.
            updateSubClient(it)
            updateRewardsViewData(orderInfo.rewardsViewData)
            updateMessages(orderInfo.checkoutMessages)
            updateOrderSummaryState(orderInfo)
            updateVendorViewData(orderInfo.vendor)
            updateEmptiesViewData(orderInfo.empties)
            updateOrderItems(orderInfo.products)
            // This overload takes the OrderInfo and copies its delivery date and message into a
            // Loaded window state.
            updateDeliveryWindowState(orderInfo)
            updatePromoCodeStatus(orderInfo.couponItem)
            saveOrderTotal(orderInfo.orderSummary)
            // Saves the available points from the order summary for the payment method use case.
            updatePayWithPointsSummary(orderInfo.summary)
            reduceState { copy(orderState = it) }
            updateFreeGoodState()
        }
    }

    fun updateEmptyKegsViewData(selectedEmptyKeg: EmptiesType) {
        reduceState { copy(emptiesType = selectedEmptyKeg) }
    }

    /**
     * Update all cart items to order state
     */
    fun updateOrderItems(orderItems: List<ProductCommons>) {
        // If configuration has not loaded successfully, the dynamic summary counts as off.
        val configuration =
            (currentState.accountState as? AccountState.Success)
                ?.featureFlags
        // The dynamic summary flag is read when the items are stored. A configuration loaded later
        // does not rebuild the items.
        reduceState { copy(orderItems = OrderItemViewData(configuration?.isSummaryDynamicEnabled ?: false, orderItems)) }
    }

    fun updateOrderSummaryState(orderInfo: OrderInfo) = viewModelScope.launch {
        // An order with no orderSummary clears the summary to null instead of keeping the old one.
        val orderSummary = orderInfo.orderSummary?.let { OrderSummaryVO(orderSummaryUseCase.toViewData(it, orderInfo.summary)) }
        reduceState { copy(orderSummary = orderSummary) }
    }

    /**
     * Update Order Delivery Windows States
     */
    fun updateDeliveryWindowState(orderInfo: OrderInfo) {
        val deliveryDate = orderInfo.deliveryDateInMillis
        val deliveryTime = orderInfo.deliveryDateMessage
        val deliveryWindowState = currentState.deliveryWindowsState
        // Only Loaded states are changed. Range, Error and other states are left as they are.
        if (deliveryWindowState is DeliveryWindowsState.Loaded) {
            deliveryWindowState.apply {
                // The old date is kept before it is overwritten so a change can be detected. For
                // example, 1000 replaced by 2000 is tracked, while 1000 replaced by 1000 is not.
                previousDateMillis = retrieveDateMillis
                retrieveDateMillis = deliveryDate
                dateMessage = deliveryTime
                // Saves the current window id to the cache, using "" when no window is current.
                fetchDeliveryWindows(deliveryWindowState)
                if (previousDateMillis != retrieveDateMillis) {
                    trackDeliveryWindowsLoaded(orderInfo, deliveryWindowState)
                }
                updateDeliveryWindowState(deliveryWindowState)
            }
        }
    }

    fun initializePaymentMethodFlow() = viewModelScope.launch {
        // The collection runs until viewModelScope is cancelled, and each emission replaces the
        // selected method and the points to pay with. Calling this twice starts two collectors.
        payWithPointsUseCase.getPaymentMethodCombined(vendorId).collect { (paymentMethod, payWithPoints) ->
            reduceState {
                // listOfNotNull turns a null method into an empty list. The card is built with its
                // second argument set to false, and the points to redeem are replaced by the
                // emitted value, which may be null.
                copy(
                    paymentMethodCard = PaymentMethodCardVO(listOfNotNull(paymentMethod), false),
                    pointsToRedeem = payWithPoints
                )
            }
        }
    }

    fun updatePayWithPointsSummary(payWithPoints: PointsSummary) {
        // The amount is null when the order has no pay-with-points data, and the summary is saved
        // anyway.
        val amount = payWithPoints.payWithPoints?.availablePoints
        paymentMethodUseCase.savePayWithPointsSummary(
            PayWithPointsSummary(amount)
        )
    }

    /**
     * Without a loaded order, free goods are hidden. Completed wins when the order has only
     * optional free goods and some were picked, or when free goods are maxed: maxedFreeGoods true
     * is enough even with none selected.
     */
    fun updateFreeGoodState() {
        val orderInfoState = currentState.orderState
        if (orderInfoState !is OrderState.LoadedState) {
            reduceState { copy(freeGoodState = FreeGoodsState.Hidden) }
            return
        }
        val orderInfo = orderInfoState.orderInfo
        val freeGoodState: FreeGoodsState = when {
            (orderInfo.onlyOptionalFreeGoods && orderInfo.anyFreeGoodsSelected) || orderInfo.maxedFreeGoods -> {
                // The shown event is tracked every time this method reaches the Completed branch,
                // including repeat calls on the same order.
                trackFreeGoodsShown(orderInfo.freeGoods, orderInfo.cartId)
                FreeGoodsState.Completed(orderInfo)
            }
            // Visible applies when free goods exist but the Completed conditions are not met.
            // Otherwise they are hidden.
            orderInfo.freeGoods.isNotEmpty() -> FreeGoodsState.Visible(orderInfo)
            else -> FreeGoodsState.Hidden
        }
        reduceState { copy(freeGoodState = freeGoodState) }
    }

    /**
     * Update Pick up information in the delivery windows state
     * and fetch pricing again with the current coupon code
     */
    fun updatePickupInfo(pickupInfo: PickupInfo?) = viewModelScope.launch {
        val deliveryWindowsState = currentState.deliveryWindowsState
        // The pickup info is set directly on the existing window state object and then stored
        // again.
        deliveryWindowsState.pickupState.pickupInfo = pickupInfo
        updateDeliveryWindowState(deliveryWindowsState)
        val orderInfoState = currentState.orderState as? OrderState.LoadedState
        val couponCode = orderInfoState?.orderInfo?.couponItem?.couponCode ?: ""
        // Goes through intent so that repricing sets Loading and maps the job outcome through
        // onError, like a coupon action from the UI. The current coupon is kept, or "" when
        // pricing has not loaded.
        intent(ViewAction.FetchPricingData(couponCode))
    }

    fun updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) = viewModelScope.launch {
        // Calls the extension function imported under the alias saveMemoryAndGoToFintech, inside
        // this view model's coroutine.
        saveMemoryAndGoToFintech(orderInfo)
    }

    /**
     * Lets helpers outside this class send a ViewEffect through the same channel as the view
     * model.
     */
    fun runAction(action: () -> ViewEffect) = setEffect(action)

    fun updatePaymentResult(pairPaymentResultButton: Pair<PaymentResult, Boolean>, hasEmpties: Boolean) =
        viewModelScope.launch {
            val (paymentResult, isButtonEnabled) = pairPaymentResultButton
            // The payment result, the button flag and hasEmpties are stored before
            // UpdatePaymentResultAction runs, so the action sees them in state. It receives this
            // view model so it can call back into it.
            reduceState {
                copy(
                    paymentResult = paymentResult,
                    isPaymentButtonEnabled = isButtonEnabled,
                    hasEmpties = hasEmpties
                )
            }
            UpdatePaymentResultAction(pairPaymentResultButton, this@CheckoutContentHexaDsmViewModel, hasEmpties).run()
        }

    /**
     * Combines the account's PO settings and flags with the PO number and date last saved in the
     * cache.
     */
    fun updatePoNumberState(poNumberSettings: AccountCommons, featureFlags: FeatureFlags) {
        reduceState {
            copy(poNumber = PoNumberViewData(poNumberSettings, featureFlags, getPoNumber(), getPoDate()))
        }
    }

    suspend fun onOrderCompleted(
        orderSubmitted: OrderSubmitted,
        configurationState: AccountState.Success,
        orderInfo: OrderInfo,
        deliveryWindowState: DeliveryWindowsState.Loaded?,
        accountId: String,
        isPayWithPointsAvailable: Boolean?
    ) {
        // The order is filled first, so the completed event tracks the client-side values. The
        // vendor items refresh comes last, with the product id of every product in the order.
        fillOrderSubmitted(orderSubmitted, configurationState, orderInfo)
        trackOrderCompleted(
            OrderCompletedTrackingAttributes(
                orderSubmitted,
                orderInfo,
                deliveryWindowState?.hasAlternativeWindow,
                accountId,
                deliveryWindowState?.retrieveDateText,
                isPayWithPointsAvailable,
                currentState.pointsToRedeem?.toDouble()
            )
        )
        configurationUseCase.refreshVendorItems(vendorId, orderInfo.products.map { it.productId })
    }

    fun updatePromoCodeStatus(couponItem: CouponItem?) {
        // Sent as an effect on every pricing update, even when the coupon item is null.
        setEffect { ViewEffect.UpdatePromoCodeStatus(couponItem) }
    }

    fun updatePromoCodeViewData(showPromoCode: Boolean) {
        reduceState { copy(showPromoCode = showPromoCode) }
    }

    fun updateRewardsViewData(rewardsViewData: RewardsViewData?) {
        rewardsViewData?.let {
            // Rewards are shown only when the user is enrolled and provideTheRightList is not
            // empty. Every other case clears them to null.
            if (it.userEnrolled && it.provideTheRightList().isNotEmpty()) {
                reduceState { copy(rewardsViewData = it) }
            } else {
                reduceState { copy(rewardsViewData = null) }
            }
            // The explicit Unit makes the let block yield a non-null value, so the fallback branch
            // runs only when rewardsViewData itself is null.
            Unit
        } ?: run {
            reduceState { copy(rewardsViewData = null) }
        }
    }

    fun initializePaymentMethodState(orderInfo: OrderInfo) {
        val usesPayWithPoints = orderInfo.summary.hasOnlyRedemption
        // With selection disabled, the card is cleared. An order paid with points alone shows a
        // single card with the points method. Otherwise the card keeps the methods chosen.
        if (isPaymentMethodRequired()) {
            // The points-only card is built with its second argument true. The normal card keeps
            // the methods already selected, or an empty list, with that argument false.
            if (usesPayWithPoints) {
                reduceState {
                    copy(
                        paymentMethodCard = PaymentMethodCardVO(listOf(paymentMethodUseCase.createRewardsPointsMethod()), true)
                    )
                }
            } else {
                reduceState {
                    copy(paymentMethodCard = PaymentMethodCardVO(paymentMethodCard?.paymentMethodsSelected.orEmpty(), false))
                }
            }
        } else {
            reduceState { copy(paymentMethodCard = null) }
        }
    }

    /**
     * The base class uses this as the first state; every field takes its default value.
     */
    override fun createInitialState(): CheckoutViewState {
        return CheckoutViewState()
    }

    /**
     * Collects state until viewModelScope is cancelled. Every emitted state recomputes the submit
     * button, which is derived only from other fields and the cache, so the button follows every
     * change.
     */
    protected fun initializeStateCollect(): Job {
        return viewModelScope.launch {
            state.collect { updateSubmitOrderButtonState() }
        }
    }

    /**
     * Actualiza el estado de la pantalla.
     */
    private fun updateSubClientState(loadedState: OrderState.LoadedState) {
        // The sub client flag counts only after configuration has loaded. In every other account
        // state it is false.
        val subClientStatus = when (val accountState = currentState.accountState) {
            is AccountState.Success ->
                accountState.featureFlags.shouldShowSubClients
            else -> {
                false
            }
        }
        // When any sub client is picked, the selected list is shown. Otherwise the select button
        // is shown.
        val viewObj = if (loadedState.orderInfo.anySubClientSelected) {
            OrderSummaryEvent.ShowSubClients(loadedState.orderInfo)
        } else {
            OrderSummaryEvent.ButtonSelect(loadedState.orderInfo)
        }
        // Both the account flag and the order's subClientParams.enabled must be true. Missing
        // params count as false.
        val showSubClient = subClientStatus && (loadedState.orderInfo.subClientParams?.enabled ?: false)
        val subClientVO = SubClientVO(viewObj, showSubClient)
        reduceState { copy(subClient = subClientVO) }
    }

    private fun insertDeliveryWindowsInfo(state: DeliveryWindowsState, info: OrderInfo) {
        // Pickup selector data applies to every state type. The date fields below apply only to
        // Loaded states.
        insertPickupSelectorInfo(state, info)
        if (state is DeliveryWindowsState.Loaded) {
            val interestMessage = info.deliveryDateMessage
            // Missing minimum order info gives no allowed dates and a progress of 100, so no date
            // is preselected.
            val allowedDeliveryDates = info.minimumOrderInfo?.allowedDeliveryDates ?: emptyList()
            val achievementProgress = info.minimumOrderInfo?.achievementProgress ?: 100
            state.dateMessage = interestMessage
            state.dateLabels = allowedDeliveryDates
            state.maxDaysAhead = achievementProgress
            // For example, preselection on, progress 60 and dates [d1, d2]: d1 is parsed and saved
            // through saveDate. At 100 progress, or with no dates, nothing is saved.
            if (state.shouldPreSelectDeliveryDate && achievementProgress < 100 && allowedDeliveryDates.isNotEmpty()) {
                // -1 when the allowed date can't be parsed
                val allowedDateMillis = allowedDeliveryDates.firstOrNull()
                    ?.let { parseDateString(it) }
                    ?.timeInMillis ?: -1L
                state.saveDate.invoke(allowedDateMillis)
            }
        }
    }

    private fun updateSubmitOrderButtonState() {
        val orderInfo = (currentState.orderState as? OrderState.LoadedState)?.orderInfo
        val deliveryState = currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded
        val accountState = currentState.accountState as? AccountState.Success
        val rangeState = currentState.deliveryWindowsState as? DeliveryWindowsState.Range
        // The date check accepts dt3p vendors, a chosen or cached date, or a cached pickup date,
        // depending on the flags.
        val deliveryDateSatisfied = isDeliveryDateSatisfied(accountState, deliveryState)
        val rangeSatisfied = rangeState != null
        val pickupInfoState =
            currentState.deliveryWindowsState.pickupState.pickupInfo?.isEmpty() == false
        val paymentMethodSelected = isPaymentMethodSatisfied()
        val areTermsSatisfied = isTermsSatisfied()
        // An order that has not loaded counts as having error messages, so the button cannot leave
        // Idle.
        val isErrorMessageEmpty = orderInfo?.isEmptyErrorMessages() ?: false
        val selectedPaymentMethod = payWithPointsUseCase.selectPaymentMethod(
            currentState.paymentMethodCard?.paymentMethodsSelected
        )
        val selectedPaymentHasExternalIntegration =
            selectedPaymentMethod?.metadata?.bees?.hasExternalIntegration
        val mustHaveOrderCreated =
            selectedPaymentMethod?.metadata?.bees?.mustHaveOrderCreated
        // Any one of a satisfied date, a Range state or a pickup is enough for this part.
        val isPaymentDateOrPickupOk = ((deliveryDateSatisfied || rangeSatisfied) || pickupInfoState)
        // Elvis binds tighter than &&, so this fails only when sub clients are required and none
        // is selected. For example, required true with nothing picked gives false, while required
        // null counts as not required.
        val areSubClientsOk =
            (orderInfo?.subClientParams?.rules?.required ?: false &&
                orderInfo?.anySubClientSelected != true).not()

        val payment =
            (isPaymentDateOrPickupOk && paymentMethodSelected && areTermsSatisfied && isErrorMessageEmpty)
        // ActiveState needs every check to pass, plus a method with external integration or
        // mustHaveOrderCreated. If every check passes without either of those, the result is
        // ErrorState. Anything else is IdleState.
        val groupState = if (payment && (selectedPaymentHasExternalIntegration == true || mustHaveOrderCreated == true) &&
            areSubClientsOk
        ) {
            SealedState.ActiveState
        } else {
            if (payment && areSubClientsOk) {
                SealedState.ErrorState
            } else {
                SealedState.IdleState
            }
        }
        reduceState { copy(submitOrderButtonState = groupState) }
    }

    private fun insertPickupSelectorInfo(state: DeliveryWindowsState, info: OrderInfo) {
        // The selector choice is copied from lastChoice, so a rebuilt state shows the choice the
        // user last made.
        state.choice = currentState.lastChoice
        state.pickupState.apply {
            pickupAllowed = info.pickupAllowed
            // The cached pickup info is used, or an empty PickupInfo when nothing is cached.
            pickupInfo = getPickupInfo() ?: PickupInfo()
        }
    }

    /**
     * Actualiza el estado de los terminos de venta.
     */
    private fun updateTermsOfSalesState(termsOfSale: TermsOfSales) {
        // Combines the configured terms with the acceptance value last saved in the cache.
        reduceState {
            copy(termsOfSalesViewData = TermsOfSalesViewData(termsOfSale, getTermsOfSales()))
        }
    }

    private fun lastChoiceDelivery() {
        // Pickup is cleared in the cache and in the state object before lastChoice changes, so the
        // button check no longer counts the pickup.
        configurationUseCase.savePickupInfo(null)
        val data = currentState.deliveryWindowsState

        data.choice = PickupOrDeliverySelector.Companion.Choice.DELIVERY
        data.pickupState.pickupInfo = null
        updateDeliveryWindowState(data)

        reduceState { copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.DELIVERY) }
    }

    private fun lastChoicePickup(loadedState: OrderState.LoadedState) {
        // The loaded order's delivery date and window id are cleared directly on the object. The
        // cached window is reset to -1 and "", so isDeliveryDateSatisfied no longer sees a date.
        loadedState.orderInfo.deliveryDate = ""
        loadedState.orderInfo.deliveryWindowId = null
        configurationUseCase.saveDeliveryWindow(-1L, "")
        reduceState { copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.PICKUP) }
    }

    private fun saveOrderTotal(orderSummary: OrderSummary?) {
        // A missing summary or total is saved as zero.
        paymentMethodUseCase.saveTotalOrder(orderSummary?.total ?: BigDecimal.ZERO)
    }

    private fun updateVendorViewData(vending: Vendor2) {
        reduceState { copy(vendor = vending) }
    }

    private fun updateToolbarViewData(toolbarTitle: String) {
        reduceState { copy(toolbarTitle = toolbarTitle) }
    }

    private fun navigatePaymentSelection() {
        // The account id is "" when configuration has not loaded, and the effect is still sent.
        val accountId = (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId.orEmpty()
        setEffect { ViewEffect.NavigateToPaymentSelection(accountId, vendorId, cartId) }
    }

    /**
     * Processa a intenção do usuário na tela.
     */
    override fun intent(intent: ViewAction) {
        when (intent) {
            ViewAction.ClearSegment -> {
                // ClearSegment restarts the delivery and pricing chain from the loading mode.
                startScreen()
            }
            ViewAction.Dismiss -> {
                restoreScreen()
            }

            is ViewAction.UpdateOrderInfo -> updateOrderInfoState(intent.orderInfo)
            is ViewAction.UpdateConfirmWithoutDeliveryDate -> updateConfirmProceedToCheckoutWithoutDate(intent.confirm)
            is ViewAction.UpdatePickupInfo -> updatePickupInfo(intent.pickupInfo)
            // ConfirmDelivery only recomputes the free goods state from the order already loaded.
            ViewAction.ConfirmDelivery -> updateFreeGoodState()
            is ViewAction.UpdatePaymentResult -> updatePaymentResult(intent.pairPaymentResultButton, intent.hasEmpties)
            is ViewAction.SavePONumber -> handleConfigurationUpdate(intent)
            is ViewAction.ClearPreviousSelection -> selectPickupOrDelivery(intent.choice)
            is ViewAction.NavigateToDeliveryDate -> chooseDeliveryDateNavigation(intent.deliveryWindowsState)
            // Submit opens the pickup screen with the cached pickup date.
            ViewAction.Submit -> pickupNavigation()
            is ViewAction.SubClientButtonClick -> selectSubClient(intent.buttonLabel)

            is ViewAction.SegmentLinkClicked -> trackDeliveryOption(
                intent.linkLabel,
                intent.linkName,
                "checkout_page"
            )
            is ViewAction.SegmentButtonClicked -> {
                trackPaymentSuccess(
                    intent.buttonName, intent.buttonLabel, "checkout_page",
                    "cart_page"
                )
            }
            // Cancel opens PO details, and Back opens payment selection.
            ViewAction.Cancel -> navigatePoDetails()
            ViewAction.Back -> navigatePaymentSelection()
            is ViewAction.FetchPricingData -> {
                // Loading is set before repricing. onError then turns the job result into Success
                // or Error, but keeps an Error that fetchPricing already set.
                updateCheckoutViewResourceState(Mode.Loading)
                // The completion handler gets the throwable, or null on success, and passes it to
                // onError.
                fetchPricing(intent.couponCode).invokeOnCompletion { onError(it) }
            }

            is ViewAction.UpdateTermsOfSales -> {
                // The acceptance is saved before the terms view data is rebuilt, because that
                // rebuild reads the cache.
                applyFlag(intent.selected)
                (currentState.accountState as? AccountState.Success)?.let { updateTermsOfSalesState(it.featureFlags.termsOfSales) }
                updateSubmitOrderButtonState()
            }
            is ViewAction.CheckPickupAndSubmit -> checkPickupAndSubmit(intent.hasEmpties)

            // Retry only records a checkout step event.
            ViewAction.Retry -> trackCheckoutStep(cartId, vendorId)
            is ViewAction.FreeGoodsButtonClicked -> selectFreeGoods(intent.buttonLabel)
            is ViewAction.SaveDeliveryInstructions -> {
                // The typed text goes to the fetchCart overload with a parameter, which saves it
                // as delivery instructions in the cache.
                fetchCart(intent.currentText)
                trackDeliveryInstructions(intent.sendSegment, intent.currentText)
            }
            is ViewAction.SegmentCheckboxInteraction -> trackFlag(intent.isChecked, intent.label)
            is ViewAction.ValidateAndSubmitOrder -> checkout(intent.hasEmpties)
            is ViewAction.NavigateToAccount -> setupMessageNavigators(intent.message)
            is ViewAction.ClearPoNumber -> trackPaymentFailure(
                "cart_page", "cart_page",
                "checkout_page", "header"
            )
        }
    }

    /**
     * Each tracking override forwards to segmentUseCase, the same object the class delegates to.
     */
    override fun trackPaymentSuccess(buttonName: String, buttonLabel: String, screenName: String, referrer: String) {
        segmentUseCase.trackPaymentSuccess(buttonName, buttonLabel, screenName, referrer)
    }

    override fun trackDeliveryWindowsUpdate(
        pricingStateValue: OrderState,
        deliveryWindowStateValue: DeliveryWindowsState
    ) {
        segmentUseCase.trackDeliveryWindowsUpdate(pricingStateValue, deliveryWindowStateValue)
    }

    override fun trackPageView(vendorId: String?) {
        segmentUseCase.trackPageView(vendorId)
    }

    override fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {
        segmentUseCase.trackDeliveryOption(linkLabel, linkName, screenName)
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        segmentUseCase.trackFreeGoodsShown(freeGoods, cartId)
    }

    override fun trackPaymentFailure(
        errorSource: String,
        cartId: String,
        errorCode: String,
        errorMessage: String
    ) {
        segmentUseCase.trackPaymentFailure(errorSource, cartId, errorCode, errorMessage)
    }

    fun validFreeGood(orderInfo: OrderInfo): Boolean {
        // The order passes when free goods are maxed or all optional. Otherwise the free good
        // error is sent and false stops checkout before the PO checks.
        val maxedFreeGoods = orderInfo.maxedFreeGoods || orderInfo.onlyOptionalFreeGoods
        if (maxedFreeGoods.not()) setEffect { ViewEffect.OrderSubmitErrorFreeGood(orderInfo) }
        return maxedFreeGoods
    }

    fun navigatePoDetails() {
        // Without loaded configuration no effect is sent. With it, a missing hasPoNumberRequired
        // value counts as false.
        val hasPoNumberRequired =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.hasPoNumberRequired
                ?: false
        (currentState.accountState as? AccountState.Success)?.featureFlags?.let { flags ->
            setEffect {
                ViewEffect.NavigateToPoDetails(
                    vendorId = vendorId,
                    hasPoNumberRequired = hasPoNumberRequired,
                    featureFlags = flags
                )
            }
        }
    }

    fun validPONumber(
        flags: FeatureFlags,
        account: AccountCommons,
        poNumber: String,
        poDate: Long
    ): Boolean {
        with(flags.poNumberFlags) {
            // Returns true with no effect when PO numbers are disabled or not required for the
            // account.
            if (!enabled || enabled && !account.hasPoNumberRequired) return true

            val poNumberMissing = poNumber.isEmpty()
            // A poDate of -1 counts as missing only when the PO date flag is on.
            val poDateMissing = poDate == -1L && flags.poDateEnabled

            // Once past the first check, the PO effect is sent on every call with both missing
            // flags, even when both are false.
            setEffect { ViewEffect.OrderSubmitErrorPoNumber(poNumberMissing, poDateMissing, poNumber, flags) }

            // A missing date is checked before a missing number. For example, number "" with date
            // -1 and the date flag on tracks "PO date required" and returns false.
            if (poDateMissing) {
                trackCheckoutAction("PO date required", vendorId)
                return false
            } else if (poNumberMissing) {
                trackCheckoutAction("PO number required", vendorId)
                return false
            }
            return true
        }
    }

    override fun segmentDeliveryDateSelected(
        orderInfo: OrderInfo,
        deliveryDate: String,
        selectedDate: Long,
        dateAvailability: Pair<Boolean, Boolean>,
        deliveryDateSelection: DeliverySelection?,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig?,
        deliverySelectionConfig: DeliverySelectionConfig?
    ) {
        segmentUseCase.segmentDeliveryDateSelected(
            orderInfo,
            deliveryDate,
            selectedDate,
            dateAvailability,
            deliveryDateSelection,
            deliveryDateCalendarConfig,
            deliverySelectionConfig
        )
    }

    fun pickupNavigation() {
        val accountId =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId ?: ""
        setEffect {
            // The pickup date comes from the cache, not from the state, so it reflects the last
            // save.
            ViewEffect.NavigateToPickup(
                vendorId = vendorId,
                accountId = accountId,
                cartId = cartId,
                pickupDate = getPickupInfo()?.pickupDate
            )
        }
    }

    fun checkout(hasEmpties: Boolean) {
        val orderState = currentState.orderState
        val accountState = currentState.accountState
        val deliveryWindowsState = currentState.deliveryWindowsState
        // Does nothing unless both pricing and configuration have loaded.
        if (orderState is OrderState.LoadedState && accountState is AccountState.Success) {
            val orderInfo = orderState.orderInfo
            val flags = accountState.featureFlags
            val account = accountState.accountCommons
            val loadedWindows = deliveryWindowsState as? DeliveryWindowsState.Loaded
            val poNumber = getPoNumber()
            val poDate = getPoDate()
            val deliveryInstructions = getDeliveryInstructions()
            val deliveryWindowId = loadedWindows?.getCurrentWindowId()

            // Free goods are checked before the PO number, so a free good error returns before any
            // PO effect is sent.
            if (!validFreeGood(orderInfo)) return
            if (!validPONumber(flags, account, poNumber, poDate)) return

            // The PO date is written only when the flag is on and a date exists. For example, a
            // set date becomes a yyyy-MM-dd string on the order.
            if (flags.poDateEnabled && poDate != -1L) {
                orderInfo.poDate = poDate.formatTimestamp("yyyy-MM-dd")
            }
            if (flags.emptiesType == EmptiesType.CHECKBOX) {
                orderInfo.hasEmpties = hasEmpties
            }
            // The window id, PO number and note overwrite the order's values on every checkout.
            // The window id is null unless the windows are Loaded.
            orderInfo.deliveryWindowId = deliveryWindowId
            orderInfo.poNumber = poNumber
            orderInfo.note = deliveryInstructions

            val paymentMethod =
                payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCard?.paymentMethodsSelected)
            // Missing payment metadata counts as false, which routes the order to submitOrder.
            val hasExternalIntegration = paymentMethod?.metadata?.bees?.hasExternalIntegration ?: false
            val mustHaveOrderCreated = paymentMethod?.metadata?.bees?.mustHaveOrderCreated ?: false

            // External payment integrations are paid before the order is created, unless the method requires the order first
            if (flags.shouldShowPaymentMethod && !orderInfo.hasBeenPaid && hasExternalIntegration && !mustHaveOrderCreated) {
                // For example, with payment methods shown, an unpaid order and a method with
                // external integration but not mustHaveOrderCreated, the payment memory is saved
                // and the external payment opens. If mustHaveOrderCreated is true, or the order is
                // already paid, the order is posted instead.
                updatePaymentMemoryAndGoToFintechPayment(orderInfo)
            } else {
                submitOrder(orderInfo)
            }
        }
    }

    override fun trackCheckoutEvent(deliveryInstructions: String, cartId: String, vendorId: String) {
        segmentUseCase.trackCheckoutEvent(deliveryInstructions, cartId, vendorId)
    }

    /**
     * Returns the order's delivery type with its date message, for example ("RANGE", message). An
     * empty type gives two empty strings.
     */
    fun getDeliveryTypeInfo(orderInfo: OrderInfo) = if (orderInfo.deliveryType.isNotEmpty()) {
        Pair(orderInfo.deliveryType, orderInfo.deliveryDateMessage)
    } else {
        Pair("", "")
    }

    fun isDeliveryDateSatisfied(
        configurationStateSuccess: AccountState.Success?,
        deliveryWindowStateLoaded: DeliveryWindowsState.Loaded?
    ): Boolean {
        // dt3p vendors always pass the date check.
        if (configurationStateSuccess?.featureFlags?.dt3pVendorIds?.contains(
                vendorId
            ) == true
        ) return true

        return if (configurationStateSuccess?.featureFlags?.submitOrderWithoutDeliveryDate == true) {
            // When submitting without a date is allowed, any one of a confirmed choice, a cached
            // date other than -1 or a cached pickup date is enough.
            deliveryWindowStateLoaded?.dateChosen == true || getDeliveryDate() != -1L || !getPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty()
        } else {
            // Otherwise the windows must not be empty, and either a date or a pickup date must be
            // cached. For example, empty windows with a cached date give false.
            deliveryWindowStateLoaded?.deliveryWindows?.isNotEmpty() == true &&
                    (getDeliveryDate() != -1L || !getPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty())
        }
    }

    override fun trackCheckoutAction(name: String, vendorId: String) {
        segmentUseCase.trackCheckoutAction(name, vendorId)
    }

    fun setDefaultSubClient(orderInfo: OrderInfo) {
        if (!orderInfo.anySubClientSelected && orderInfo.subClientParams?.enabled == true) {
            // An order with sub clients enabled but none chosen gets a fixed default SubClient
            // before posting.
            orderInfo.subClient = SubClient("false", "[]")
        }
    }

    fun isPaymentMethodSatisfied(): Boolean {
        val isDt3pVendor =
            (currentState.accountState as? AccountState.Success)?.featureFlags?.dt3pVendorIds?.contains(vendorId)
                ?: false
        val shouldShowPaymentMethod =
            (currentState.accountState as? AccountState.Success)?.featureFlags?.shouldShowPaymentMethod ?: false
        val orderInfo = (currentState.orderState as? OrderState.LoadedState)?.orderInfo

        // A payment method is required only when payment is shown, the vendor is not dt3p and the
        // order is not paid with points alone; a missing order counts as not.
        if (shouldShowPaymentMethod && !isDt3pVendor && orderInfo?.summary?.hasOnlyRedemption != true) {
            // The card must hold at least one selected method. A null card fails.
            return currentState.paymentMethodCard?.paymentMethodsSelected?.isNotEmpty() == true
        }
        return true
    }

    override fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {
        segmentUseCase.trackOrderCompleted(orderCompletedTrackingAttributes)
    }

    fun updateSubClient(loadedState: OrderState.LoadedState) {
        if (
            loadedState.orderInfo.anySubClientSelected.not() &&
            loadedState.orderInfo.subClientParams?.enabled == true
        ) {
            // The sub client and selected item are taken from the order currently in state, so a
            // reprice keeps the user's earlier choice. A SubClient with empty type and filter is
            // used when there is no earlier order.
            val state =
                currentState.orderState as? OrderState.LoadedState
            loadedState.orderInfo.subClient = state?.orderInfo?.subClient ?: SubClient(
                type = "",
                filter = ""
            )
            loadedState.orderInfo.subClientItemSelected =
                state?.orderInfo?.subClientItemSelected
        }
        // The sub client view data is rebuilt in every case, whether or not values were carried
        // over.
        updateSubClientState(loadedState)
    }

    fun isTermsSatisfied() =
        if (currentState.termsOfSalesViewData?.termsOfSales?.enabled == true) {
            getTermsOfSales()
        } else {
            true
        }

    override fun trackToggle(bool: Boolean, pocId: String, country: String) {
        segmentUseCase.trackToggle(bool, pocId, country)
    }

    fun restoreScreen() = viewModelScope.launch {
        // Callbacks are rebound on the current delivery window state, and the terms view data is
        // rebuilt from the cache when terms are configured.
        bindPickupData(currentState.deliveryWindowsState)
        currentState.termsOfSalesViewData?.termsOfSales?.let { updateTermsOfSalesState(it) }
    }

    fun fetchConfiguration(timestamp: Long) {
        // Saves the picked timestamp through saveDeliveryWindow. Loaded states call this from
        // their save callback.
        configurationUseCase.saveDeliveryWindow(timestamp)
    }

    override fun trackOrderDetails(
        screenName: String,
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        accountId: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>
    ) {
        segmentUseCase.trackOrderDetails(
            screenName,
            orderInfo,
            previousDeliveryDate,
            deliveryDate,
            accountId,
            deliveryType,
            dateAvailability
        )
    }

    fun fetchCart(cartId: String) {
        // Saves the given text as delivery instructions, even though the parameter is named
        // cartId.
        configurationUseCase.saveDeliveryInstructions(cartId)
    }

    override fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?
    ) {
        segmentUseCase.trackPaymentMethodChanged(
            orderInfo,
            paymentMethod,
            previousPaymentMethod,
            isPayWithPointsAvailable,
            payWithPointsMonetaryValue,
            pointsRedeemedPayWithPoints
        )
    }

    fun fetchVendor(vendorId: String) {
        // Saves the given string as the delivery range. updateDeliveryWindowFromOrder passes the
        // order's date message here.
        configurationUseCase.saveDeliveryRange(vendorId)
    }

    fun fetchDeliveryWindows(state: DeliveryWindowsState.Loaded) {
        // Saves the current window id, using "" when the state has none.
        configurationUseCase.saveDeliveryWindow(deliveryWindowId = state.getCurrentWindowId() ?: "")
    }

    override fun trackFlag(bool: Boolean, checkboxLabel: String) {
        segmentUseCase.trackFlag(bool, checkboxLabel)
    }

    fun handleConfigurationUpdate(action: ViewAction.SavePONumber) {
        // The PO date may be null. The view data is rebuilt only when configuration has loaded,
        // and the save to the cache happens either way.
        configurationUseCase.savePurchaseOrder(action.number, action.poDate)
        (currentState.accountState as? AccountState.Success)?.apply {
            updatePoNumberState(accountCommons, featureFlags)
        }
    }

    fun lockScreen() {
        // The guard means the state is reduced only when the flag actually changes, so repeated
        // lockScreen calls leave the state as it is.
        if (currentState.showCheckoutLoading.not()) {
            reduceState {
                copy(showCheckoutLoading = true)
            }
        }
    }

    fun unlockScreen() {
        // Changes the state only when the screen is locked, mirroring lockScreen.
        if (currentState.showCheckoutLoading) {
            reduceState {
                copy(showCheckoutLoading = false)
            }
        }
    }

    /**
     * Dismiss goes out as an effect, so it leaves the view state unchanged.
     */
    fun dismissAlcoholPrompt() {
        setEffect { ViewEffect.Dismiss }
    }

    fun isScreenLocked(): Boolean = currentState.showCheckoutLoading

    fun mandatoryError(): Boolean = currentState.isErrorOnNoteState

    fun orderNoteCharacters(): Int = currentState.orderNoteCharacters

    /**
     * One-off events consumed by the view for navigation, dialogs and errors. They are sent
     * through setEffect and are not part of the saved state.
     */
    sealed class ViewEffect : BaseMviViewModel.MviEffect {
        object Dismiss : ViewEffect()
        data class NavigateToPaymentSelection(
            val accountId: String,
            val vendorId: String,
            val cartId: String
        ) : ViewEffect()

        data class NavigateToPoDetails(
            val vendorId: String,
            val hasPoNumberRequired: Boolean,
            val featureFlags: FeatureFlags
        ) : ViewEffect()

        data class NavigateToPickup(
            val cartId: String,
            val accountId: String,
            val vendorId: String,
            val pickupDate: PickupDate?
        ) : ViewEffect()

        /** The delivery windows offered, when the checkout may go on without a date. */
        object NavigateToDeliveryWindows : ViewEffect()

        data class NavigateToDeliveryDateList(val deliverySelectionConfig: DeliverySelectionConfig) :
            ViewEffect()

        data class NavigateToDeliveryDateCalendar(val deliveryDateCalendarConfig: DeliveryDateCalendarConfig) :
            ViewEffect()

        data class NavigateToAccount(val navigateEnum: AccountNavigateEnum) : ViewEffect()

        data class ShowPaymentResultError(
            val errorMessage: String,
            val shouldShowButton: Boolean,
            val scrollSpeed: Long
        ) : ViewEffect()

        data class UpdatePromoCodeStatus(val couponItem: CouponItem?) : ViewEffect()
        data class ShowPickupWarningModal(val message: CheckoutMessage) : ViewEffect()
        /**
         * type is a var that defaults to GENERIC, so a receiver can change it after creation.
         */
        data class OrderSubmitError(
            val errorMessage: String? = null,
            val title: String = "",
            val module: String = "",
            var type: TypeErrorStates = TypeErrorStates.GENERIC
        ) : ViewEffect()

        data class OrderSubmitErrorFreeGood(val orderInfo: OrderInfo) : ViewEffect()
        data class OrderSubmitErrorPoNumber(
            val showPoNumberRequired: Boolean,
            val showPoDateRequired: Boolean,
            val poNumber: String,
            val featureFlags: FeatureFlags?
        ) : ViewEffect()

        data class OrderSubmitSuccess(val orderSubmitted: OrderSubmitted) : ViewEffect()
        data class OrderSubmitGoToFintech(val orderInfo: OrderInfo) : ViewEffect()
    }

    
    /**
     * Every input the view can send. intent maps each one to a single handler.
     */
    sealed class ViewAction {
        object Back : ViewAction()
        object Cancel : ViewAction()
        object Dismiss : ViewAction()
        object Retry : ViewAction()
        object ClearPoNumber : ViewAction()
        object ClearSegment : ViewAction()
        object Submit : ViewAction()
        object ConfirmDelivery : ViewAction()
        data class FetchPricingData(val couponCode: String = ""): ViewAction()
        data class NavigateToAccount(val message: CheckoutMessage): ViewAction()
        data class ValidateAndSubmitOrder(val hasEmpties: Boolean) : ViewAction()
        data class CheckPickupAndSubmit(val hasEmpties: Boolean) : ViewAction()
        data class FreeGoodsButtonClicked(val buttonLabel: String) : ViewAction()
        data class ClearPreviousSelection(val choice: PickupOrDeliverySelector.Companion.Choice): ViewAction()
        data class NavigateToDeliveryDate(val deliveryWindowsState: DeliveryWindowsState.Loaded) : ViewAction()
        data class SubClientButtonClick(val buttonLabel: String) : ViewAction()
        data class SaveDeliveryInstructions(val currentText: String, val sendSegment: Boolean) : ViewAction()
        /**
         * poDate is optional and is passed to savePurchaseOrder as it is.
         */
        data class SavePONumber(val number: String, val poDate: Long? = null) : ViewAction()
        data class SegmentButtonClicked(val buttonName: String, val buttonLabel: String) : ViewAction()
        data class SegmentCheckboxInteraction(val isChecked: Boolean, val label: String) : ViewAction()
        data class SegmentLinkClicked(val linkLabel: String, val linkName: String) : ViewAction()
        data class UpdatePaymentResult(val pairPaymentResultButton: Pair<PaymentResult, Boolean>, val hasEmpties: Boolean) : ViewAction()
        data class UpdateConfirmWithoutDeliveryDate(val confirm: Boolean) : ViewAction()
        data class UpdateOrderInfo(val orderInfo: OrderInfo) : ViewAction()
        /**
         * pickupInfo is non-null here, while updatePickupInfo itself also accepts null.
         */
        data class UpdatePickupInfo(val pickupInfo: PickupInfo) : ViewAction()
        data class UpdateTermsOfSales(val selected: Boolean) : ViewAction()
    }

    /**
     * The default values form the first state: the account and the screen mode start as Loading,
     * pricing starts idle and the checkout button idle. Being a data class, two states with equal
     * fields compare equal.
     */
    data class CheckoutViewState(
        val orderState: OrderState = OrderState.IdleState,
        val accountState: AccountState = AccountState.Loading,
        val lastChoice: PickupOrDeliverySelector.Companion.Choice? = null,
        val toolbarTitle: String = "",
        val messages: List<CheckoutMessage> = emptyList(),
        val vendor: Vendor2? = null,
        val deliveryWindowsState: DeliveryWindowsState = DeliveryWindowsState.Initial,
        val paymentMethodCard: PaymentMethodCardVO? = null,
        val subClient: SubClientVO? = null,
        val poNumber: PoNumberViewData? = null,
        val freeGoodState: FreeGoodsState = FreeGoodsState.Hidden,
        val orderItems: OrderItemViewData? = null,
        val emptiesViewData: EmptiesViewData? = null,
        val rewardsViewData: RewardsViewData? = null,
        val showPromoCode: Boolean = false,
        val orderSummary: OrderSummaryVO? = null,
        val deliveryInstructions: DeliveryInstructionsViewData? = null,
        val emptiesType: EmptiesType = EmptiesType.NONE,
        val termsOfSalesViewData: TermsOfSalesViewData? = null,
        val submitOrderButtonState: SealedState = SealedState.IdleState,
        val mode: Mode = Mode.Loading,
        val pointsToRedeem: Int? = null,
        val paymentResult: PaymentResult? = null,
        val isPaymentButtonEnabled: Boolean = false,
        val hasEmpties: Boolean = false,
        val showCheckoutLoading: Boolean = false,
        val isErrorOnNoteState: Boolean = false,
        val orderNoteCharacters: Int = 0
    ) : BaseMviViewModel.MviState

    /**
     * The screen-wide mode. onError and fetchPricingStartScreen compare against Error to decide
     * which mode to store next.
     */
    sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    companion object
}
