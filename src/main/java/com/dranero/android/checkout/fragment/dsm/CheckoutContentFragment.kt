/*
 * Renders the checkout screen from view-model state and turns user actions into view-model calls
 * or navigation. onCreate observes button and submission state for the whole fragment lifetime.
 * onViewCreated observes configuration, pricing, delivery-window, free-goods, payment, sub-client
 * and loading state for the view's lifetime, and also listens for results that other screens post
 * back through navigation events. A successful configuration sets up the sections controlled by
 * feature flags. A finished first load triggers fetchData, and each priced order fills the
 * summary, items, rewards, empties and seller sections. Tapping submit passes the empties checkbox
 * value to prepareOrderSubmission, and handleSubmitOrder then shows alerts, opens card payment or
 * opens the order-submitted screen.
 */
package com.dranero.android.checkout.fragment.dsm

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.CheckoutOrderStatus
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.checkout.R
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.cart.entity.Empties
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales
import com.dranero.android.checkout.fragment.AlertDialogProvider
import com.dranero.android.checkout.viewmodel.CheckoutContentViewModel
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountCommons
import unnamed.AccountState
import unnamed.CheckoutContentBinding
import unnamed.CheckoutContentFragmentArgs
import unnamed.LoadingState as FirstLoadState
import unnamed.FreeGoodsState
import unnamed.ButtonState
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.toDataTransfers
import unnamed.OrderState
import unnamed.OrderSubmitResult
import unnamed.PaymentMethodState
import unnamed.ProductCommons
import unnamed.OrderSummaryEvent as SubClientState
import unnamed.Vendor2 as Vendor
import unnamed.hideKeyboard
import unnamed.viewBinding

/**
 * Inflates the checkout_content layout through the CoreCheckoutFragment constructor, which also
 * supplies the navigation, externalNavigation and logger used below.
 */
class CheckoutContentFragment : CoreCheckoutFragment(R.layout.checkout_content) {

    val binding by viewBinding(CheckoutContentBinding::bind)

    /**
     * The Koin factory reads the navigation arguments only when viewModel is first used; a missing
     * cartId or vendorId becomes an empty string instead of null.
     */
    val viewModel: CheckoutContentViewModel by viewModel {
        val cartId = args.cartId ?: ""
        val vendorId = args.vendorId ?: ""
        parametersOf(cartId, vendorId)
    }

    private val args: CheckoutContentFragmentArgs by navArgs()

    /**
     * Derived on every read from the latest pricing state, so it is non-null only while that state
     * is LoadedState; payment results, card payment and the delivery configs all use whatever
     * order was priced most recently.
     */
    private val orderInfo: OrderInfo?
        get() = (viewModel.pricingState.value as? OrderState.LoadedState)?.orderInfo

