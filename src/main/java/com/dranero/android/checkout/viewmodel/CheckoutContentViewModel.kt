/*
 * Runs the checkout screen: it loads account configuration, delivery windows and pricing, exposes
 * each result as LiveData, and validates and submits the order. fetchConfigurations must run
 * first: it registers one shared observer on seven of the states, builds the account state through
 * a chain of remote checks, copies its flags into fields, and then starts setFirstLoad. Pricing
 * and delivery loads share the vendor cache returned by getCache, so a value saved by one step is
 * read back by the next. Each loaded pricing result is merged with the one before it (free-good
 * quantities, sub-client choice, coupon changes) through previousOrderInfo before it is posted.
 * Any change to an observed state recomputes the submit button from all of them together, and
 * prepareOrderSubmission either hands off to the external payment flow or calls submitOrder.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.StatusCouponEnum
import com.dranero.android.cart.entity.DeliveryRangeInfo
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
import com.dranero.android.checkout.entity.Cache
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.cart.entity.Empties
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.toOrderSubmittedFlags
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import java.math.BigDecimal
import kotlinx.coroutines.launch
import unnamed.AccountCommons
import unnamed.AccountState
import unnamed.AnalyticsTracker
import unnamed.ButtonState
import unnamed.OrderSubmitUseCase
import unnamed.CurrencyFormatter
import unnamed.DateFormatter
import unnamed.EmptiesRepository
import unnamed.FreeGoodsState
import unnamed.LoadingState
import unnamed.OrderState
import unnamed.OrderSubmitResult
import unnamed.OrderSummaryEvent
import unnamed.PointsSummary as OrderSummaryMetadata
import unnamed.OrderSummaryViewDataMapper
import unnamed.PaymentMethodState
import unnamed.PaymentMethodUseCase
import unnamed.CheckoutResult as Result
import unnamed.UseCaseResult
import unnamed.LocaleHolder
import unnamed.formatTimestamp
import com.dranero.android.checkout.viewmodel.updatePaymentMemoryAndGoToFintechPayment as saveMemoryAndGoToFintech

/**
 * ViewModel that also acts as the AnalyticsTracker itself, forwarding every tracking call to the
 * injected tracker; cartId and vendorId stay fixed for the instance's lifetime and key every cache
 * read, fetch and tracking call.
 */
