package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryRangeInfo
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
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
import com.dranero.android.checkout.entity.Empties
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.checkout.entity.paymentmethod.PayWithPointsSummary
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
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
import com.dranero.android.checkout.viewmodel.state.ConfigurationState
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AccountCommons
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker7
import unnamed.CheckoutAccountModel
import unnamed.CheckoutAnalyticsTracker
import unnamed.CheckoutRepository2
import unnamed.CheckoutSummary
import unnamed.CheckoutTracker
import unnamed.DeliveryInstructionsViewData
import unnamed.EmptiesRepository
import unnamed.EmptiesUseCase
import unnamed.FreeGoodState
import unnamed.LocaleHolder
import unnamed.OrderAndDeliveryDateShortcutUseCase
import unnamed.OrderInfoState
import unnamed.OrderItem
import unnamed.OrderItemViewData
import unnamed.OrderState
import unnamed.OrderSummaryEvent
import unnamed.OrderSummaryViewDataMapper
import unnamed.PayWithPointsRepository
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase
import unnamed.PaymentMethodUseCase2
import unnamed.PoNumberSettings
import unnamed.PoNumberViewData
import unnamed.Result
import unnamed.SealedState
import unnamed.TermsOfSalesViewData
import unnamed.Vendor
import unnamed.formatTimestamp
import unnamed.toStartOfDay