    /**
     * These two observers use the fragment itself as lifecycle owner, so they are registered once
     * per fragment instance rather than each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.buttonState.observe(this) { handleCheckoutListState(it) }
        viewModel.orderSubmitState.observe(this) { handleSubmitOrder(it) }
    }

    /**
     * Resetting to Initial means the Success check at the end of onViewCreated fails on a later
     * view, which makes configurations be fetched again.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.setConfigurationState(AccountState.Initial)
    }

    /**
     * A null state is ignored. Loading shows the spinner and disables the button, Enabled and
     * ReadyToSubmit enable it, and only ReadyToSubmit switches the label to the submit title; for
     * example, Enabled keeps the continue title.
     */
    private fun handleCheckoutListState(state: ButtonState?) =
        if (state == null) Unit
        else binding.apply {
            progressIndicator.isVisible = state is ButtonState.Loading
            submitButton.isEnabled = state is ButtonState.Enabled || state is ButtonState.ReadyToSubmit
            submitButton.text = if (state is ButtonState.ReadyToSubmit) {
                getString(R.string.checkout_submit_order_title)
            } else {
                getString(R.string.checkout_continue_title)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholder states are set before any observer delivers data, so the message and
        // delivery-window views start out idle and empty.
        binding.messagesView.setViewData(OrderState.IdleState)
        binding.deliveryWindowView.setViewData(DeliveryWindowsState.Empty)
        // Focus moves to focusView and the keyboard is hidden before prepareOrderSubmission runs.
        binding.submitButton.setOnClickListener {
            hideToolbar()
            binding.focusView.requestFocus()
            it.hideKeyboard()
            submitOrder()
        }
        viewModel.apply {
            configurationState.observe(viewLifecycleOwner) { handleConfigurationState(it) }
            pricingState.observe(viewLifecycleOwner) { handlePricingSimulationState(it) }
            deliveryWindowsState.observe(viewLifecycleOwner) { setupDeliveryWindowSection(it) }
            freeGoodsState.observe(viewLifecycleOwner) { setupFreeGoodsSection(it) }
            paymentMethodState.observe(viewLifecycleOwner) { setupPaymentMethod(it) }
            subClientState.observe(viewLifecycleOwner) { setupSubClientSection(it) }
            loadingState.observe(viewLifecycleOwner) { handleFirstLoad(it) }
        }
        // Only a true value confirms proceeding without a delivery date; a false value is ignored.
        navigation.proceedWithoutDateEvent?.observe(viewLifecycleOwner) { needed ->
            if (!needed) return@observe
            viewModel.updateConfirmProceedToCheckoutWithoutDate()
        }
        // The free-goods screen returns a repriced order, which replaces the pricing state and is
        // used to reload delivery windows.
        navigation.freeGoodsSelectedEvent?.observe(viewLifecycleOwner) {
            viewModel.run {
                updatePricingState(OrderState.LoadedState(it))
                refreshDeliveryWindows(it)
            }
        }
        navigation.freeGoodsCancelledEvent?.observe(viewLifecycleOwner) { viewModel.updateFreeGoodsState() }
        // The calendar's day comes back with the order priced on it, like the free goods.
        navigation.deliveryDateSelectedEvent?.observe(viewLifecycleOwner) {
            viewModel.run {
                updatePricingState(OrderState.LoadedState(it))
                refreshDeliveryWindows(it)
            }
        }

        // On SUCCESS the transaction reference is stored on the current order (nothing is stored
        // if pricing is not loaded) and submission runs again. Any other status shows the first
        // message's text, with fetchData as the retry action.
        navigation.paymentResultEvent?.observe(viewLifecycleOwner) { pair ->
            val paymentResult = pair.first
            when (paymentResult.status) {
                CheckoutOrderStatus.SUCCESS -> {
                    orderInfo?.paymentTransactionId = paymentResult.transactionReferenceId
                    submitOrder()
                }
                else -> {
                    // Scroll back to the top shortly after showing the error message
                    binding.scrollView.apply {
                        // The 100 ms delay lets the error message be laid out before the view
                        // scrolls back to the top.
                        postDelayed({ binding.scrollView.smoothScrollTo(0, 0) }, 100)
                    }
                    binding.messagesView.showErrorMessage(paymentResult.message.first().text) {
                        viewModel.fetchData()
                    }
                }
            }
        }

        navigation.poDetailsEvent?.observe(viewLifecycleOwner) {
            binding.poDetailView.showPurchaseOrderDetails(poNumber = it.poNumberValue, orderDate = it.poDateValue)
        }

        // Choosing a sub client reprices the order and refreshes the sub-client section, but it
        // does not reload delivery windows.
        navigation.subClientSelectedEvent?.observe(viewLifecycleOwner) {
            viewModel.run {
                updatePricingState(OrderState.LoadedState(it))
                updateSubClientState()
            }
        }

        // Configurations are fetched only when no successful result is already held, so returning
        // to this view does not refetch them.
        if (viewModel.configurationState.value !is AccountState.Success) {
            viewModel.fetchConfigurations()
        }
    }

    /**
     * Always scrolls to the top first. A required PO date takes precedence: it shows the date
     * message and alert, then returns. For example, when both flags are true the PO number prompt
     * is never shown.
     */
    fun updateErrorStatePoNumber(showPoNumberRequired: Boolean, showPoDateRequired: Boolean) {
        binding.scrollView.smoothScrollTo(0, 0)
        if (showPoDateRequired) {
            binding.poDetailView.showRequiredMessage()
            showPoDateAlert()
            return
        }

        if (showPoNumberRequired) {
            binding.poNumberView.showRequiredDetailsPrompt()
        }
    }

    /**
     * Calls the in-module navigation first and then asks external navigation to open payment
     * selection for the same account, vendor and cart.
     */
    private fun openPaymentSelectionScreen() {
        navigation.navigateToPaymentSelection()
        externalNavigation.openPaymentSelection(
            accountId = viewModel.accountId,
            vendorId = viewModel.vendorId,
            cartId = viewModel.cartId
        )
    }

    /**
     * Only Success sets up sections. Every state, including Success, is then handed to the message
     * view, with fetchConfigurations as its reload action.
     */
    private fun handleConfigurationState(state: AccountState) {
        when (state) {
            is AccountState.Success -> {
                setTitleAndSubtitle(state.accountCommons.userId)
                setupPoNumberSection(state.featureFlags, state.accountCommons)
                setupDeliveryInstructionSection(state.featureFlags.deliveryInstructionsFlags)
                setupEmptiesSection(state.featureFlags.emptiesType)
                setupTermsOfSales(state.featureFlags.termsOfSales)
                setupPromoCodeSection(state.featureFlags.shouldShowCouponPromoCode)
            }
            else -> {
            }
        }

        binding.messagesView.handleReloadCheckoutScreenError(state) { viewModel.fetchConfigurations() }
    }

    /**
     * fetchData runs only when the first load reports Loaded; every other loading state does
     * nothing.
     */
    private fun handleFirstLoad(state: FirstLoadState) {
        when (state) {
            is FirstLoadState.Loaded -> viewModel.fetchData()
            else -> {}
        }
    }

    /**
     * LoadedState fills the sections and EmptyState clears the summary. Any other state leaves the
     * sections as they are, but every state updates the message section.
     */
    private fun handlePricingSimulationState(state: OrderState) {
        if (state is OrderState.LoadedState) {
            onPricingLoaded(state.orderInfo)
        } else if (state is OrderState.EmptyState) {
            binding.orderSummaryView.setViewData(
                OrderSummaryViewData(),
                viewModel.vendorId
            )
        }
        populateCheckoutMessageSection(state)
    }

    /**
     * The message view gets two actions: a pricing error retries fetchData, and a message that
     * links to the account opens the account screen for that message.
     */
    private fun populateCheckoutMessageSection(state: OrderState) {
        binding.messagesView.setViewData(
            state,
            pricingErrorAction = {
                viewModel.fetchData()
            },
            navigateToAccount = {
                navigateToAccount(it)
            }
        )
    }

    /**
     * Refreshing free-goods and sub-client state here keeps those sections in step with each new
     * priced order.
     */
    private fun onPricingLoaded(orderInfo: OrderInfo) {
        binding.orderSummaryView.setViewData(
            orderSummaryViewData = viewModel.getOrderSummaryViewData(
                orderSummary =  orderInfo.orderSummary,
                summary = orderInfo.summary
            ),
            vendorId = viewModel.vendorId
        )

        updateEmptiesSection(orderInfo.empties)
        populateRewardsSection(orderInfo.rewardsViewData)
        populateOrderItemsSection(orderInfo.products)
        viewModel.updateFreeGoodsState()
        viewModel.updateSubClientState()
        setupSellerSection(orderInfo.vendor)

        // The coupon is applied only when the promo view is visible, which happens only after
        // setupPromoCodeSection ran with its flag on.
        binding.promoCodeView.apply {
            if (isVisible) {
                setCouponItem(orderInfo.couponItem)
            }
        }
    }

    private fun populateOrderItemsSection(products: List<ProductCommons>) {
        binding.orderItemsView.setViewData(products)
    }

    /**
     * The view is hidden first and shown again only when the user is enrolled and
     * provideTheRightList returns a non-empty list, so a later order without rewards hides it.
     */
    private fun populateRewardsSection(rewardsViewData: RewardsViewData) {
        binding.rewardsView.apply {
            isGone = true

            if (!rewardsViewData.userEnrolled || rewardsViewData.provideTheRightList().isEmpty()) {
                return@apply
            }

            isVisible = true

            setup(logger, null) {}

            update(rewardsViewData)
        }
    }

    /**
     * The section is visible for every state except Hidden. Both callbacks open free goods with
     * the value they receive and differ only in how the click is tracked.
     */
    private fun setupFreeGoodsSection(freeGoods: FreeGoodsState) =
        binding.run {
            fragmentFreeGoods.isVisible = freeGoods !is FreeGoodsState.Hidden
            fragmentFreeGoods.setViewData(
                freeGoodState = freeGoods,
                buttonClicked = {
                    val actionTitle = resources.getString(R.string.checkout_select_free_goods)
                    viewModel.trackFreeGoodsSelection(actionTitle)
                    navigation.openFreeGoods(it)
                },
                linkClicked = {
                    val function = "Select Free Goods"
                    val actionTitle = resources.getString(R.string.checkout_change_free_goods)
                    val trackingId = "checkout_page"
                    viewModel.trackButtonClick(actionTitle, function, trackingId)
                    navigation.openFreeGoods(it)
                }
            )
        }

    /**
     * Initial and Empty both hide the view, but only Initial returns before setViewData, so Empty
     * still binds its data. A loaded state with an express window opens the delivery-windows
     * screen; otherwise the date list or calendar opens.
     */
    private fun setupDeliveryWindowSection(deliveryWindows: DeliveryWindowsState) {
        val isInitialState = deliveryWindows is DeliveryWindowsState.Initial
        val isEmptyState = deliveryWindows is DeliveryWindowsState.Empty
        with(binding.deliveryWindowView) {
            isGone = isInitialState || isEmptyState
            if (isInitialState) return
            setViewData(
                deliveryState = deliveryWindows,
                errorStateAction = { viewModel.fetchData() },
                changeDeliveryDateAction = { loaded ->
                    val actionTitle = resources.getString(R.string.checkout_button_change_delivery_date)
                    val section = "Delivery Date Screen"
                    val trackingId = "checkout_page"
                    viewModel.trackButtonClick(actionTitle, section, trackingId)
                    if (loaded.hasExpressWindow) {
                        navigation.navigateToDeliveryWindows()
                    } else {
                        navigationToDeliveryDateCalendar(loaded)
                    }
                }
            )
        }
    }

    /**
     * Hidden hides the view and skips binding. Otherwise the view gets one action that opens
     * payment selection and one that reruns fetchData.
     */
    private fun setupPaymentMethod(paymentMethodState: PaymentMethodState) {
        val isHiddenState = paymentMethodState is PaymentMethodState.Hidden
        with(binding.paymentMethodView) {
            isGone = isHiddenState
            if (isHiddenState) return
            setViewData(
                paymentMethodState,
                ::openPaymentSelectionScreen,
                viewModel::fetchData
            )
        }
    }

    /**
     * When the flag is off, the view's visibility is left unchanged. When it is on, the entered
     * promo value is passed to fetchData.
     */
    private fun setupPromoCodeSection(shouldShowCouponPromoCode: Boolean) {
        if (!shouldShowCouponPromoCode) return
        binding.promoCodeView.apply {
            isVisible = true
            setViewData {
                viewModel.fetchData(it)
            }
        }
    }

    /**
     * Visibility follows termsOfSales.enabled. Toggling stores the choice and recomputes the
     * button state, and the cached value restores the checkbox when the view is rebuilt.
     */
    private fun setupTermsOfSales(termsOfSales: TermsOfSales) {
        binding.termsOfSalesView.apply {
            isVisible = termsOfSales.enabled
            setOnShowTerms {
                navigation.openTermsOfSales(termsOfSales)
            }
            setOnToggle { isChecked ->
                viewModel.setOrderFlag(isChecked)
                viewModel.updateButtonState()
            }
            setViewData(viewModel.getCache().termsOfSales)
        }
    }

    /**
     * The text is restored from the view-model cache, and each focus change sends the current text
     * and the save-as-default choice back to the view model.
     */
    private fun setupDeliveryInstructionSection(deliveryInstructionsFlags: DeliveryInstructionsFlags) {
        binding.deliveryInstructionsView.run {
            setViewData(
                deliveryInstructionsFlags = deliveryInstructionsFlags,
                textCached = {
                    viewModel.getCache().deliveryInstructions
                },
                onFocusChanged = { currentText, saveAsDefault ->
                    viewModel.updateDeliveryInstructions(currentText, saveAsDefault)
                }
            )
        }
    }

    /**
     * Both flags on shows the combined PO detail view, and PO number alone shows the inline number
     * field, which saves each value the user enters. Neither flag hides both views. For example,
     * number enabled with date disabled shows only poNumberView.
     */
    private fun setupPoNumberSection(featureFlags: FeatureFlags, accountCommons: AccountCommons) {
        if (featureFlags.poNumberFlags.enabled && featureFlags.poDateEnabled) {
            binding.poDetailView.run {
                isVisible = true
                bindData(
                    accountCommons = accountCommons,
                    poNumber = viewModel.getCache().poNumber,
                    orderDate = viewModel.getCache().poDate,
                    changePoDetailsAction = {
                        navigation.openPoDetail(viewModel.vendorId, viewModel.poNumberRequired)
                    }
                )
            }
        } else if (featureFlags.poNumberFlags.enabled) {
            binding.poNumberView.run {
                isVisible = true
                setViewData(
                    featureFlags, accountCommons, viewModel.getCache().poNumber
                ) { poNumber: String ->
                    viewModel.savePoNumber(number = poNumber)
                }
            }
        } else {
            binding.poNumberView.isGone = true
            binding.poDetailView.isGone = true
        }
    }

    /**
     * The builder's result may be null, in which case no dialog is shown. Confirming opens free
     * goods for the order carried by the validation result.
     */
    private fun showFreeGoodAlert(orderInfo: OrderInfo) {
        AlertDialogProvider.buildPositiveDialog(requireContext()) {
            navigation.openFreeGoods(orderInfo)
        }?.show()
    }

    private fun showPoDateAlert() {
        AlertDialogProvider.buildConfirmDialog(
            requireContext(), positiveButtonAction = {
                navigation.openPoDetail(viewModel.vendorId, viewModel.poNumberRequired)
            }
        )?.show()
    }

    /**
     * The empties checkbox value is read at the moment of submission, including a resubmission
     * after a successful payment.
     */
    private fun submitOrder() {
        viewModel.prepareOrderSubmission(binding.emptiesCheckbox.isChecked)
    }

    /**
     * Loading and Cancelled do nothing. Error shows a dialog only for GENERIC errors, but it
     * always calls updateDeliveryDate(-1) and refetches. Idle opens card payment.
     */
    private fun handleSubmitOrder(orderSubmitResult: OrderSubmitResult) {
        when (orderSubmitResult) {
            is OrderSubmitResult.Loading,
            is OrderSubmitResult.Cancelled -> {
            }
            is OrderSubmitResult.Error -> {
                if (orderSubmitResult.errorState == TypeErrorStates.GENERIC) {
                    submitOrderFail(
                        orderSubmitResult.errorMessage,
                        orderSubmitResult.module,
                        orderSubmitResult.title
                    )
                }
                viewModel.updateDeliveryDate(-1)
                viewModel.fetchData()
            }
            is OrderSubmitResult.Idle -> openCreditCardOnline()
            is OrderSubmitResult.ValidatingFreeGood -> {
                showFreeGoodAlert(orderSubmitResult.orderInfo)
            }
            is OrderSubmitResult.ValidatingPoNumber -> {
                updateErrorStatePoNumber(
                    orderSubmitResult.showPoNumberRequired, orderSubmitResult.showPoDateRequired
                )
            }
            is OrderSubmitResult.Success -> {
                submitOrderSuccess(orderSubmitResult.orderSubmitted)
            }
        }
    }

    private fun submitOrderSuccess(orderSubmitted: OrderSubmitted) {
        externalNavigation.openOrderSubmitted(orderSubmitted)
    }

    /**
     * The errorMessage field is passed in as paymentSessionId, and a null module becomes an empty
     * string. The dialog's action presses back on the activity.
     */
    private fun submitOrderFail(paymentSessionId: String?, module: String?, title: String?) {
        AlertDialogProvider.buildOrderDialog(
            requireContext(),
            title,
            module.orEmpty(),
            paymentSessionId
        ) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }?.show()
    }