class CheckoutContentViewModel(
    private val configurationUseCase: FetchConfigurationUseCase,
    private val deliveryWindowsUseCase: FetchDeliveryWindowUseCase,
    private val orderInfoUseCase: FetchOrderInfoUseCase,
    private val orderSubmitUseCase: OrderSubmitUseCase,
    private val orderSummaryUseCase: OrderSummaryViewDataMapper,
    private val emptiesUseCase: EmptiesRepository,
    private val segmentUseCase: AnalyticsTracker,
    internal val paymentMemoryUseCase: SavePaymentMemoryUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    val cartId: String,
    val vendorId: String,
) : ViewModel(), AnalyticsTracker {

    /**
     * Assigned only when fetchConfigurations gets a Success; submitOrder and trackOrderCompleted
     * read it, so reaching them first throws UninitializedPropertyAccessException.
     */
    lateinit var accountId: String
    /**
     * First copied from the configuration flags, then overwritten in the background by
     * reloadFeatureFlags after every loaded pricing result.
     */
    var deliveryDateListEnabled: Boolean = false
    /**
     * Copied onto the Loaded delivery state each time bindDeliveryWindowsState runs.
     */
    var pickupOrDeliveryChoice: PickupOrDeliverySelector.Companion.Choice? = null
    var creditInvoicesEnabled: Boolean = false
    var poNumberRequired: Boolean = false
    var shouldShowPaymentMethod: Boolean = false
    var shouldShowSubClients: Boolean = false
    /**
     * Holds the order info that was on screen before the latest pricing fetch; updatePricingState
     * sets it, and the free-good, sub-client and coupon carry-overs compare against it.
     */
    var previousOrderInfo: OrderInfo? = null
        private set
    /**
     * The last successfully priced order info; fetchData passes it to fetchDelivery, so its
     * delivery type decides between range and window states on a refresh.
     */
    var currentOrderInfo: OrderInfo? = null
        private set
    /**
     * Replaced on each emission of the payment-method flow started in init, and replaced with the
     * rewards-points method when the order has only redemptions.
     */
    var paymentMethod: PaymentMethod? = null
        private set
    /**
     * Set through updatePickupInfo; selectedPickupInfo exposes it only when it carries a pickup
     * date.
     */
    var pickupInfo: PickupInfo? = null
    /**
     * True when vendorId is in the dt3pVendorIds flag list; it then suppresses every
     * delivery-state post, makes delivery readiness always true, and makes fetchDelivery return an
     * empty Loaded state.
     */
    private var bypassDelivery: Boolean = false

    private val configurationStateMutable = MutableLiveData<AccountState>(AccountState.Initial)
    private val pricingStateMutable = MutableLiveData<OrderState>(OrderState.IdleState)
    private val deliveryWindowsStateMutable = MutableLiveData<DeliveryWindowsState>(DeliveryWindowsState.Initial)
    private val buttonStateMutable = MutableLiveData<ButtonState>(ButtonState.Disabled)
    private val orderSubmitStateMutable = MutableLiveData<OrderSubmitResult>(OrderSubmitResult.Cancelled)
    /**
     * Gives code in the same module write access to the same LiveData that orderSubmitState
     * exposes read-only.
     */
    internal val _orderSubmittedStateMutable get() = orderSubmitStateMutable
    private val freeGoodsStateMutable = MutableLiveData<FreeGoodsState>(FreeGoodsState.Hidden)
    private val paymentMethodStateMutable = MutableLiveData<PaymentMethodState>(PaymentMethodState.Initial)
    private val subClientStateMutable = MutableLiveData<OrderSummaryEvent>(OrderSummaryEvent.Back)
    private val loadingStateMutable = MutableLiveData<LoadingState>(LoadingState.Initial)
    /**
     * Stays null until getEmptiesViewData posts a mapped value.
     */
    private val emptiesStateMutable = MutableLiveData<EmptiesViewData?>(null)
    /**
     * Replaced with the checkout messages of each successful pricing result.
     */
    private val checkoutMessagesMutable = MutableLiveData<List<CheckoutMessage>>(emptyList())

    val configurationState: LiveData<AccountState> = configurationStateMutable
    val deliveryWindowsState: LiveData<DeliveryWindowsState> = deliveryWindowsStateMutable
    val pricingState: LiveData<OrderState> = pricingStateMutable
    val buttonState: LiveData<ButtonState> = buttonStateMutable
    val orderSubmitState: LiveData<OrderSubmitResult> = orderSubmitStateMutable
    val freeGoodsState: LiveData<FreeGoodsState> = freeGoodsStateMutable
    val paymentMethodState: LiveData<PaymentMethodState> = paymentMethodStateMutable

    val subClientState: LiveData<OrderSummaryEvent> = subClientStateMutable

    val loadingState : LiveData<LoadingState> = loadingStateMutable

    val emptiesViewData : LiveData<EmptiesViewData?> = emptiesStateMutable

    private val checkoutMessages : LiveData<List<CheckoutMessage>> = checkoutMessagesMutable

    /**
     * One observer instance is shared across seven states, so any emission recomputes the button
     * from all of them; the same instance is what onCleared removes.
     */
    private val buttonStateObserver = Observer<Any> {
        updateButtonState()
    }

    companion object {}

    /**
     * The collection starts before configuration loads, so until fetchConfigurations sets
     * shouldShowPaymentMethod, updatePaymentMethodState stores the method but posts no state.
     */
    init {
        initializePaymentMethodFlow(vendorId)
    }

    /**
     * observeForever registrations are not tied to a lifecycle and would outlive the ViewModel;
     * removing an observer that was never added does nothing, so this works even if
     * fetchConfigurations never ran.
     */
    override fun onCleared() {
        configurationState.removeObserver(buttonStateObserver)
        pricingState.removeObserver(buttonStateObserver)
        deliveryWindowsState.removeObserver(buttonStateObserver)
        orderSubmitState.removeObserver(buttonStateObserver)
        freeGoodsState.removeObserver(buttonStateObserver)
        paymentMethodState.removeObserver(buttonStateObserver)
        subClientState.removeObserver(buttonStateObserver)
        super.onCleared()
    }

    /**
     * Bypassed vendors are always ready. With the submitOrderWithoutDeliveryDate flag, a confirmed
     * proceed-without-date or a chosen date or pickup is enough; without it, the window list must
     * be non-empty and a date or pickup must be chosen. Example: flag off, three windows, cached
     * date -1 and no pickup date gives false.
     */
    fun isDeliveryReady(
        configurationStateSuccess: AccountState.Success?,
        deliveryWindowStateLoaded: DeliveryWindowsState.Loaded?
    ): Boolean {
        if(bypassDelivery) return true
        val submitOrderWithoutDeliveryDate =
            configurationStateSuccess?.featureFlags?.submitOrderWithoutDeliveryDate ?: false
        val hasDeliveryWindows = deliveryWindowStateLoaded?.deliveryWindows?.isNotEmpty() ?: false
        val dateChosen = deliveryWindowStateLoaded?.dateChosen ?: false
        // A chosen date is any cached delivery date other than -1, or a non-empty cached pickup
        // date.
        val expressWindowChosen =
            retrieveDateMillis != -1L || fetchPickupInfo()?.pickupDate?.pickupDate.isNullOrEmpty().not()

        return if (submitOrderWithoutDeliveryDate) {
            dateChosen || expressWindowChosen
        } else {
            hasDeliveryWindows && expressWindowChosen
        }
    }

    /**
     * A null summary yields a default OrderSummaryViewData, so callers always get something to
     * bind.
     */
    fun getOrderSummaryViewData(
        orderSummary: OrderSummary?,
        summary: OrderSummaryMetadata?
    ) = orderSummary?.let { orderSummaryUseCase.toViewData(it, summary) } ?: OrderSummaryViewData()

    /**
     * The payment section blocks submission only when it is shown, delivery is not bypassed, the
     * order is not redemption-only and no method has been chosen.
     */
    fun isOrderSummaryReady() =
        !shouldShowPaymentMethod || bypassDelivery || (currentOrderInfo?.summary?.hasOnlyRedemption == true) || paymentMethod != null

    /**
     * Treats terms of sales as accepted whenever configuration is not a Success or the terms flag
     * is off; otherwise the cached acceptance decides.
     */
    fun isTermsOfSalesAccepted(): Boolean {
        val state = configurationState.value as? AccountState.Success
        val shouldShowTermsOfSales = state?.featureFlags?.termsOfSales?.enabled ?: false

        if (!shouldShowTermsOfSales) {
            return true
        }

        val accepted = getCache().termsOfSales

        return shouldShowTermsOfSales && accepted
    }

    /**
     * The collection lives as long as viewModelScope; every emitted selection replaces
     * paymentMethod and is republished through updatePaymentMethodState.
     */
    private fun initializePaymentMethodFlow(vendorId: String) = viewModelScope.launch {
        paymentMethodUseCase
            .getPaymentMethodSelected(vendorId)
            .collect { method ->
                paymentMethod = method
                updatePaymentMethodState()
            }
    }

    /**
     * Only a Loaded state is changed: it is filled in place from the priced order and then posted.
     * Error and Range states pass through untouched.
     */
    private fun bindDeliveryWindowsState(
        orderInfo: OrderInfo,
        state: DeliveryWindowsState
    ) {
        if (state is DeliveryWindowsState.Loaded) {
            val message = orderInfo.deliveryDateMessage
            val allowedDeliveryDates = orderInfo.minimumOrderInfo?.allowedDeliveryDates.orEmpty()
            // maxDaysAhead defaults to 100 when minimum-order info is missing, and pre-selection
            // below only runs when the value is under 100.
            val maxDaysAhead = orderInfo.minimumOrderInfo?.achievementProgress ?: 100

            state.choice = pickupOrDeliveryChoice

            // Copies the cached pickup info into the field and into the currently posted delivery
            // state, reposts that, and recomputes the button before this state is posted.
            updatePickupInfo(fetchPickupInfo())

            state.pickupState.pickupAllowed = orderInfo.pickupAllowed
            state.pickupState.pickupInfo = this.pickupInfo ?: PickupInfo()
            state.dateMessage = message
            state.dateLabels = allowedDeliveryDates
            state.maxDaysAhead = maxDaysAhead
            // Pre-selects the first allowed date only when the state asks for it; if that string
            // fails to parse, -1 is saved instead of a date.
            if (state.shouldPreSelectDeliveryDate && maxDaysAhead < 100 && allowedDeliveryDates.isNotEmpty()) {
                val dateInTimeInMillis = allowedDeliveryDates.firstOrNull()?.parseDateString()?.timeInMillis ?: -1L
                state.saveDate(dateInTimeInMillis)
            }

            postDeliveryWindowsState(state)
        }
    }

    /**
     * For each deal in the previous order, finds the deal with the same dealId in the new order
     * and copies item quantities by item id; new items with no previous match get 0. Example:
     * previous deal D has item A at 2, new deal D has A and B, so A becomes 2 and B becomes 0.
     * Deals absent from the previous order keep their quantities.
     */
    private fun applyFreeGoodQuantities(loadedState: OrderState.LoadedState) {
        previousOrderInfo?.freeGoods?.forEach { freeGood ->
            loadedState.orderInfo.freeGoods.find { it.dealId == freeGood.dealId }?.let {
                it.freeGoodItems.forEach {
                    it.quantity = freeGood.freeGoodItems.find { item -> item.id == it.id }?.quantity ?: 0
                }
            }
        }
    }

    /**
     * Called just before submission; when the sub-client feature is on and nothing was picked, the
     * order is given a fixed SubClient value so it does not go out without one.
     */
    fun resetSubClient(orderInfo: OrderInfo) {
        val isAnySubClientSelected = orderInfo.anySubClientSelected
        val isFeatureEnabled = orderInfo.subClientParams?.enabled == true
        if (isAnySubClientSelected.not() && isFeatureEnabled) {
            orderInfo.subClient = SubClient("false", "[]")
        }
    }

    /**
     * When the newly priced order has no sub-client but the feature is on, the previous order's
     * sub-client and selected item carry over; with no previous order, an empty SubClient is used.
     */
    private fun copySubClientSelection(loadedState: OrderState.LoadedState) {
        val isAnySubClientSelected = loadedState.orderInfo.anySubClientSelected
        val isFeatureEnabled = loadedState.orderInfo.subClientParams?.enabled == true
        if (isAnySubClientSelected.not() && isFeatureEnabled) {
            loadedState.orderInfo.subClient = previousOrderInfo?.subClient ?: SubClient("", "")
            loadedState.orderInfo.subClientItemSelected = previousOrderInfo?.subClientItemSelected
        }
    }

    /**
     * Every override from here through trackOrderInfo forwards its arguments unchanged to
     * segmentUseCase, so calls made inside this class, such as trackCheckoutAction, reach the same
     * tracker.
     */
    override fun trackCheckoutStep(cartId: String, vendorId: String) {
        segmentUseCase.trackCheckoutStep(cartId, vendorId)
    }

    override fun trackError(cartId: String, vendorId: String) {
        segmentUseCase.trackError(cartId, vendorId)
    }

    override fun trackScreenView(cartId: String, vendorId: String) {
        segmentUseCase.trackScreenView(cartId, vendorId)
    }

    override fun trackButtonClick(screenName: String, cartId: String, vendorId: String) {
        segmentUseCase.trackButtonClick(screenName, cartId, vendorId)
    }

    override fun trackOrderSubmitted(
        orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes
    ) {
        segmentUseCase.trackOrderSubmitted(orderSubmittedTrackingAttributes)
    }


    override fun trackPaymentMethodSelected(orderInfo: OrderInfo, method: PaymentMethod?) {
        segmentUseCase.trackPaymentMethodSelected(orderInfo, method)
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
            pointsRedeemedPayWithPoints)
    }

    /**
     * The date-availability pair and the three optional configs are passed through as given;
     * nothing here interprets them.
     */
    override fun segmentDeliveryDateSelected(
        orderInfo: OrderInfo,
        deliveryDate: String,
        selectedDate: Long,
        dateAvailability: Pair<Boolean, Boolean>,
        deliveryDateSelection: DeliverySelection?,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig?,
        deliverySelectionConfig: DeliverySelectionConfig?
    ) {
        segmentUseCase.segmentDeliveryDateSelected(orderInfo, deliveryDate, selectedDate,dateAvailability , deliveryDateSelection, deliveryDateCalendarConfig, deliverySelectionConfig)
    }

    override fun trackAction(cartId: String, vendorId: String) {
        segmentUseCase.trackAction(cartId, vendorId)
    }

    override fun trackCheckoutEvent(deliveryInstructions: String, cartId: String, vendorId: String) {
        segmentUseCase.trackCheckoutEvent(deliveryInstructions, cartId, vendorId)
    }

    override fun trackCheckoutAction(name: String, vendorId: String) {
        segmentUseCase.trackCheckoutAction(name, vendorId)
    }

    override fun trackFieldChange(cartId: String, vendorId: String, currentDate: String) {
        segmentUseCase.trackFieldChange(cartId, vendorId, currentDate)
    }

    override fun trackFieldFocus(cartId: String, vendorId: String) {
        segmentUseCase.trackFieldFocus(cartId, vendorId)
    }

    override fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {
        segmentUseCase.trackOrderCompleted(orderCompletedTrackingAttributes)
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        segmentUseCase.trackFreeGoodsShown(freeGoods, cartId)
    }

    override fun trackToggle(bool: Boolean, pocId: String, country: String) {
        segmentUseCase.trackToggle(bool, pocId, country)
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

    override fun trackOrderPlaced(orderInfo: OrderInfo?) {
        segmentUseCase.trackOrderPlaced(orderInfo)
    }

    override fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {
        segmentUseCase.trackDeliveryOption(linkLabel, linkName, screenName)
    }

    override fun trackFlag(bool: Boolean, checkboxLabel: String) {
        segmentUseCase.trackFlag(bool, checkboxLabel)
    }

    override fun trackPageView(vendorId: String?) {
        segmentUseCase.trackPageView(vendorId)
    }

    override fun trackPaymentFailure(
        destinationScreenName: String,
        destinationSectionName: String,
        screenName: String,
        sectionName: String
    ) {
        segmentUseCase.trackPaymentFailure(
            destinationScreenName,
            destinationSectionName,
            screenName,
            sectionName
        )
    }

    override fun trackPaymentOptionChanged(isEnabled: Boolean, pocId: String, country: String) {
        segmentUseCase.trackPaymentOptionChanged(isEnabled, pocId, country)
    }

    override fun trackPaymentSuccess(
        buttonName: String,
        buttonLabel: String,
        screenName: String,
        referrer: String
    ) {
        segmentUseCase.trackPaymentSuccess(buttonName, buttonLabel, screenName, referrer)
    }

    override fun trackDeliveryWindowsUpdate(
        pricingStateValue: OrderState,
        deliveryWindowStateValue: DeliveryWindowsState
    ) {
        segmentUseCase.trackDeliveryWindowsUpdate(pricingStateValue, deliveryWindowStateValue)
    }

    override fun trackDeliveryWindowsLoaded(
        orderInfo: OrderInfo,
        deliveryWindowStateLoaded: DeliveryWindowsState.Loaded
    ) {
        segmentUseCase.trackDeliveryWindowsLoaded(orderInfo, deliveryWindowStateLoaded)
    }

    override fun trackOrderInfo(orderInfo: OrderInfo?) {
        segmentUseCase.trackOrderInfo(orderInfo)
    }

    /**
     * Reads the cache on every call, not the pickupInfo field, so it reflects the latest
     * savePickupInfo.
     */
    private fun fetchPickupInfo() = getCache().pickupInfo

    /**
     * Also used as the setter lambda given to each Loaded delivery state, so picking a date in
     * that state persists it here.
     */
    fun updateDeliveryDate(date: Long) {
        configurationUseCase.saveDeliveryWindow(date)
    }

    /**
     * The instructions are saved in all cases, but the event is tracked only while pricing is
     * loaded, because it needs the order's cartId.
     */
    fun updateDeliveryInstructions(deliveryInstructions: String, shouldTrack: Boolean) {
        configurationUseCase.saveDeliveryInstructions(deliveryInstructions)
        if (shouldTrack) {
            val state = pricingState.value as? OrderState.LoadedState ?: return
            trackCheckoutEvent(deliveryInstructions, state.orderInfo.cartId, vendorId)
        }
    }

    private fun savePickupInfo(pickupInfo: PickupInfo) {
        configurationUseCase.savePickupInfo(pickupInfo)
    }

    fun savePoNumber(number: String, poDate: Long? = null) {
        configurationUseCase.savePurchaseOrder(number, poDate)
    }

    fun setOrderFlag(flag: Boolean) {
        configurationUseCase.saveTermsOfSales(flag)
    }

    /**
     * The first load passes null order info, so it always takes the delivery-window path, never
     * RANGE. Pricing runs with no coupon and no pickup, then delivery is posted. Update tracking
     * fires only when no earlier order exists, and updatePricingState last moves the loading state
     * from Loading to Loaded.
     */
    fun setFirstLoad() = viewModelScope.launch {
        loadingStateMutable.value = LoadingState.Loading
        val deliveryWindowsState = fetchDelivery(null)
        val pricingState = fetchPricingData(deliveryWindowsState, paymentMethod, "", null)
        postDeliveryWindowsState(deliveryWindowsState)

        if (previousOrderInfo == null) {
            trackDeliveryWindowsUpdate(pricingState, deliveryWindowsState)
        }

        updatePricingState(pricingState)
    }

    /**
     * Fills in the submission result before it is posted: partner store, delivery fee, cached
     * delivery range, submitted-order flags and the selected pickup info.
     */
    private fun applySubmittedOrder(
        result: Result.Success<OrderSubmitted>,
        accountState: AccountState.Success,
        orderInfo: OrderInfo
    ) {
        result.value.apply {
            partnerStore = accountState.accountCommons.partnerStore
            // Only a positive fee is formatted through LocaleHolder; a fee of 0 becomes an empty
            // string.
            deliveryFee = orderInfo.deliveryFee.takeIf { it > 0 }?.let { LocaleHolder.formatCurrency(BigDecimal(it)) }.orEmpty()
            deliveryRange = getCache().deliveryRange
            orderSubmittedFlags = accountState.featureFlags.toOrderSubmittedFlags()

            pickupInfo = selectedPickupInfo
        }
    }


    /**
     * Adding the same observer with observeForever again is ignored by LiveData, so calling this
     * more than once does not stack registrations.
     */
    fun fetchConfigurations() = viewModelScope.launch {
        configurationState.observeForever(buttonStateObserver)
        pricingState.observeForever(buttonStateObserver)
        deliveryWindowsState.observeForever(buttonStateObserver)
        orderSubmitState.observeForever(buttonStateObserver)
        freeGoodsState.observeForever(buttonStateObserver)
        paymentMethodState.observeForever(buttonStateObserver)
        subClientState.observeForever(buttonStateObserver)
        setConfigurationState(AccountState.Loading)

        // Each step after the first passes a non-Success through unchanged but can turn a Success
        // into an Error, so one failing remote check fails the whole configuration.
        val result = when (val configuration = configurationUseCase(vendorId)) {
            is Result.Failure -> AccountState.Error(errorMessage = configuration.errorMessage)
            is Result.Success -> AccountState.Success(
                configuration.value.accountCommons,
                configuration.value.featureFlags
            )
        }.let { fetchHasPONumberRequired(it) }
            .let { fetchHasSubClientEnabled(it) }

        // Setting the value runs the shared observer at once, before the fields below are copied;
        // the button is computed again as setFirstLoad posts its states.
        setConfigurationState(result)

        if(result is AccountState.Success){
            accountId = result.accountCommons.accountId
            creditInvoicesEnabled = result.accountCommons.hasWellsFargoPayments
            poNumberRequired = result.accountCommons.hasPoNumberRequired
            shouldShowPaymentMethod = result.featureFlags.shouldShowPaymentMethod
            // Must be set before setFirstLoad, because fetchDelivery and postDeliveryWindowsState
            // check it.
            bypassDelivery = result.featureFlags.dt3pVendorIds.contains(vendorId)
            shouldShowSubClients = result.featureFlags.shouldShowSubClients
            deliveryDateListEnabled = result.featureFlags.isDeliveryDateListEnabled
            setFirstLoad()
        }

    }


    /**
     * Refresh path: it clears the cached delivery range, then passes currentOrderInfo so a RANGE
     * order gets a Range state, and sends the coupon and cached pickup to pricing. Loading is set
     * to Initial, so updatePricingState never moves it to Loaded here.
     */
    fun fetchData(couponCode: String = "") = viewModelScope.launch {
        loadingStateMutable.value = LoadingState.Initial
        configurationUseCase.saveDeliveryRange("")
        val deliveryWindowsState = fetchDelivery(currentOrderInfo)
        val pricingState = fetchPricingData(deliveryWindowsState, paymentMethod, couponCode, getCache().pickupInfo)
        postDeliveryWindowsState(deliveryWindowsState)
        updatePricingState(pricingState)
        updatePaymentMethodState()
        updateSubClientState()
    }

    fun setConfigurationState(configurationState: AccountState) {
        configurationStateMutable.value = configurationState
    }

    /**
     * Fetched again on every call for this vendor, so two reads can differ if a save happens
     * between them.
     */
    fun getCache(): Cache = configurationUseCase.getCache(vendorId)

    /**
     * Falls back to -1 when reading the cached delivery date throws; the rest of the class treats
     * -1 as no date chosen.
     */
    val retrieveDateMillis: Long
        get() = runCatching { getCache().deliveryDate }.getOrDefault(-1L)

    /**
     * Null unless the stored pickup info has a non-empty pickup date.
     */
    val selectedPickupInfo: PickupInfo?
        get() = pickupInfo.takeIf { it?.pickupDate?.pickupDate.isNullOrEmpty().not() }


    /**
     * Runs only when delivery windows are Loaded; it saves the confirmation, reads it back from
     * the cache into dateChosen on the same state object, and reposts that object.
     */
    fun updateConfirmProceedToCheckoutWithoutDate() = viewModelScope.launch {
        val state = deliveryWindowsState.value as? DeliveryWindowsState.Loaded ?: return@launch

        configurationUseCase.setConfirmProceedToCheckoutWithoutDate(true)

        state.apply {
            dateChosen = getCache().confirmProceedToCheckoutWithoutDate
        }.also {
            postDeliveryWindowsState(state)
        }
    }

    /**
     * While bypassDelivery is true every post is dropped, so observers keep whatever was posted
     * before it was set.
     */
    fun postDeliveryWindowsState(state: DeliveryWindowsState) {
        if (bypassDelivery) return
        deliveryWindowsStateMutable.value = state
    }

    /**
     * Completed wins when the free goods are optional-only with at least one chosen, or are maxed
     * out, and only Completed is tracked; otherwise any free goods show as Visible and none as
     * Hidden. Example: two optional deals with one selected gives Completed.
     */
    fun updateFreeGoodsState() {
       val orderInfo =  (pricingState.value as? OrderState.LoadedState)?.orderInfo
        if(orderInfo == null) {
            freeGoodsStateMutable.value = FreeGoodsState.Hidden
            return
        }

        if ((orderInfo.onlyOptionalFreeGoods && orderInfo.anyFreeGoodsSelected) || orderInfo.maxedFreeGoods) {
            freeGoodsStateMutable.value = FreeGoodsState.Completed(orderInfo)
            trackFreeGoodsShown(orderInfo.freeGoods, orderInfo.cartId)
        } else if (orderInfo.freeGoods.isNotEmpty()) {
            freeGoodsStateMutable.value = FreeGoodsState.Visible(orderInfo)
        } else {
            freeGoodsStateMutable.value = FreeGoodsState.Hidden
        }
    }

    /**
     * The currently posted loaded info is stamped and saved as previousOrderInfo first, because
     * the carry-over steps below read it. When a fetch posted EmptyState beforehand, that snapshot
     * is not replaced again here.
     */
    fun updatePricingState(pricingState: OrderState) {
        (this.pricingState.value as? OrderState.LoadedState)?.let {
            it.orderInfo.hasPONumberRequired = poNumberRequired
            previousOrderInfo = it.orderInfo
        }
        if(pricingState is OrderState.LoadedState){
            pricingState.orderInfo.hasPONumberRequired = poNumberRequired
            applyFreeGoodQuantities(pricingState)
            updateCouponState(pricingState)
            copySubClientSelection(pricingState)
            currentOrderInfo = pricingState.orderInfo
            // Only a Loading state moves to Loaded, so refreshes that start from Initial leave the
            // loading state alone.
            if(loadingState.value is LoadingState.Loading)
                loadingStateMutable.value = LoadingState.Loaded
            reloadFeatureFlags()
        }

        // Posted last so observers and the button recompute see the fully merged order info.
        pricingStateMutable.value = pricingState
    }

    /**
     * Besides notifying the screen, this runs the shared observer; a Loading result puts the
     * button into its Loading state.
     */
    fun postOrderSubmitState(orderSubmitState: OrderSubmitResult) {
        orderSubmitStateMutable.value = orderSubmitState
    }

    private fun updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) = viewModelScope.launch {
        saveMemoryAndGoToFintech(orderInfo)
    }

    /**
     * Posts nothing when the payment section is hidden or delivery is bypassed. A redemption-only
     * order replaces the chosen method with the rewards-points method and marks the state with
     * true.
     */
    private fun updatePaymentMethodState() {
        if (shouldShowPaymentMethod && !bypassDelivery) {
            if (currentOrderInfo?.summary?.hasOnlyRedemption == true) {
                paymentMethod = paymentMethodUseCase.createRewardsPointsMethod()
                paymentMethodStateMutable.value = PaymentMethodState.Loaded(paymentMethod, true)
            } else {
                paymentMethodStateMutable.value = PaymentMethodState.Loaded(paymentMethod, false)
            }
        }
    }

    /**
     * Maps the empties inside a coroutine and publishes the result through emptiesViewData; null
     * input is passed to the mapper as is.
     */
    fun getEmptiesViewData(empties: Empties?) {
        viewModelScope.launch{
            emptiesStateMutable.value = emptiesUseCase.toViewData(empties)
        }
    }

    /**
     * Patches the pickup info of whatever delivery state is posted, of any subtype, in place and
     * reposts it. The button is recomputed directly because that repost is dropped when delivery
     * is bypassed.
     */
    fun updatePickupInfo(pickupInfo: PickupInfo?) {
        val state = deliveryWindowsState.value
        this.pickupInfo = pickupInfo
        state?.pickupState?.pickupInfo = pickupInfo
        state?.let {
            postDeliveryWindowsState(it)
        }
        updateButtonState()
    }

    /**
     * Shifts the state's date into previousDateMillis, takes the new date from the order, and
     * saves the current window id, or an empty string when none. Tracking fires only on change:
     * 1000 to 2000 tracks, 2000 to 2000 does not.
     */
    fun refreshDeliveryWindows(orderInfo: OrderInfo) {
        val deliveryDate = orderInfo.deliveryDateInMillis
        val message = orderInfo.deliveryDateMessage
        val state = deliveryWindowsState.value as? DeliveryWindowsState.Loaded ?: return

        state.previousDateMillis = state.retrieveDateMillis
        state.retrieveDateMillis = deliveryDate

        state.dateMessage = message

        val savedDate = state.getCurrentWindowId()
        configurationUseCase.saveDeliveryWindow(deliveryWindowId = savedDate.orEmpty())

        if (state.previousDateMillis != state.retrieveDateMillis) {
            trackDeliveryWindowsLoaded(orderInfo, state)
        }
        postDeliveryWindowsState(state)
    }

    /**
     * Without loaded pricing the sub-client panel is closed; with a selection it shows the
     * sub-clients; with none it shows the select button.
     */
    fun updateSubClientState() {
        val state = pricingState.value as? OrderState.LoadedState
        if (state == null) {
            subClientStateMutable.value = OrderSummaryEvent.Close
        } else {
            val anySubClientSelected = state.orderInfo.anySubClientSelected
            if (anySubClientSelected) {
                subClientStateMutable.value = OrderSummaryEvent.ShowSubClients(state.orderInfo)
            } else {
                subClientStateMutable.value =
                    if (anySubClientSelected.not())
                        OrderSummaryEvent.ButtonSelect(state.orderInfo)
                    else
                        OrderSummaryEvent.Close
            }
        }
    }

    /**
     * Passes when free goods are maxed or all optional; otherwise it posts ValidatingFreeGood for
     * the screen and submission stops.
     */
    private fun validateFreeGoods(orderInfo: OrderInfo, ): Boolean {
        val validated = orderInfo.maxedFreeGoods || orderInfo.onlyOptionalFreeGoods
        if (!validated) orderSubmitStateMutable.value = OrderSubmitResult.ValidatingFreeGood(orderInfo)
        return validated
    }

    /**
     * Checked only when the PO flag is on and the account requires a PO number. The validation
     * state is posted even when both values are fine, and a missing date is reported before a
     * missing number. Example: empty number and cached date -1 with poDateEnabled tracks PO date
     * required and returns false.
     */
    private fun validatePoNumber(
        flags: FeatureFlags,
        account: AccountCommons,
        poNumber: String,
        poDate: Long
    ): Boolean {
        if (flags.poNumberFlags.enabled && account.hasPoNumberRequired) {
            val hasError = poNumber.isEmpty()
            val hasPoDateError = poDate == -1L && flags.poDateEnabled
            orderSubmitStateMutable.value = OrderSubmitResult.ValidatingPoNumber(hasError, hasPoDateError, poNumber, flags)

            if (hasPoDateError) {
                trackCheckoutAction("PO date required", vendorId)
                return false
            } else if (hasError) {
                trackCheckoutAction("PO number required", vendorId)
                return false
            }
        }
        return true
    }

    /**
     * Does nothing unless pricing is loaded and configuration succeeded. Free goods are checked
     * first, and the PO check is skipped when they fail. Cached PO, notes and window id are then
     * written onto the order info before it is routed.
     */
    fun prepareOrderSubmission(shouldHaveEmpties: Boolean) {
        val state = pricingState.value
        val accountState = configurationState.value
        val deliveryWindowStateLoaded = deliveryWindowsState.value
        if (state is OrderState.LoadedState && accountState is AccountState.Success) {
            val orderInfo = state.orderInfo
            val deliveryWindowsState = deliveryWindowStateLoaded as? DeliveryWindowsState.Loaded
            val featureFlags = accountState.featureFlags
            val accountCommons = accountState.accountCommons
            val poNumber = getCache().poNumber
            val poDate = getCache().poDate
            val deliveryInstructions = getCache().deliveryInstructions
            val deliveryWindowId = deliveryWindowsState?.getCurrentWindowId()

            if (validateFreeGoods(orderInfo).not() || validatePoNumber(
                    featureFlags,
                    accountCommons,
                    poNumber,
                    poDate
                ).not()
            ) return

            if (featureFlags.poDateEnabled && poDate != -1L) {
                // A PO date is formatted onto the order only when the PO date feature is on and a
                // date other than -1 was cached.
                orderInfo.poDate = poDate.formatTimestamp("yyyy-MM-dd")
            }

            // Only the CHECKBOX empties type takes the caller's choice; other types leave
            // hasEmpties unchanged.
            if (featureFlags.emptiesType == EmptiesType.CHECKBOX) {
                orderInfo.hasEmpties = shouldHaveEmpties
            }

            orderInfo.deliveryWindowId = deliveryWindowId
            orderInfo.poNumber = poNumber
            orderInfo.note = deliveryInstructions

            val hasExternalIntegration =
                paymentMethod?.metadata?.bees?.hasExternalIntegration ?: false
            val mustHaveOrderCreated =
                paymentMethod?.metadata?.bees?.mustHaveOrderCreated ?: false
            // The external payment flow is used only for an unpaid order whose method has an
            // external integration and does not need the order created first; every other case
            // submits directly.
            if (
                featureFlags.shouldShowPaymentMethod
                && orderInfo.hasBeenPaid.not()
                && hasExternalIntegration
                && mustHaveOrderCreated.not()
            ) {
                updatePaymentMemoryAndGoToFintechPayment(orderInfo)
            } else {
                submitOrder(orderInfo)
            }
        }
    }

    /**
     * Runs in the background after each loaded pricing result; the vendor id may be null when the
     * order has no vendor, and the result only overwrites deliveryDateListEnabled.
     */
    fun reloadFeatureFlags() = viewModelScope.launch {
        val vendorId = currentOrderInfo?.vendor?.id
        val featureFlags = configurationUseCase.fetchFeatureFlags(vendorId)
        deliveryDateListEnabled = featureFlags.isDeliveryDateListEnabled
    }

    /**
     * Tracks only when the coupon code or status differs from the previous order: VALID tracks the
     * placed order, INVALID a page view, and no status tracks the previous order info. Example:
     * code X was valid and the new order has no coupon, so trackOrderInfo(previousOrderInfo)
     * fires.
     */
    private fun updateCouponState(loadedState: OrderState.LoadedState) {

        val previousValue = previousOrderInfo?.couponItem?.couponCode
        val newValue = loadedState.orderInfo.couponItem?.couponCode

        if (previousValue != newValue || previousOrderInfo?.couponItem?.status != loadedState.orderInfo.couponItem?.status ) {

            when(loadedState.orderInfo.couponItem?.status){
                StatusCouponEnum.VALID ->{
                    trackOrderPlaced(loadedState.orderInfo)
                }
                StatusCouponEnum.INVALID ->{
                    trackPageView(loadedState.orderInfo.vendor?.id)
                }
                null -> {
                    trackOrderInfo(previousOrderInfo)
                }
                else -> Unit
            }
        }
    }

    /**
     * Replaces shouldShowSubClients with the remote value; a failed call turns the whole
     * configuration into an Error.
     */
    private suspend fun fetchHasSubClientEnabled(configurationResult: AccountState): AccountState {
        if (configurationResult !is AccountState.Success) return configurationResult

        return when (val result = configurationUseCase.featureFlagSubClientEnabled()) {
            is Result.Failure -> AccountState.Error(errorMessage = result.errorMessage)
            is Result.Success -> {
                val featureFlags = configurationResult.featureFlags.copy(shouldShowSubClients = result.value)
                AccountState.Success(accountCommons = configurationResult.accountCommons, featureFlags = featureFlags)
            }
        }
    }

    /**
     * Queries the account's PO requirement only when both multi-contract and PO flags are on;
     * otherwise the configuration passes through unchanged. A failure here also yields an Error.
     */
    private suspend fun fetchHasPONumberRequired(configurationResult: AccountState): AccountState {
        if (configurationResult !is AccountState.Success) return configurationResult

        val featureFlags = configurationUseCase.fetchFeatureFlags()

        if (!featureFlags.multiContractEnabled || !configurationResult.featureFlags.poNumberFlags.enabled) return configurationResult

        return when (val result = configurationUseCase.getHasPONumberRequired(vendorId)) {
            is Result.Failure -> AccountState.Error(errorMessage = result.errorMessage)
            is Result.Success -> {
                val accountCommons = configurationResult.accountCommons.copy(hasPoNumberRequired = result.value)
                AccountState.Success(accountCommons = accountCommons, featureFlags = configurationResult.featureFlags)
            }
        }
    }

    private suspend fun fetchPricingData(
        deliveryState: DeliveryWindowsState,
        paymentMethod: PaymentMethod?,
        couponCode: String,
        pickupInfo: PickupInfo?
    ): OrderState {
        // Posting EmptyState first snapshots the on-screen order into previousOrderInfo and shows
        // the button as Loading until this fetch finishes.
        updatePricingState(OrderState.EmptyState)
        val deliveryWindowsState = deliveryState as? DeliveryWindowsState.Loaded
        // Both values fall back to empty strings when delivery windows are not Loaded, such as
        // Range, Error or a bypass.
        val retrieveDate = deliveryWindowsState?.retrieveDateText ?: ""
        val savedDate = deliveryWindowsState?.getCurrentWindowId() ?: ""
        val previousPaymentMethodSelected = getCache().previousPaymentMethodSelected

        val paymentMethodFetchPricingParam = PaymentMethodFetchPricingParam(
            paymentMethod,
            previousPaymentMethodSelected,
            null
        )

        val result = orderInfoUseCase(
            cartId,
            savedDate,
            retrieveDate,
            couponCode,
            pickupInfo,
            paymentMethodFetchPricingParam
        )

        // The payment method used is saved whether pricing succeeds or fails.
        configurationUseCase.savePaymentMethod(paymentMethod)

        return when (result) {
            is UseCaseResult.Failure -> OrderState.ErrorState(result.error).apply {
                // A failed fetch is marked dismissed whenever the payment section is shown.
                dismissed = shouldShowPaymentMethod
            }
            is UseCaseResult.Success -> {
                checkoutMessagesMutable.value = result.value.checkoutMessages
                // Fills and posts the delivery state only for Loaded states, before the caller
                // posts it again.
                bindDeliveryWindowsState(result.value, deliveryState)
                // Tracks only when the cached previous method differs from the current selection.
                if (previousPaymentMethodSelected != null && previousPaymentMethodSelected != this.paymentMethod) {
                    trackPaymentMethodSelected(result.value, paymentMethod)
                }

                OrderState.LoadedState(result.value)
            }
        }
    }

    /**
     * Loading takes priority while configuration, delivery windows, submission or pricing is in
     * flight. Otherwise the button needs a ready delivery option (a date, a range or a pickup), a
     * ready summary, accepted terms, isEmptyErrorMessages true and, when required, a sub-client.
     * Example: all ready with an externally integrated method gives ReadyToSubmit.
     */
    fun updateButtonState() {
        val orderInfo = (pricingState.value as? OrderState.LoadedState)?.orderInfo
        val deliveryWindowsLoaded = deliveryWindowsState.value as? DeliveryWindowsState.Loaded
        val accountState = configurationState.value as? AccountState.Success
        val deliveryWindowsRangeState = deliveryWindowsState.value as? DeliveryWindowsState.Range

        val isDeliveryDateReady =
            isDeliveryReady(accountState, deliveryWindowsLoaded)

        val isRangeReady = deliveryWindowsRangeState != null
        // Ready only when pickup info is set and not empty; a null pickupInfo counts as not ready.
        val isPickupReady = !(pickupInfo?.isEmpty() ?: true)
        val isOrderSummaryReady = isOrderSummaryReady()
        val isTermsOfSales = isTermsOfSalesAccepted()
        val isEmptyError = orderInfo?.isEmptyErrorMessages() ?: false
        val hasExternalIntegration = paymentMethod?.metadata?.bees?.hasExternalIntegration
        val mustHaveOrderCreated = paymentMethod?.metadata?.bees?.mustHaveOrderCreated

        val isDeliveryOptionReady = isDeliveryDateReady || isRangeReady || isPickupReady

        val isSubClientRequired = (orderInfo?.subClientParams?.rules?.required ?: false)
        // False only when the order is loaded, the rules require a sub-client and none is
        // selected.
        val isSubClient = !(isSubClientRequired && orderInfo != null && orderInfo.anySubClientSelected.not())


        val isEnabled = isDeliveryOptionReady && isOrderSummaryReady && isTermsOfSales && isEmptyError

        val state = if (configurationState.value is AccountState.Loading ||
            deliveryWindowsState.value is DeliveryWindowsState.Empty ||
            orderSubmitState.value is OrderSubmitResult.Loading ||
            pricingState.value is OrderState.EmptyState
        ) {
            ButtonState.Loading
        } else if (isEnabled ) {
            // Payment methods with external integration or mustHaveOrderCreated get the
            // submit state instead of plain Enabled.
            if((hasExternalIntegration == true || mustHaveOrderCreated == true) && isSubClient ) {
                 ButtonState.ReadyToSubmit
            } else if(isEnabled && isSubClient){
                ButtonState.Enabled
            } else {
                ButtonState.Disabled
            }

        } else {

            if (isEnabled && isSubClient) ButtonState.Enabled else ButtonState.Disabled
        }

        buttonStateMutable.value = state
    }

    /**
     * Returns silently unless delivery is bypassed or windows are Loaded or a Range. When
     * bypassed, an empty Loaded state is made so the tracking attributes have a source.
     */
    private fun submitOrder(orderInfo: OrderInfo) = viewModelScope.launch {
        var deliveryWindowsLoaded =
            deliveryWindowsState.value as? DeliveryWindowsState.Loaded
        val deliveryWindowRangeState =
            deliveryWindowsState.value as? DeliveryWindowsState.Range

        if (!bypassDelivery && deliveryWindowsLoaded == null && deliveryWindowRangeState == null) return@launch

        if (bypassDelivery) {
            deliveryWindowsLoaded = DeliveryWindowsState.Loaded(listOf())
        }
        // This cast throws unless configuration is a Success, which prepareOrderSubmission checked
        // before calling.
        val accountState = configurationState.value as AccountState.Success
        resetSubClient(orderInfo)

        trackOrderSubmitted(
            OrderSubmittedTrackingAttributes(
                orderInfo,
                deliveryWindowsLoaded?.hasAlternativeWindow,
                deliveryWindowsLoaded?.retrieveDateText,
                paymentMethod,
                accountId
            )
        )
        // Posting Loading drives the button into its Loading state for the duration of the
        // request.
        postOrderSubmitState(OrderSubmitResult.Loading)

        val paymentMethods = paymentMethod?.let { listOf(it) }.orEmpty()
        when (val result = orderSubmitUseCase.postCheckout(
            orderInfo,
            accountId,
            paymentMethods,
            pickupInfo
        )) {
            is Result.Failure -> {
                postOrderSubmitState(OrderSubmitResult.Error(result.errorMessage, module = result.module, title = result.title))
            }
            is Result.Success -> {
                applySubmittedOrder(
                    result,
                    accountState,
                    orderInfo
                )

                // The result is decorated before it is tracked and posted, so tracking and the
                // screen see the same filled-in values.
                trackOrderCompleted(orderInfo, result, deliveryWindowsLoaded)

                val productsSkuList = orderInfo.products.map { it.productId }
                // Refreshes the vendor's items for the product ids that were just ordered before
                // Success is posted.
                configurationUseCase.refreshVendorItems(vendorId, productsSkuList)
                postOrderSubmitState(OrderSubmitResult.Success(result.value))
            }
        }
    }

    /**
     * The invoices page is chosen only when credit invoices are enabled and the message reports
     * credit days or the credit limit exceeded; every other message goes to the account page.
     */
    fun getAccountNavigation(
        message: CheckoutMessage
    ) = if (creditInvoicesEnabled && (message.isCreditDaysExceeded() || message.isCreditLimitExceeded())) {
        AccountNavigateEnum.InvoicesPage
    } else {
        AccountNavigateEnum.AccountPage
    }

    /**
     * Reuses an already Loaded state without fetching again; otherwise it posts Empty, which shows
     * the button as Loading, and fetches windows for the vendor. The Loaded state is given a
     * getter and a setter bound to the cached delivery date.
     */
    private suspend fun fetchDeliveryWindowData(): DeliveryWindowsState {
        return (deliveryWindowsState.value as? DeliveryWindowsState.Loaded) ?: run {
            postDeliveryWindowsState(DeliveryWindowsState.Empty)
            when (val result = deliveryWindowsUseCase.fetchDeliveryWindows(vendorId)) {
                is UseCaseResult.Failure -> DeliveryWindowsState.Error(result.error)
                is UseCaseResult.Success -> {
                    DeliveryWindowsState.Loaded(
                        result.value.deliveryWindows,
                        { retrieveDateMillis },
                        { updateDeliveryDate(it) },
                        result.value.openScreenWithoutDeliveryDate,
                        result.value.shouldPreSelectDeliveryDate
                    ).apply {
                        // The cached proceed-without-date confirmation seeds dateChosen before
                        // validateSelectedDate runs on the new state.
                        dateChosen = getCache().confirmProceedToCheckoutWithoutDate
                        validateSelectedDate()
                    }
                }
            }
        }
    }

    /**
     * Bypassed vendors get an empty Loaded state at once. Only an order whose delivery type is
     * RANGE yields a Range state; a null order or any other type goes to the delivery-window path.
     */
    private suspend fun fetchDelivery(orderInfo: OrderInfo?): DeliveryWindowsState {
        if (bypassDelivery) return DeliveryWindowsState.Loaded(listOf())

        var deliveryType = ""
        var deliveryDateMessage = ""
        var weekdaysInfo = ""

        orderInfo?.let {
            if (it.deliveryType.isNotEmpty()) {
                deliveryType = orderInfo.deliveryType
                deliveryDateMessage = orderInfo.deliveryDateMessage
                weekdaysInfo = orderInfo.weekdaysInfo.ifEmpty { "" }
            }
        }


        return when (deliveryType) {
            "RANGE" -> {
                // The range message is saved as the cached delivery range, which
                // applySubmittedOrder later copies onto the submission result.
                configurationUseCase.saveDeliveryRange(deliveryDateMessage)
                val deliveryRangeInfo =
                    orderInfo?.deliveryRangeInfo ?: DeliveryRangeInfo("", "")
                DeliveryWindowsState.Range(
                    deliveryRangeInfo,
                    deliveryDateMessage,
                    weekdaysInfo
                )
            }

            else -> {
                bindPickupData(fetchDeliveryWindowData())
            }
        }
    }

    /**
     * Wires the pickup callbacks to the vendor cache on whichever state comes back, Error
     * included, so pickup reads and saves go through the cache.
     */
    private fun bindPickupData(deliveryWindowsState: DeliveryWindowsState) : DeliveryWindowsState {
        deliveryWindowsState.pickupState.onSavePickupInfo = { savePickupInfo(it) }
        deliveryWindowsState.pickupState.onGetPickupInfo = { fetchPickupInfo() }
        return deliveryWindowsState
    }

    /**
     * Reuses the payment-success event with fixed button, screen and referrer names to record a
     * sub-client pick.
     */
    fun trackSubClientSelection(buttonLabel: String) {
        trackPaymentSuccess("Select Sub Client", buttonLabel, "checkout_page", "cart_page")
    }

    fun trackFreeGoodsSelection(buttonLabel: String) {
        trackPaymentSuccess("Select Free Goods", buttonLabel, "checkout_page", "cart_page")
    }

    /**
     * Builds the completion attributes from the submission result, the order, the delivery state
     * and accountId, then calls the public tracking override.
     */
    private fun trackOrderCompleted(
        orderInfo: OrderInfo,
        result: Result.Success<OrderSubmitted>,
        deliveryWindowsState: DeliveryWindowsState.Loaded?
    ) {
        val orderSubmitted = result.value
        trackOrderCompleted(
            OrderCompletedTrackingAttributes(
                orderSubmitted,
                orderInfo,
                deliveryWindowsState?.hasAlternativeWindow,
                accountId,
                deliveryWindowsState?.retrieveDateText,
            )
        )
    }
}