internal class CheckoutContentHexaDsmViewModel(
    private val configurationUseCase: FetchConfigurationUseCase,
    private val deliveryWindowsUseCase: FetchDeliveryWindowUseCase,
    private val orderInfoUseCase: FetchOrderInfoUseCase,
    private val orderSubmitUseCase: CheckoutRepository2,
    private val orderSummaryUseCase: OrderSummaryViewDataMapper,
    private val emptiesUseCase: EmptiesRepository,
    private val segmentUseCase: AnalyticsTracker,
    private val paymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val payWithPointsUseCase: PaymentMethodSelector,
    private val cartId: String,
    private val vendorId: String,
    val delegate: AnalyticsTracker7,
    analyticsTracker: PaymentMethodUseCase2,
    private val orderAndDeliveryDateShortcutUseCase: OrderAndDeliveryDateShortcutUseCase,
    private val emptiesDataUseCase: EmptiesUseCase,
    private val checkoutTracker: CheckoutTracker,
    private val payWithPointsRepository: PayWithPointsRepository,
    checkoutAnalyticsTracker: CheckoutAnalyticsTracker,
) : BaseMviViewModel<ViewAction, CheckoutViewState, ViewEffect>(), AnalyticsTracker,
    PaymentMethodUseCase2 by analyticsTracker,
    CheckoutTracker by checkoutTracker,
    CheckoutAnalyticsTracker by checkoutAnalyticsTracker {

    init {
        initializePaymentMethodFlow()
        initializeStateCollect()
        updateCheckoutViewState(Mode.Loading)
        // Runs whenever the account job finishes, whether it succeeded, failed or was cancelled,
        // so the screen always leaves the initial loading step.
        loadAccountJob().invokeOnCompletion {
            startScreen()
        }
    }

    override fun trackPaymentOptionChanged(enabled: Boolean, pocId: String, country: String) {
        segmentUseCase.trackPaymentOptionChanged(enabled, pocId, country)
    }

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
     * Mutates the given object in place, so callers must pass the instance they go on to use.
     */
    private fun fillOrderSubmitted(orderSubmitted: OrderSubmitted, accountSuccess: AccountState.Success, orderInfoVO: OrderInfo) {
        orderSubmitted.partnerStore = accountSuccess.accountCommons.partnerStore
        // A zero or negative fee becomes an empty string rather than a formatted amount.
        orderSubmitted.deliveryFee = if (orderInfoVO.deliveryFee > 0) {
            LocaleHolder.formatCurrency(BigDecimal(orderInfoVO.deliveryFee))
        } else {
            ""
        }
        orderSubmitted.deliveryRange = getDeliveryRange()
        orderSubmitted.orderSubmittedFlags = accountSuccess.featureFlags.toOrderSubmittedFlags()
        orderSubmitted.pickupInfo = findPickupInfo()
    }

    /**
     * A null throwable means the work completed normally, so it maps to Success.
     */
    private fun onError(throwable: Throwable?) {
        if (throwable == null) {
            updateCheckoutViewState(Mode.Success)
        } else {
            updateCheckoutViewState(Mode.Error)
        }
    }

    /**
     * Wires the pickup callbacks so a selection is saved through the configuration use case and
     * each pickup change refreshes the submit button. The same instance is returned.
     */
    private fun bindPickupData(deliveryWindowsState: DeliveryWindowsState): DeliveryWindowsState {
        deliveryWindowsState.pickupState.setOnPickupInfoSelected(::updatePickupInfo)
        deliveryWindowsState.pickupState.setOnPickupStateChanged(::updateSubmitOrderButtonState)
        return deliveryWindowsState
    }

    // Only returns the pickup info when a pickup date has been chosen.
    private fun findPickupInfo(): PickupInfo? {
        val time = currentState.deliveryWindowsState.pickupState.pickupInfo?.pickupDate?.pickupDate
        // A missing or empty pickup date yields null even if other pickup info is set.
        return if (!time.isNullOrEmpty()) currentState.deliveryWindowsState.pickupState.pickupInfo else null
    }

    private fun checkPaymentMethodSelection(orderInfoVO: OrderInfo) {
        paymentMethodUseCase.validatePaymentMethods(
            currentState.paymentMethodCard?.paymentMethodsSelected,
            orderInfoVO.paymentMethodList,
            (currentState.accountState as? AccountState.Success)?.featureFlags,
            {
                // An empty code is passed when no coupon is applied.
                fetchPricing(orderInfoVO.couponItem?.couponCode ?: "")
            },
            { paymentMethodList ->
                reduceState { state ->
                    state.copy(
                        paymentMethodCard = state.paymentMethodCard?.copy(paymentMethodsSelected = paymentMethodList)
                    )
                }
            }
        )
    }

    private fun setupMessageNavigators(message: CheckoutMessage) {
        (currentState.accountState as? AccountState.Success)?.let { success ->
            val isError = message.isCreditDaysExceeded() || message.isCreditLimitExceeded()
            // The invoices page is chosen only when the account has this payment option and the
            // message is a credit-days or credit-limit error. No effect is sent before the account
            // is loaded.
            val accountNavigate = if (success.accountCommons.hasWellsFargoPayments && isError) {
                AccountNavigateEnum.InvoicesPage
            } else {
                AccountNavigateEnum.AccountPage
            }
            sendEffect {
                ViewEffect.NavigateToAccount(accountNavigate)
            }
        }
    }

    /**
     * Submission is blocked while the order carries any checkout message: the first one is shown
     * instead. Nothing happens if the order is not loaded or has no order info.
     */
    fun checkPickupAndSubmit(isFlagChecked: Boolean) {
        (currentState.orderState as? OrderState.LoadedState)?.let {
            it.orderInfo?.let {
                it.checkoutMessages.firstMessage()?.let { message ->
                    sendEffect { ViewEffect.ShowCheckoutMessage(message) }
                } ?: kotlin.run {
                    submitOrder(isFlagChecked)
                }
            }
        }
    }

    private fun startScreen(): Job {
        return viewModelScope.launch {
            // Loading is set again here because the start screen can run after other state
            // updates.
            updateCheckoutViewState(Mode.Loading)
            fetchDeliveryStartScreen()
        }
    }

    fun isPaymentMethodRequired(): Boolean {
        return (currentState.accountState as? AccountState.Success)?.featureFlags?.let {
            // Required only when the flag is on and this vendor is not in dt3pVendorIds. It is
            // false while the account is not loaded.
            it.shouldShowPaymentMethod && it.dt3pVendorIds.contains(vendorId).not()
        } ?: false
    }

    fun selectSubClient(buttonLabel: String?) {
        trackPaymentSuccess("Select Sub Client", buttonLabel, "checkout_page", "cart_page")
    }

    fun chooseDeliveryDateNavigation(loaded: DeliveryWindowsState.Loaded) {
        // Defaults to false while configuration is not loaded, which sends the user to the
        // calendar rather than the list.
        val isDeliveryDateListEnabled =
            (viewState.configurationState as? ConfigurationState.Success)?.featureFlags?.isDeliveryDateListEnabled
                ?: false
        val orderInfo = (viewState.orderState as? OrderState.LoadedState)?.orderInfo
        val skipDateSelection = loaded.skipDateSelection
        val deliveryWindows = deliveryWindowsUseCase.filterDeliveryWindows(
            loaded.deliveryWindows,
            orderInfo?.summary?.hasRestrictedItems
        )
        // A missing coupon or account is passed on as an empty string, never null.
        val couponCode = orderInfo?.couponItem?.couponCode ?: ""
        val paymentMethodSelected =
            payWithPointsUseCase.selectPaymentMethod(viewState.paymentMethodCard?.paymentMethodsSelected)
        val accountId =
            (viewState.configurationState as? ConfigurationState.Success)?.accountCommons?.accountId ?: ""

        // Skipping date selection takes priority over both feature-flag routes, so the values
        // built above go unused on this path.
        if (skipDateSelection) {
            runAction { ViewEffect.NavigateToDeliveryWindows }
            return
        }
        if (isDeliveryDateListEnabled) {
            val config = DeliverySelectionConfig(
                orderInfo,
                cartId,
                vendorId,
                accountId,
                paymentMethodSelected,
                couponCode,
                loaded.selectedWindowId ?: "",
                viewState.pointsToRedeem
            )
            runAction { ViewEffect.NavigateToDeliverySelection(config) }
        } else {
            // No warning is shown while no delivery date is selected (-1)
            val checkoutMessageWarning = if (loaded.selectedDateInMillis == -1L) {
                ""
            } else {
                orderInfo?.checkoutMessageWarning ?: ""
            }
            val config = DeliveryDateCalendarConfig(
                cartId,
                accountId,
                loaded.selectedDateInMillis,
                checkoutMessageWarning,
                paymentMethodSelected,
                deliveryWindows,
                loaded.availableDates,
                loaded.deliveryDaysRange,
                couponCode,
                vendorId,
                viewState.pointsToRedeem
            )
            runAction { ViewEffect.NavigateToDeliveryCalendar(config) }
        }
    }

    fun submitOrder(orderInfo: OrderInfo) = viewModelScope.launch {
        val newDeliveryWindowsState = viewState.deliveryWindowsState as? DeliveryWindowsState.Loaded
        val oldDeliveryWindowsState = viewState.deliveryWindowsState as? DeliveryWindowsState.Range
        val isV2Enabled =
            (viewState.configurationState as? ConfigurationState.Success)?.featureFlags?.dt3pVendorIds?.contains(cartId)
                ?: false
        val configurationState = viewState.configurationState as? ConfigurationState.Success
        val accountId = configurationState?.accountCommons?.accountId ?: ""

        // Without the DT3P flag and without any window state, nothing is tracked or posted and the
        // mode is left unchanged.
        if (!isV2Enabled && newDeliveryWindowsState == null && oldDeliveryWindowsState == null) {
            return@launch
        }
        // DT3P vendors always track with an empty Loaded state. A Range state gives a null entity,
        // so its window attributes are tracked as null.
        val deliveryWindowsEntity = if (isV2Enabled) {
            DeliveryWindowsState.Loaded(emptyList())
        } else {
            newDeliveryWindowsState
        }
        val request = (viewState.configurationState as ConfigurationState.Success)
        val paymentMethodSelected = payWithPointsUseCase.selectPaymentMethod(viewState.paymentMethodCard?.paymentMethodsSelected)
        val trackIsEnablePayWithPointIsOn = payWithPointsUseCase.canPayWithPoints(viewState.pointsToRedeem)

        // The order info is applied and the submission tracked before the loading mode is set and
        // the request is sent.
        applyOrderInfo(orderInfo)

        trackOrderSubmitted(
            OrderSubmittedTrackingAttributes(
                orderInfo,
                deliveryWindowsEntity?.hasAlternativeWindow,
                deliveryWindowsEntity?.retrieveDate,
                paymentMethodSelected,
                accountId,
                trackIsEnablePayWithPointIsOn,
                viewState.pointsToRedeem?.toDouble()
            )
        )
        // The mode stays Loading until the post returns. A failure sets it back to Success so the
        // form can be used again.
        updateSubClient(Mode.Loading)

        when (
            val result = orderSubmitUseCase.postCheckout(
                orderInfo,
                accountId,
                paymentMethodSelected = viewState.paymentMethodCard?.paymentMethodsSelected,
                pickupInfo = viewState.deliveryWindowsState.pickupState.pickupInfo,
                pointsToRedeem = viewState.pointsToRedeem
            )
        ) {
            is Result.Success -> {
                // The window-specific follow-up runs before the success effect is emitted.
                submitOrderWithWindow(result.value, request, orderInfo, deliveryWindowsEntity, accountId, trackIsEnablePayWithPointIsOn)
                runAction { ViewEffect.OrderSubmittedSuccess(result.value) }
            }
            is Result.Failure -> {
                updateSubClient(Mode.Success)
                runAction { ViewEffect.ShowSubmitOrderError(result) }
            }
        }
    }

    fun selectPickupOrDelivery(selection: PickupOrDeliverySelector.Companion.Choice) {
        // Re-selecting the current choice does nothing, so the button state is not recalculated.
        if (viewState.deliveryChoice == selection) {
            return
        }

        // The selection is ignored until the order has loaded, because the pickup path needs the
        // loaded order state.
        val heavyMetalPickupOption = viewState.orderState as? OrderState.LoadedState
        if (heavyMetalPickupOption != null) {
            when (selection) {
                PickupOrDeliverySelector.Companion.Choice.DELIVERY -> lastChoiceDelivery()
                PickupOrDeliverySelector.Companion.Choice.PICKUP -> lastChoicePickup(heavyMetalPickupOption)
            }

            updateSubmitOrderButtonState()
        }
    }

    fun trackDeliveryInstructions(viewHeavyMetalPickup: Boolean, bodyList: String) {
        // The event is sent only when the flag is true. Otherwise nothing is tracked.
        if (viewHeavyMetalPickup) {
            run {
                trackCheckoutEvent(bodyList, cartId, vendorId)
            }
        }
    }

    fun fetchConfigs() = viewModelScope.launch {
        when (val result = configurationUseCase(cartId)) {
            is Result.Success -> {
                // Feature flags are read first because loading the account commons depends on the
                // multi-contract and PO number flags.
                val featureFlags = loadFeatureFlags(result.value.featureFlags)
                val accountCommonsRequest = loadAccountCommons(
                    result.value.accountCommons,
                    result.value.featureFlags.multiContractEnabled,
                    result.value.featureFlags.poNumberFlags.enabled
                )
                applyAccountFlags(accountCommonsRequest, featureFlags)
            }
            is Result.Failure -> {
                // A configuration failure sets Error, and neither flags nor account data are
                // applied.
                updateSubClient(Mode.Error)
            }
        }
    }

    /**
     * The tracker receives the second method before the first.
     */
    fun trackPaymentMethodChange(
        first: PaymentMethod,
        second: PaymentMethod
    ) {
        (viewState.orderState as? OrderState.LoadedState)?.orderInfo?.let { orderInfo ->
            trackPaymentMethodChanged(
                orderInfo,
                second,
                first,
                payWithPointsUseCase.canPayWithPoints(viewState.pointsToRedeem),
                numberOfPointsToUsed = viewState.pointsToRedeem?.toDouble(),
                usePointsAmount = orderInfo.summary.payWithPointsSummary?.monetaryValue?.toDouble()
            )
        }
    }

    /**
     * Does nothing until the configuration has loaded successfully.
     */
    fun fetchDelivery() = viewModelScope.launch {
        (viewState.configurationState as? ConfigurationState.Success)?.let { request ->
            // Vendors in the DT3P list don't load delivery windows
            if (request.featureFlags.dt3pVendorIds.contains(cartId)) {
                // The empty event is sent instead of calling loadDeliveryWindows for these
                // vendors.
                runEvent { Event.FetchDeliveryEmpty }
            } else {
                val deliveryState = loadDeliveryWindows()
                applyDeliveryState(deliveryState)
            }
        }
    }

    fun fetchCart() {
        trackScreenView(cartId, vendorId)
    }

    fun fetchDeliveryStartScreen() {
        // The handler gets a non-null throwable if the job failed or was cancelled, and both show
        // the error mode. A normal finish continues to onDeliveryStartLoaded.
        deliveryStartJob().invokeOnCompletion {
            it?.let {
                setResourceState(Mode.Error)
            } ?: run {
                onDeliveryStartLoaded()
            }
        }
    }

    fun updateCheckoutViewResourceState(newPartialState: Mode) {
        setState {
            copy(checkoutViewResourceState = newPartialState)
        }
    }

    /**
     * Returns the delivery windows already loaded, otherwise fetches them for the vendor.
     */
    private suspend fun fetchDeliveryWindowData(): DeliveryWindowsState {
        (currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.run {
            // An already loaded state is reused as is. No request is made and the view never goes
            // into Loading.
            return this
        } ?: run {
            // Loading is shown only when a request is actually about to run.
            updateCheckoutViewResourceState(Mode.Loading)
            return when (val resource = deliveryWindowsUseCase.fetchDeliveryWindows(vendorId)) {
                is Result.Failure -> DeliveryWindowsState.Error(resource.error)
                is Result.Success -> DeliveryWindowsState.Loaded(
                    resource.value.deliveryWindows,
                    ::retrieveDateAction,
                    ::saveDateAction,
                    resource.value.openScreenWithoutDeliveryDate,
                    resource.value.shouldPreSelectDeliveryDate
                ).apply {
                    // When the screen may proceed without a date, the date counts as chosen up
                    // front. The selected date is checked afterwards.
                    setDateChosen(canProceedWithoutDate())
                    validateSelectedDate()
                }
            }
        }
    }

    fun updateConfigurationState(accountCommons: CheckoutAccountModel, flags: FeatureFlags) {
        setState {
            copy(accountCommons = accountCommons, featureFlags = flags)
        }
        updatePromoCodeViewData(flags.shouldShowCouponPromoCode)
        updateEmptyKegsViewData(flags.emptiesType)
        updatePoNumberState(accountCommons, flags)
        updateDeliveryInstructionsState(flags.deliveryInstructionsFlags)
        updateTermsOfSalesState(flags.termsOfSales)
        updateToolbarViewData(accountCommons.accountName)
    }

    fun updateDeliveryInstructionsState(flags: DeliveryInstructionsFlags) {
        setState {
            copy(deliveryInstructionsFlags = flags)
        }
    }

    private suspend fun fetchPONumber(
        accountCommons: CheckoutAccountModel,
        multiContractEnabled: Boolean,
        poNumberEnabled: Boolean
    ): CheckoutAccountModel {
        // The PO number lookup runs only when both flags are on. Otherwise the model comes back
        // unchanged.
        if (!multiContractEnabled || !poNumberEnabled)
            return accountCommons

        // A failed lookup keeps the account model unchanged instead of failing configuration.
        return when (val hasPoNumberRequiredResponse = configurationUseCase.isPONumberRequired(vendorId)) {
            is Result.Failure -> accountCommons
            is Result.Success -> accountCommons.copy(hasPoNumberRequired = hasPoNumberRequiredResponse.value)
        }
    }

    private suspend fun fetchSubClient(featureFlags: FeatureFlags): FeatureFlags {
        // On failure the incoming flags are kept, so hasSubClient keeps whatever value it already
        // had.
        return when (val subClientResponse = configurationUseCase.fetchSubClient()) {
            is Result.Failure -> featureFlags
            is Result.Success -> featureFlags.copy(hasSubClient = subClientResponse.value)
        }
    }

    fun updateConfirmProceedToCheckoutWithoutDate(confirm: Boolean) = viewModelScope.launch {
        (currentState.deliveryWindowsState as? DeliveryWindowsState.Loaded)?.run {
            configurationUseCase.saveConfirmProceedToCheckoutWithoutDate(confirm)
            // The chosen flag is recomputed from isOrderReady after the confirmation is saved,
            // then pushed to state.
            setDateChosen(isOrderReady())
            applyDeliveryState(this)
        }
    }

    fun fetchPricing(couponCode: String) = viewModelScope.launch {
        val paymentMethod = payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCardVO?.paymentMethodsSelected)
        val selectedPaymentMethod = getSelectedPaymentMethod()
        // The cached delivery date is sent as a "yyyy-MM-dd" string.
        val deliveryDate = cache.getDeliveryDate().formatTimestamp("yyyy-MM-dd")
        val deliveryWindowId = cache.getDeliveryWindowId()
        val pickupInfo = getPickupInfo()
        val pointsToPay = currentState.pointsToPay
        val pricingParams = payWithPointsUseCase.createPricingParam(
            paymentMethod,
            selectedPaymentMethod,
            pointsToPay
        )
        when (val resource = getOrderInfoUseCase().fetchOrderInfo(getVendorId(), deliveryWindowId, deliveryDate, couponCode, pickupInfo, pricingParams)) {
            is Result.Failure -> {
                setResourceState(Mode.Error)
            }
            is Result.Success -> {
                // The payment method is saved only after pricing succeeds.
                configurationUseCase.savePaymentMethod(paymentMethod)
                val orderInfo = resource.value
                applyOrderInfoState(orderInfo)
                validateOrderInfo(orderInfo)
            }
        }
        // This makes the coroutine body end with Unit rather than the value of the when
        // expression.
        Unit
    }

    fun fetchPricingStartScreen() {
        // The start screen prices with an empty coupon code. Only a thrown or cancelled job leads
        // to Error here. A Failure result sets Error inside fetchPricing, and the job still
        // completes normally.
        fetchPricing("").invokeOnCompletion {
            it?.let {
                setResourceState(Mode.Error)
            } ?: run {
                (currentState.orderState as? OrderState.LoadedState)?.run {
                    updateOrderInfo(orderInfo)
                }
                setResourceState(Mode.Success)
                trackDeliveryWindowsUpdate(currentState.orderState, currentState.deliveryWindowsState)
            }
        }
    }

    fun updateDeliveryWindowFromOrder(orderInfo: OrderInfo) {
        val deliveryType = getDeliveryTypeInfo(orderInfo)
        // Only a "RANGE" delivery type replaces the delivery windows with a Range state. Default
        // range info is used when the order has none.
        val deliveryWindowsState = if (deliveryType.first == "RANGE") {
            fetchVendor(deliveryType.second)
            DeliveryWindowsState.Range(orderInfo.deliveryRangeInfo ?: DeliveryRangeInfo("", ""), deliveryType.second, orderInfo.weekdaysInfo)
        } else {
            currentState.deliveryWindowsState
        }
        // Windows are applied before the view switches to Success and before the new state is
        // stored.
        applyDeliveryWindows(deliveryWindowsState, orderInfo)
        updateCheckoutViewResourceState(Mode.Success)
        updateDeliveryWindowState(deliveryWindowsState)
    }

    fun updateDeliveryWindowState(newDeliveryWindowsState: DeliveryWindowsState) {
        setState {
            copy(deliveryWindowsState = deliveryWindowsStateOf(newDeliveryWindowsState))
        }
    }

    fun selectFreeGoods(buttonLabel: String) {
        trackPaymentSuccess("Select Free Goods", buttonLabel, "checkout_page", "cart_page")
    }

    /**
     * Update Empties ViewData
     */
    fun updateEmptiesViewData(emptiesInfo: Empties?) = viewModelScope.launch {
        val emptiesViewData = emptiesDataUseCase.getEmptiesViewData(emptiesInfo)
        setState { copy(emptiesViewData = emptiesViewData) }
    }

    /**
     * Each getter below calls the use case again. Values are not held in the view model between
     * calls.
     */
    fun getCache(): Cache = configurationUseCase(cartId)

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

    fun updateMessages(messages: List<CheckoutMessage>) {
        setState { copy(messages = messages) }
    }

    // Updates order from loaded OrderInfo
    fun updateOrderInfoState(orderInfo: OrderInfo) {
        // The order of these steps matters. updateFreeGoodState reads orderInfoState from the
        // current state, so it must run after the setState that stores the Success.
        // updateEmptiesViewData and updateOrderSummaryState launch coroutines, so their state
        // changes may land after the later steps here.
        OrderInfoState.Success(orderInfo).let {
            updateSubClient(it)
            updateRewardsViewData(orderInfo.rewardsViewData)
            updateMessages(orderInfo.checkoutMessages)
            updateOrderSummaryState(orderInfo)
            updateVendorViewData(orderInfo.vendor)
            updateEmptiesViewData(orderInfo.empties)
            updateOrderItems(orderInfo.products)
            updateDeliveryWindowState(orderInfo)
            updatePromoCodeStatus(orderInfo.couponItem)
            saveOrderTotal(orderInfo.orderSummary)
            updatePayWithPointsSummary(orderInfo.summary)
            setState { copy(orderInfoState = it) }
            updateFreeGoodState()
            updatePaymentSelectedMethods(orderInfo.paymentMethodList)
        }
    }

    fun updateEmptyKegsViewData(selectedEmptyKeg: EmptiesType) {
        setState { copy(emptiesType = selectedEmptyKeg) }
    }

    /**
     * Update all cart items to order state
     */
    fun updateOrderItems(orderItems: List<OrderItem>) {
        // If configuration has not loaded successfully, featureFlags becomes null and overwrites
        // any earlier value.
        val configuration =
            (getCurrentState().configurationState as? ConfigurationState.Success)
                ?.featureFlags
        setState { copy(featureFlags = configuration, orderItems = orderItems) }
    }

    fun updateOrderSummaryState(orderInfo: OrderInfo) = viewModelScope.launch {
        setState { copy(orderSummary = orderInfo.orderSummary) }
    }

    /**
     * Update Order Delivery Windows States
     */
    fun updateDeliveryWindowState(orderInfo: OrderInfo) {
        val deliveryDate = orderInfo.deliveryDateInMillis
        val deliveryTime = orderInfo.interest?.details?.description.orEmpty()
        val deliveryWindowState = getCurrentState().deliveryWindowsState
        // Only a Loaded state is updated. Any other delivery-windows state leaves this call doing
        // nothing.
        if (deliveryWindowState is DeliveryWindowsState.Loaded) {
            // The Loaded object is mutated in place before it is re-applied, so earlier holders of
            // the same instance see the new date and time too.
            deliveryWindowState.apply {
                // The old date is kept before it is overwritten so the change check below can
                // compare the two.
                previousSelectedDate = selectedDate
                selectedDate = deliveryDate
                selectedTime = deliveryTime
                fetchDeliveryWindows(deliveryWindowState)
                // Tracking fires only when the selected date actually changed. Reloading the same
                // order does not track it again.
                if (previousSelectedDate != selectedDate) {
                    trackDeliveryWindowsLoaded(orderInfo, deliveryWindowState)
                }
                applyDeliveryWindowsState(deliveryWindowState)
            }
        }
    }

    fun initializePaymentMethodFlow() = viewModelScope.launch {
        // The collection runs until viewModelScope is cancelled, and each emission replaces the
        // selected method and installment. Calling this twice starts two collectors.
        paymentMethodUseCase.observePaymentMethod(cartId).collect { (paymentMethod, installment) ->
            setState { copy(selectedPaymentMethod = paymentMethod, selectedInstallment = installment) }
        }
    }

    fun updatePayWithPointsSummary(payWithPoints: CheckoutSummary) {
        val amount = payWithPoints.payWithPointsInfo?.amount
        payWithPointsRepository.updateSummary(
            PayWithPointsSummary(amount)
        )
    }

    fun updateFreeGoodState() {
        val orderInfoState = getCurrentState().orderInfoState
        // Without a loaded order there is nothing to show, so any earlier free-good state is
        // cleared.
        if (orderInfoState !is OrderInfoState.Success) {
            setState { copy(freeGoodState = null) }
            return
        }
        val orderInfo = orderInfoState.orderInfo
        val freeGoodState: FreeGoodState = when {
            (orderInfo.onlyOptionalFreeGoods && orderInfo.anyFreeGoodsSelected) || orderInfo.maxedFreeGoods -> {
                trackFreeGoodsShown(orderInfo.freeGoods, orderInfo.cartId)
                FreeGoodState.Selected(orderInfo)
            }
            orderInfo.freeGoods.isNotEmpty() -> FreeGoodState.Available(orderInfo)
            else -> FreeGoodState.Unavailable
        }
        setState { copy(freeGoodState = freeGoodState) }
    }

    /**
     * Update Pick up information in the delivery windows state
     * and fetch pricing again with the current coupon code
     */
    fun updatePickupInfo(pickupInfo: PickupInfo?) = viewModelScope.launch {
        val deliveryWindowsState = getCurrentState().deliveryWindowsState
        // The pickup info is written into the current state object, which is then re-emitted.
        deliveryWindowsState.deliveryInfo.pickupInfo = pickupInfo
        emitDeliveryWindowsState(deliveryWindowsState)
        val orderInfoState = getCurrentState().orderInfoState as? OrderInfoState.Success
        // Pricing is re-fetched even when there is no coupon, so a pickup change always refreshes
        // prices.
        val couponCode = orderInfoState?.orderInfo?.couponItem?.couponCode ?: ""
        handleIntent(ViewAction.FetchPricingData(couponCode))
    }

    fun updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) = viewModelScope.launch {
        setEffect { ViewEffect.GoToFintechPayment(orderInfo) }
    }

    fun updatePaymentResult(pairPaymentResultButton: Pair<PaymentResult, Boolean>, hasEmpties: Boolean) =
        viewModelScope.launch {
            val (paymentResult, isButtonEnabled) = pairPaymentResultButton
            setState {
                copy(
                    paymentResult = paymentResult,
                    isPaymentButtonEnabled = isButtonEnabled,
                    hasEmpties = hasEmpties
                )
            }
        }

    fun updatePaymentSelectedMethods(paymentMethods: List<PaymentMethod>) {
        if (isPaymentMethodSelectionEnabled()) {
            // Only methods with selected == true are kept, so a null flag counts as not selected.
            // When selection is disabled, the previous list is left untouched.
            paymentMethods.filter { it.selected == true }.let {
                setState { copy(selectedPaymentMethods = it) }
            }
        }
    }

    fun updatePoNumberState(poNumberSettings: PoNumberSettings, featureFlags: FeatureFlags) {
        setState {
            copy(
                poNumberSettings = poNumberSettings,
                featureFlags = featureFlags,
                poNumber = getPoNumber()
            )
        }
    }

    suspend fun onOrderCompleted(
        orderSubmitted: OrderSubmitted,
        configurationState: ConfigurationState.Success,
        orderInfo: OrderInfo,
        deliveryWindowState: DeliveryWindowsState.Loaded?,
        accountId: String,
        isPayWithPointsAvailable: Boolean?
    ) {
        // The submission is handled first, then tracked. The ordered SKUs are saved last, so a
        // failure in the earlier steps skips saving them.
        handleOrderSubmitted(orderSubmitted, configurationState, orderInfo)
        trackOrderCompleted(
            OrderCompletedTrackingAttributes(
                orderSubmitted,
                orderInfo,
                deliveryWindowState?.hasAlternativeDates,
                accountId,
                deliveryWindowState?.selectedDeliveryWindow,
                isPayWithPointsAvailable,
                getCurrentState().selectedTip
            )
        )
        configurationUseCase.saveOrderedProducts(cartId, orderInfo.products.map { it.sku })
    }

    fun updatePromoCodeStatus(couponItem: CouponItem?) {
        setEffect { ViewEffect.UpdatePromoCodeStatus(couponItem) }
    }

    fun updatePromoCodeViewData(showPromoCode: Boolean) {
        setState { copy(showPromoCode = showPromoCode) }
    }

    fun updateRewardsViewData(rewardsViewData: RewardsViewData?) {
        rewardsViewData?.let {
            // Rewards are shown only for an enrolled user with a non-empty list. Otherwise they
            // are cleared to null.
            if (it.userEnrolled && it.provideTheRightList().isNotEmpty()) {
                setState { copy(rewardsViewData = it) }
            } else {
                setState { copy(rewardsViewData = null) }
            }
            // The let block ends in Unit so its result is never null. That leaves the run branch
            // for a null rewardsViewData only.
            Unit
        } ?: run {
            setState { copy(rewardsViewData = null) }
        }
    }

    fun initializePaymentMethodState(orderInfo: OrderInfo) {
        val usesPayWithPoints = orderInfo.summary.usesPayWithPoints
        // With selection disabled, the card is cleared. Pay-with-points shows a single card built
        // from payWithPointsRepository.paymentMethod. Otherwise the methods are loaded for the order.
        if (isPaymentMethodSelectionEnabled()) {
            if (usesPayWithPoints) {
                setState {
                    copy(
                        paymentMethodCard = PaymentMethodCardVO(listOf(payWithPointsRepository.paymentMethod), true)
                    )
                }
            } else {
                loadPaymentMethods(orderInfo)
            }
        } else {
            setState { copy(paymentMethodCard = null) }
        }
    }

    override fun createInitialState(): CheckoutViewState {
        return CheckoutViewState()
    }

    protected fun initializeStateCollect(): Job {
        return viewModelScope.launch {
            // Recomputes the submit button state on every emission of the screen state, so any
            // change to order, delivery, account, payment or terms is reflected without each
            // handler calling it.
            state.collect { updateSubmitOrderButtonState() }
        }
    }

    /**
     * Actualiza el estado de la pantalla.
     */
    private fun updateSubClientState(loadedState: OrderState.LoadedState) {
        // Sub-clients can show only for a successfully loaded account whose feature flags allow
        // it; missing flags count as disabled.
        val subClientStatus = when (val accountState = currentState.accountState) {
            is AccountState.Success ->
                accountState.featureFlags?.shouldShowSubClients ?: false
            else -> {
                false
            }
        }
        val viewObj = if (loadedState.orderInfo.anySubClientSelected) {
            OrderSummaryEvent.ShowSubClients(loadedState.orderInfo)
        } else {
            OrderSummaryEvent.ButtonSelect(loadedState.orderInfo)
        }
        // Both the account flag and the order's own sub-client setting must be enabled.
        val showSubClient = subClientStatus && (loadedState.orderInfo.subClientParams?.enabled ?: false)
        val subClientVO = SubClientVO(viewObj, showSubClient)
        reduceState { copy(subClient = subClientVO) }
    }

    private fun insertDeliveryWindowsInfo(state: DeliveryWindowsState, info: OrderInfo) {
        // Pickup selector data is applied for every delivery state, not only the loaded one.
        insertPickupSelectorInfo(state, info)
        if (state is DeliveryWindowsState.Loaded) {
            val interestMessage = info.interest?.details?.description.orEmpty()
            val allowedDeliveryDates = info.minimumOrderInfo?.allowedDeliveryDates ?: emptyList()
            // Missing minimum order info is treated as 100 percent achieved, so the automatic date
            // selection below is skipped.
            val achievementProgress = info.minimumOrderInfo?.achievementProgress ?: 100
            state.setInterestMessage(interestMessage)
            state.setAllowedDeliveryDates(allowedDeliveryDates)
            state.setAchievementProgress(achievementProgress)
            // Picks the first allowed date only when the minimum order rule is enabled, progress
            // is below 100 and at least one allowed date exists.
            if (state.isMinimumOrderEnabled && achievementProgress < 100 && allowedDeliveryDates.isNotEmpty()) {
                // -1 when the allowed date can't be parsed
                val allowedDateMillis = allowedDeliveryDates.firstOrNull()
                    ?.let { parseDateString(it) }
                    ?.toStartOfDay()
                    ?.timeInMillis ?: -1L
                state.onMinimumOrderDateSelected.invoke(allowedDateMillis)
            }
        }
    }

    private fun updateSubmitOrderButtonState() {
        val orderInfo = (currentState.orderState as? OrderState.LoadedState)?.orderInfo
        val deliveryState = currentState.deliveryWindowState as? DeliveryWindowsState.Loaded
        val accountState = currentState.accountState as? AccountState.Success
        val rangeState = currentState.deliveryWindowState as? DeliveryWindowsState.Range
        val deliveryDateSatisfied = isDeliveryDateSatisfied(accountState, deliveryState)
        val rangeSatisfied = rangeState != null
        val pickupInfoState =
            currentState.deliveryWindowState.pickupState.pickupInfo?.isEmpty() == false
        val paymentMethodSelected = needsPaymentMethod()
        val areTermsSatisfied = isTermsSatisfied()
        // With no loaded order this is false, so the button can never become active before the
        // order loads.
        val isErrorMessageEmpty = orderInfo?.isEmptyErrorMessages() ?: false
        val selectedPaymentMethod = payWithPointsUseCase.selectPaymentMethod(
            currentState.paymentMethodCard?.paymentMethodsSelected
        )
        val selectedPaymentHasExternalIntegration =
            selectedPaymentMethod?.metadata?.bees?.hasExternalIntegration
        val mustHaveOrderCreated =
            selectedPaymentMethod?.metadata?.bees?.mustHaveOrderCreated
        // Any one of a satisfied delivery date, a delivery range state or non-empty pickup info is
        // enough.
        val isPaymentDateOrPickupOk = ((deliveryDateSatisfied || rangeSatisfied) || pickupInfoState)
        // Evaluates as `(required ?: false) && anySubClientSelected != true`, then negated. It is
        // true unless sub-clients are required and none is selected, and a missing order or
        // missing rules count as not required.
        val areSubClientsOk =
            (orderInfo?.subClientParams?.rules?.required ?: false &&
                orderInfo?.anySubClientSelected != true).not()

        val payment =
            (isPaymentDateOrPickupOk && paymentMethodSelected && areTermsSatisfied && isErrorMessageEmpty)
        // The button is active only when every check passes and the selected payment method
        // reports an external integration or needs the order created first. If every check passes
        // without either flag, the button goes to the error state; otherwise it stays idle.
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
        // Restores the user's last pickup or delivery choice onto the incoming state.
        state.setChoice(currentState.lastChoice)
        state.pickupState.apply {
            setPickupAllowed(info.pickupAllowed)
            // Falls back to an empty PickupInfo when none is stored, so the pickup state never
            // receives null here.
            setPickupInfo(currentPickupInfo() ?: PickupInfo())
            setOnPickupClick { onPickupSelectorClicked() }
        }
        state.setAllowedMethods(info.allowedMethods)
        state.setOrderLimitMessages(info.orderLimitMessages)
    }

    /**
     * Actualiza el estado de los terminos de venta.
     */
    private fun updateTermsOfSalesState(termsOfSale: TermsOfSales) {
        reduceState {
            copy(
                termsOfSales = termsOfSale,
                onTermsOfSalesCheckedChange = { checked -> handleIntent(ViewAction.UpdateTermsOfSales(checked)) }
            )
        }
    }

    private fun lastChoiceDelivery() {
        // Choosing delivery clears the stored pickup info and the pickup info in the state, so a
        // stale pickup is not submitted.
        configurationUseCase.savePickupInfo(null)
        val data = currentState.deliveryWindowState

        data.setChoice(PickupOrDeliverySelector.Companion.Choice.DELIVERY)
        data.pickupState.setPickupInfo(null)
        updateDeliveryWindowState(data)

        reduceState { copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.DELIVERY) }
    }

    private fun lastChoicePickup(loadedState: OrderState.LoadedState) {
        // Choosing pickup clears the order's delivery date and window, and stores -1L with an
        // empty string as the saved delivery window.
        loadedState.orderInfo.deliveryDate = ""
        loadedState.orderInfo.deliveryWindowId = null
        configurationUseCase.saveDeliveryWindow(-1L, "")
        reduceState { copy(lastChoice = PickupOrDeliverySelector.Companion.Choice.PICKUP) }
    }

    private fun saveOrderTotal(orderSummary: OrderSummary?) {
        // A missing summary is saved as a zero total.
        paymentMethodUseCase.saveTotalOrder(orderSummary?.total ?: BigDecimal.ZERO)
    }

    private fun updateVendorViewData(vending: Vendor) {
        reduceState { copy(vendor = vending) }
    }

    private fun updateToolbarViewData(toolbarTitle: String) {
        reduceState { copy(toolbarTitle = toolbarTitle) }
    }

    private fun navigatePaymentSelection() {
        // The account id is empty when the account is not loaded successfully.
        val accountId = (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId.orEmpty()
        sendEffect { ViewEffect.NavigateToPaymentSelection(accountId, cartId) }
    }

    /**
     * Processa a intenção do usuário na tela.
     */
    override fun handleIntent(intent: ViewAction) {
        when (intent) {
            ViewAction.ClearSegment -> {
                startScreen()
            }
            ViewAction.Dismiss -> {
                restoreScreen()
            }

            is ViewAction.UpdateOrderInfo -> updateOrderInfoState(intent.info)
            is ViewAction.UpdateConfirmWithoutDeliveryDate -> updateConfirmProceedToCheckoutWithoutDate(intent.confirm)
            is ViewAction.UpdatePickupInfo -> updatePickupInfo(intent.pickupInfo)
            ViewAction.ConfirmDelivery -> updateFreeGoodState()
            is ViewAction.UpdatePaymentResult -> updatePaymentResult(intent.pair, intent.success)
            is ViewAction.SavePONumber -> handleConfigurationUpdate(intent)
            is ViewAction.ClearPreviousSelection -> selectDeliveryOption(intent.choice)
            is ViewAction.NavigateToDeliveryDate -> deliveryWindowLoaded(intent.loaded)
            ViewAction.Submit -> navigatePickup()
            is ViewAction.SubClientButtonClick -> selectSubClient(intent.subClient)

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
            ViewAction.Cancel -> navigatePoDetails()
            ViewAction.Back -> navigatePaymentSelection()
            is ViewAction.FetchPricingData -> {
                updateCheckoutViewState(Mode.Loading)
                // The completion handler gets the throwable, or null on success, and passes it to
                // handleError.
                fetchPricing(intent.couponCode).invokeOnCompletion { handleError(it) }
            }

            is ViewAction.UpdateTermsOfSales -> {
                updateTermsOfSalesChecked(intent.flag)
                // Recalculated right away so the button reflects the checkbox change.
                updateSubmitOrderButtonState()
            }
            is ViewAction.CheckPickupAndSubmit -> checkPickupAndSubmit(intent.flag)

            ViewAction.Retry -> trackCheckoutStep(cartId, vendorId)
            is ViewAction.FreeGoodsButtonClicked -> selectFreeGoods(intent.freeGoodId)
            is ViewAction.SaveDeliveryInstructions -> {
                fetchCart(intent.text)
                applyDeliveryInstructions(intent.enabled, intent.text)
            }
            is ViewAction.SegmentCheckboxInteraction -> trackFlag(intent.checked, intent.checkboxLabel)
            is ViewAction.ValidateAndSubmitOrder -> submitOrder(intent.flag)
            is ViewAction.NavigateToAccount -> setupMessageNavigators(intent.message)
            is ViewAction.ClearPoNumber -> trackPaymentFailure(
                "cart_page", "cart_page",
                "checkout_page", "header"
            )
        }
    }

    override fun trackPaymentSuccess(buttonName: String, buttonLabel: String, screenName: String, referrer: String) {
        segmentUseCase.trackPaymentSuccess(buttonName, buttonLabel, screenName, referrer)
    }

    override fun trackDeliveryWindowsUpdate(
        pricingStateValue: OrderState,
        deliveryWindowStateValue: DeliveryWindowsState
    ) {
        segmentUseCase.trackDeliveryWindowsUpdate(pricingStateValue, deliveryWindowStateValue)
    }

    override fun trackPageView(screenName: String?) {
        segmentUseCase.trackPageView(screenName)
    }

    override fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {
        segmentUseCase.trackDeliveryOption(linkLabel, linkName, screenName)
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        segmentUseCase.trackFreeGoodsShown(freeGoods, cartId)
    }

    override fun trackPaymentFailure(
        destinationScreenName: String,
        destinationSectionName: String,
        screenName: String,
        sectionName: String
    ) {
        segmentUseCase.trackPaymentFailure(destinationScreenName, destinationSectionName, screenName, sectionName)
    }

    fun validFreeGood(orderInfo: OrderInfo): Boolean {
        // Either flag makes free goods valid; the validation effect is sent only when both are
        // false.
        val maxedFreeGoods = orderInfo.maxedFreeGoods || orderInfo.onlyOptionalFreeGoods
        if (maxedFreeGoods.not()) sendEffect { ViewEffect.FreeGoodValidation(orderInfo) }
        return maxedFreeGoods
    }

    override fun trackCheckoutStarted(orderInfo: OrderInfo?) {
        segmentUseCase.trackCheckoutStarted(orderInfo)
    }

    fun navigatePoDetails() {
        val hasPoNumberRequired =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.hasPoNumberRequired
                ?: false
        (currentState.accountState as? AccountState.Success)?.featureFlags?.let { flags ->
            sendEffect {
                ViewEffect.NavigateToPoDetails(
                    id = cartId,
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
            // Validation applies only when the PO flag is enabled and the account requires a PO
            // number; every other case passes without sending an effect or tracking anything.
            if (!enabled || enabled && !account.hasPoNumberRequired) return true

            val poNumberMissing = poNumber.isEmpty()
            // A poDate of -1 means no date was picked, and it only counts as missing when the PO
            // date flag is on.
            val poDateMissing = poDate == -1L && flags.poDateEnabled

            // This effect is sent whether or not anything is missing, so the view always gets both
            // flags, including when both are false.
            sendEffect { ViewEffect.PoNumberValidation(poNumberMissing, poDateMissing, poNumber, flags) }

            // The date is checked before the number, so when both are missing only "PO date
            // required" is tracked.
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

    override fun trackDeliveryDateSelected(
        orderInfo: OrderInfo,
        deliveryDate: String,
        timestamp: Long,
        dateAvailability: Pair<Boolean, Boolean>,
        deliverySelection: DeliverySelection?,
        calendarConfig: DeliveryDateCalendarConfig?,
        selectionConfig: DeliverySelectionConfig?
    ) {
        segmentUseCase.trackDeliveryDateSelected(
            orderInfo,
            deliveryDate,
            timestamp,
            dateAvailability,
            deliverySelection,
            calendarConfig,
            selectionConfig
        )
    }

    fun pickupNavigation() {
        // The account id is an empty string when the account is not loaded.
        val accountId =
            (currentState.accountState as? AccountState.Success)?.accountCommons?.accountId ?: ""
        sendEffect {
            ViewEffect.NavigateToPickup(
                vendorId = vendorId,
                accountId = accountId,
                cartId = cartId,
                pickupDate = pickupInfo?.pickupDate
            )
        }
    }

    fun checkout(hasEmpties: Boolean) {
        val orderState = currentState.orderState
        val accountState = currentState.accountState
        val deliveryWindowsState = currentState.deliveryWindowsState
        // Until the order is loaded and the account is in Success, checkout does nothing and gives
        // no feedback.
        if (orderState is OrderState.LoadedState && accountState is AccountState.Success) {
            val orderInfo = orderState.orderInfo
            val flags = accountState.featureFlags
            val account = accountState.accountCommons
            val loadedWindows = deliveryWindowsState as? DeliveryWindowsState.Loaded
            val poNumber = poNumber
            val poDate = poDate
            val deliveryInstructions = deliveryInstructions
            val deliveryWindowId = loadedWindows?.currentWindowId

            // Free goods are checked first; if they fail, PO validation never runs and no PO
            // effect or tracking is sent.
            if (!validFreeGood(orderInfo)) return
            if (!validPONumber(flags, account, poNumber, poDate)) return

            // The date is written only when the flag is on and a date was picked, formatted as
            // "yyyy-MM-dd".
            if (flags.poDateEnabled && poDate != -1L) {
                orderInfo.poDate = formatTimestamp(poDate, "yyyy-MM-dd")
            }
            // The caller's hasEmpties is used only in CHECKBOX mode; otherwise orderInfo keeps its
            // current value.
            if (flags.emptiesType == EmptiesType.CHECKBOX) {
                orderInfo.hasEmpties = hasEmpties
            }
            // This is null when delivery windows are not loaded.
            orderInfo.deliveryWindowId = deliveryWindowId
            orderInfo.poNumber = poNumber
            orderInfo.note = deliveryInstructions

            val paymentMethod =
                payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCardVO?.paymentMethodsSelected)
            // Missing payment metadata counts as false, which routes the order to placeOrder.
            val hasExternalIntegration = paymentMethod?.metadata?.bees?.hasExternalIntegration ?: false
            val mustHaveOrderCreated = paymentMethod?.metadata?.bees?.mustHaveOrderCreated ?: false

            // External payment integrations are paid before the order is created, unless the method requires the order first
            if (flags.shouldShowPaymentMethod && !orderInfo.hasBeenPaid && hasExternalIntegration && !mustHaveOrderCreated) {
                updatePaymentMemoryAndGoToFintechPayment(orderInfo)
            } else {
                placeOrder(orderInfo)
            }
        }
    }

    override fun trackDeliveryInstructionsAdded(deliveryInstructions: String, cartId: String, vendorId: String) {
        segmentUseCase.trackDeliveryInstructionsAdded(deliveryInstructions, cartId, vendorId)
    }

    /**
     * The message is dropped when deliveryType is empty, even if one is present.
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
        // Vendors listed in dt3pVendorIds skip the delivery date requirement entirely.
        if (configurationStateSuccess?.featureFlags?.dt3pVendorIds?.contains(
                vendorId
            ) == true
        ) return true

        // With this flag, any one of a chosen window, a delivery date or a pickup date is enough.
        // Without it, windows must be loaded and non-empty, and only a delivery date or pickup
        // date counts, not dateChosen.
        return if (configurationStateSuccess?.featureFlags?.submitOrderWithoutDeliveryDate == true) {
            deliveryWindowStateLoaded?.dateChosen == true || deliveryDate != -1L || !getPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty()
        } else {
            deliveryWindowStateLoaded?.deliveryWindows?.isNotEmpty() == true &&
                    (deliveryDate != -1L || !getPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty())
        }
    }

    override fun trackCheckoutAction(name: String, vendorId: String) {
        segmentUseCase.trackCheckoutAction(name, vendorId)
    }

    fun setDefaultSubClient(orderInfo: OrderInfo) {
        // When sub-clients are enabled but none is selected, this default is set before the order
        // is sent.
        if (!orderInfo.anySubClientSelected && orderInfo.subClientParams?.enabled == true) {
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
        // order is not free; a missing summary counts as not free.
        if (shouldShowPaymentMethod && !isDt3pVendor && orderInfo?.summary?.isFree != true) {
            return currentState.paymentMethodCardVO?.paymentMethodsSelected?.isNotEmpty() == true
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
            val state =
                currentState.orderState as? OrderState.LoadedState
            // This keeps the sub-client already held in state; the fallback uses empty strings,
            // unlike the default in setDefaultSubClient.
            loadedState.orderInfo.subClient = state?.orderInfo?.subClient ?: SubClient(
                enabled = "",
                values = ""
            )
            loadedState.orderInfo.subClientItemSelected =
                state?.orderInfo?.subClientItemSelected
        }
        // The state is updated whether or not the sub-client was changed above.
        updateSubClientState(loadedState)
    }

    /**
     * Accepted terms are required only when terms of sales are enabled.
     */
    fun isTermsSatisfied() =
        if (currentState.termsOfSalesViewData?.termsOfSales?.enabled == true) {
            termsOfSales
        } else {
            true
        }

    override fun trackPocChecked(checked: Boolean, pocId: String, country: String) {
        segmentUseCase.trackPocChecked(checked, pocId, country)
    }

    fun restoreScreen() = viewModelScope.launch {
        bindPickupDataOf()
        // The pickup data is bound before the saved terms are applied again.
        currentState.termsOfSalesViewData?.termsOfSales?.let { acceptTermsOfSales(it) }
    }

    fun fetchConfiguration(timestamp: Long) {
        configurationUseCase.saveDeliveryWindow(timestamp)
    }

    override fun trackDeliveryDateChanged(
        screenName: String,
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        accountId: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>
    ) {
        segmentUseCase.trackDeliveryDateChanged(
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
        configurationUseCase.saveDeliveryRange(vendorId)
    }

    override fun trackPlaceOrderClicked(orderInfo: OrderInfo?) {
        segmentUseCase.trackPlaceOrderClicked(orderInfo)
    }

    fun fetchDeliveryWindows(state: DeliveryWindowsState.Loaded) {
        // A null window id is saved as an empty string.
        configurationUseCase.saveDeliveryWindow(deliveryWindowId = state.currentWindowId ?: "")
    }

    override fun trackCheckboxClicked(checked: Boolean, checkboxLabel: String) {
        segmentUseCase.trackCheckboxClicked(checked, checkboxLabel)
    }

    fun handleConfigurationUpdate(action: ViewAction.SavePONumber) {
        configurationUseCase.savePurchaseOrder(action.poNumber, action.poDate)
        (currentState.accountState as? AccountState.Success)?.apply {
            updatePoNumberState(accountCommons, featureFlags)
        }
    }

    /**
     * These getters read currentState() on every access, so each call returns the latest state
     * rather than a value captured at construction.
     */
    val alcoholPurchaseConditionsConfig get() = currentState().alcoholPurchaseConditionsConfig

    val purchaseRestrictionsConfig get() = currentState().purchaseRestrictionsConfig

    val deliverySelectionConfig get() = currentState().deliverySelectionConfig

    val specialOrderConfig get() = currentState().specialOrderConfig

    val orderRequestConfig get() = currentState().orderRequestConfig

    fun lockScreen() {
        // The guard means updateState runs only when the flag actually changes, so repeated
        // lockScreen calls leave the state as it is.
        if (currentState().showCheckoutLoading.not()) {
            updateState {
                it.copy(showCheckoutLoading = true)
            }
        }
    }

    fun unlockScreen() {
        // Same guard as lockScreen: unlocking an already unlocked screen does nothing.
        if (currentState().showCheckoutLoading) {
            updateState {
                it.copy(showCheckoutLoading = false)
            }
        }
    }

    /**
     * Dismiss goes out through triggerEffect rather than updateState, so it leaves the view state
     * unchanged.
     */
    fun dismissAlcoholPrompt() {
        triggerEffect(ViewEffect.Dismiss)
    }

    /**
     * Reads the same flag that lockScreen and unlockScreen toggle.
     */
    fun isScreenLocked(): Boolean = currentState().showCheckoutLoading

    fun mandatoryError(): Boolean = currentState().isErrorOnNoteState

    fun orderNoteCharacters(): Int = currentState().orderNoteCharacters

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

        /**
         * pickupDate may be null, so whoever handles this effect must cope with having no date.
         */
        data class NavigateToPickup(
            val cartId: String,
            val accountId: String,
            val vendorId: String,
            val pickupDate: PickupDate?
        ) : ViewEffect()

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
         * Every field has a default, so OrderSubmitError() alone gives a GENERIC error with a null
         * message and an empty title and module.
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
     * Sealed, so a when over actions can be exhaustive; payload-free actions are singletons, the
     * rest data classes compared by value.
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
        /**
         * The default lets callers without a coupon omit the argument.
         */
        data class FetchPricingData(val couponCode: String = ""): ViewAction()
        data class NavigateToAccount(val message: CheckoutMessage): ViewAction()
        data class ValidateAndSubmitOrder(val hasEmpties: Boolean) : ViewAction()
        data class CheckPickupAndSubmit(val hasEmpties: Boolean) : ViewAction()
        data class FreeGoodsButtonClicked(val buttonLabel: String) : ViewAction()
        data class ClearPreviousSelection(val choice: PickupOrDeliverySelector.Companion.Choice): ViewAction()
        /**
         * Typed to the Loaded state, so navigation cannot be requested before delivery windows are
         * loaded.
         */
        data class NavigateToDeliveryDate(val deliveryWindowsState: DeliveryWindowsState.Loaded) : ViewAction()
        data class SubClientButtonClick(val buttonLabel: String) : ViewAction()
        data class SaveDeliveryInstructions(val currentText: String, val sendSegment: Boolean) : ViewAction()
        /**
         * poDate stays null when no date is supplied.
         */
        data class SavePONumber(val number: String, val poDate: Long? = null) : ViewAction()
        data class SegmentButtonClicked(val buttonName: String, val buttonLabel: String) : ViewAction()
        data class SegmentCheckboxInteraction(val isChecked: Boolean, val label: String) : ViewAction()
        data class SegmentLinkClicked(val linkLabel: String, val linkName: String) : ViewAction()
        data class UpdatePaymentResult(val pairPaymentResultButton: Pair<PaymentResult, Boolean>, val hasEmpties: Boolean) : ViewAction()
        data class UpdateConfirmWithoutDeliveryDate(val confirm: Boolean) : ViewAction()
        data class UpdateOrderInfo(val orderInfo: OrderInfo) : ViewAction()
        data class UpdatePickupInfo(val pickupInfo: PickupInfo) : ViewAction()
        data class UpdateTermsOfSales(val selected: Boolean) : ViewAction()
    }

    /**
     * The default values form the first state: configuration and the screen mode start as Loading,
     * pricing starts Empty and the checkout button idle. Being a data class, two states with equal
     * fields compare equal.
     */
    data class CheckoutViewState(
        val pricingSimulationState: OrderState = OrderState.Empty,
        val configurationState: AccountState = AccountState.Loading,
        val lastChoice: PickupOrDeliverySelector.Companion.Choice? = null,
        val toolbarViewData: String = "",
        val messagesViewData: List<CheckoutMessage> = emptyList(),
        val vendorViewData: Vendor? = null,
        val deliveryWindowsState: DeliveryWindowsState = DeliveryWindowsState.Defaults.EMPTY,
        val paymentMethodViewData: PaymentMethodCardVO? = null,
        val subClientState: SubClientVO? = null,
        val poNumberViewData: PoNumberViewData? = null,
        val freeGoodState: FreeGoodState = FreeGoodState.Initial,
        val orderItemsViewData: OrderItemViewData? = null,
        val emptiesViewData: EmptiesViewData? = null,
        val rewardsViewData: RewardsViewData? = null,
        val promoCodeViewData: Boolean = false,
        val orderSummaryViewData: OrderSummaryVO? = null,
        val deliveryInstructionsViewData: DeliveryInstructionsViewData? = null,
        val emptyKegsViewData: EmptiesType = EmptiesType.NONE,
        val termsOfSalesViewData: TermsOfSalesViewData? = null,
        val checkoutButtonViewData: SealedState = SealedState.IdleState,
        val checkoutViewResource: Mode = Mode.Loading,
        val payWithPoints: Int? = null
    ) : BaseMviViewModel.State

    sealed class Mode {
        object Loading : Mode()
        object Success : Mode()
        object Error : Mode()
    }

    /**
     * An empty companion still allows extension functions to be declared on it.
     */
    companion object
}