    /**
     * Only CHECKBOX shows the empties content and tracks each check change; every other type hides
     * it.
     */
    private fun setupEmptiesSection(emptiesType: EmptiesType) {
        with(binding) {
            contentEmpties.isVisible = emptiesType == EmptiesType.CHECKBOX
            when (emptiesType) {
                EmptiesType.CHECKBOX -> emptiesCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    val trackButtonName = getString(R.string.checkout_empty_kegs_title)
                    viewModel.trackFlag(isChecked, trackButtonName)
                }

                else -> binding.contentEmpties.isGone = true
            }
        }
    }

    /**
     * Old observers are removed before observing again, so each pricing load leaves a single
     * observer instead of stacking them. Null view data hides the empties view.
     */
    private fun updateEmptiesSection(empties: Empties?) {
        viewModel.getEmptiesViewData(empties)
        viewModel.emptiesViewData.removeObservers(viewLifecycleOwner)
        viewModel.emptiesViewData.observe(viewLifecycleOwner) { data ->
            data?.let {
                binding.emptiesView.apply {
                    setViewData(viewData = it)
                    isVisible = true
                }
            } ?: run {
                binding.emptiesView.isGone = true
            }
        }
    }

    /**
     * A missing vendor or an empty vendor name skips binding, and the view's visibility is not
     * changed here.
     */
    private fun setupSellerSection(vendor: Vendor?) {
        if (vendor == null || vendor.name.isNullOrEmpty()) return
        binding.sellerView.setViewData(vendor)
    }

    /**
     * Passes the current order, which may be null, through toDataTransfers to the external card
     * payment screen.
     */
    fun openCreditCardOnline() {
        externalNavigation.openCreditCard(
            orderInfo = toDataTransfers(orderInfo)
        )
    }

    private fun setupSubClientSection(state: SubClientState) =
        binding.run {
            // Kotlin applies ?: before &&, so a null order or null params counts as false; the
            // view shows only when the view model allows sub clients and the order enables them.
            subClientView.isVisible = viewModel.shouldShowSubClients && orderInfo?.subClientParams?.enabled ?: false
            binding.subClientView.setViewData(
                state = state,
                onSelectClick = {
                    val actionTitle = resources.getString(R.string.checkout_select_tax_id)
                    viewModel.trackSubClientSelection(actionTitle)
                    navigation.openSubClients(it)
                },
                onChangeClick = {
                    val function = "Select Sub Client"
                    val actionTitle = resources.getString(R.string.checkout_change_free_goods)
                    val trackingId = "checkout_page"
                    viewModel.trackButtonClick(actionTitle, function, trackingId)
                    navigation.openSubClientChange(it)
                }
            )
        }

    /**
     * The view model builds the account destination from the clicked checkout message.
     */
    private fun navigateToAccount(checkoutMessage: CheckoutMessage) {
        externalNavigation.navigateToAccount(viewModel.getAccountNavigation(checkoutMessage))
    }

    /**
     * The date list is used when deliveryDateListEnabled is on, and the calendar otherwise. For
     * the calendar, a retrieveDateMillis of -1 gives an empty warning; any other value uses the
     * order's warning, or an empty string when there is none.
     */
    private fun navigationToDeliveryDateCalendar(loaded: DeliveryWindowsState.Loaded) {
        if (viewModel.deliveryDateListEnabled) {
            navigation.openDeliverySelection(
                DeliverySelectionConfig(
                    orderInfo = orderInfo,
                    cartId = viewModel.cartId,
                    vendorId = viewModel.vendorId,
                    accountId = viewModel.accountId,
                    paymentMethod = viewModel.paymentMethod,
                    couponCode = orderInfo?.couponItem?.couponCode.orEmpty(),
                    selectedDeliveryWindowId = loaded.getCurrentWindowId().orEmpty()
                )
            )
        } else {
            navigation.navigateToCalendar(
                DeliveryDateCalendarConfig(
                    cartId = viewModel.cartId,
                    retrieveDateMillis = loaded.retrieveDateMillis,
                    checkoutMessageWarning = if (loaded.retrieveDateMillis == -1L) {
                        ""
                    } else {
                        orderInfo?.checkoutMessageWarning.orEmpty()
                    },
                    paymentMethod = viewModel.paymentMethod,
                    deliveryWindows = loaded.deliveryWindows,
                    dateLabels = loaded.dateLabels,
                    maxDaysAhead = loaded.maxDaysAhead,
                    couponCode = orderInfo?.couponItem?.couponCode.orEmpty(),
                    vendorId = viewModel.vendorId
                )
            )
        }
    }

    companion object
}
