/*
 * Renders the checkout screen and turns user input into view-model actions. While the view is
 * started, the view model's state flow is collected and split across the handle methods, each
 * binding one section view. A separate effect flow drives one-off navigation, dialogs and error
 * displays. Taps, toggles and results returned from other screens, observed through navigation
 * events, go back only as ViewAction values passed to viewModel.intent. Outside its views, the
 * only things the fragment writes are the choice and callbacks it sets on a loaded
 * delivery-windows state. The checkout button starts disabled and follows the submit button state;
 * submission failures arrive as effects handled by the submitOrder methods.
 */
package com.dranero.android.checkout.fragment.hexaDsm

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.cartcheckout.commons.customviews.CustomBottomSheetButton
import com.dranero.android.cartcheckout.commons.customviews.CustomBottomSheetDialog
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.customviews.rewards.RewardsViewData
import com.dranero.android.checkout.R
import com.dranero.android.checkout.analytics.helpers.ButtonLabel
import com.dranero.android.checkout.analytics.helpers.ButtonName
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.databinding.CheckoutContentDsmFragmentBinding
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.remoteconfig.EmptiesType
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.viewObjects.checkout.OrderSummaryVO
import com.dranero.android.checkout.entity.viewObjects.checkout.SubClientVO
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.fragment.AlertDialogProvider
import com.dranero.android.checkout.paymentselection.presentation.model.mapper.toDataTransfers
import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CheckoutContentHexaDsmFragmentArgs
import unnamed.DeliveryInstructionsViewData
import unnamed.FreeGoodsState
import unnamed.OrderItemViewData
import unnamed.OrderState
import unnamed.PaymentMethodState
import unnamed.PoNumberViewData
import unnamed.SealedState
import unnamed.TermsOfSalesViewData
import unnamed.Vendor2
import unnamed.vibrateClick
import unnamed.viewBinding

class CheckoutContentHexaDsmFragment : CoreCheckoutFragment(R.layout.checkout_content_dsm_fragment) {

    /**
     * Supplies the cart and vendor ids. vendorId is read again later for the order summary and the
     * PO detail screen, with orEmpty turning a missing argument into a non-null string.
     */
    private val args: CheckoutContentHexaDsmFragmentArgs by navArgs()

    val binding by viewBinding(CheckoutContentDsmFragmentBinding::bind)

    /**
     * Koin hands these parameters over by position, so reordering them would swap cart id and
     * vendor id inside the view model.
     */
    internal val viewModel: CheckoutContentHexaDsmViewModel by viewModel {
        parametersOf(args.cartId.orEmpty(), args.vendorId.orEmpty())
    }

    /**
     * Pairs with onStop: every visible period hides the toolbar and applies the content status bar
     * colour, and onStop restores both. The loading indicator shown here is hidden only when
     * handleCheckoutViewResource receives a Success mode.
     */
    override fun onStart() {
        super.onStart()
        hideToolbar()
        setStatusBarColor(R.color.checkout_status_bar_content)
        showLoading()
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(R.color.checkout_status_bar_default)
        showToolbar()
    }

    /**
     * repeatOnLifecycle waits for STARTED, which the view reaches after this method and onStart,
     * so nothing is collected before the loading indicator is up. Both collectors are launched as
     * coroutines and do not block the setup that follows. The Dismiss action is sent after every
     * listener and observer is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        collectEffect()
        setupNavigationsObservers()
        setupButton()
        viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.Dismiss)
    }

    private fun setupButton() {
        val buttonView = binding.checkoutButton
        buttonView.apply {
            // Stays disabled until handleCheckoutButtonViewData receives an active or error submit
            // state.
            setState(State.DISABLED)

            setIcon(
                Icon(
                    requireContext(),
                    Parameters(
                        size = Size.LARGE,
                        name = Name.ARROW_RIGHT
                    )
                )
            )

            setOnClickListener { view ->
                binding.focusHolder.requestFocus()
                view.vibrateClick()
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.CheckPickupAndSubmit(
                        hasEmpties = binding.checkbox.isChecked
                    )
                )
            }
        }
    }

    /**
     * Runs in the view lifecycle scope, so it ends when the view is destroyed. repeatOnLifecycle
     * also cancels the collect at stop and starts a fresh one at each start.
     */
    private fun collectState() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Every emission re-runs all handlers in this order. handleDeliveryWindowsState must
            // stay before handleOrderItemsViewData, because updateProducts reads the delivery
            // choice, which preSelectButton may set during the same emission.
            viewModel.state.collect {
                handleCheckoutViewResource(it.mode)
                handleToolbarViewData(it.toolbarTitle)
                handleCheckoutMessages(it.orderState)
                handleVendorViewData(it.vendor)
                handleDeliveryWindowsState(it.deliveryWindowsState)
                handlePaymentMethodViewData(it.paymentMethodCard)
                handleSubClientState(it.subClient)
                handlePoNumberViewData(it.poNumber)
                handleFreeGoodsState(it.freeGoodState)
                handleOrderItemsViewData(it.orderItems)
                handleEmptiesViewData(it.emptiesViewData)
                handleRewardsViewData(it.rewardsViewData)
                handlePromoCodeViewData(it.showPromoCode)
                handleOrderSummaryViewData(it.orderSummary)
                handleDeliveryInstructionsViewData(it.deliveryInstructions)
                handleEmptyKegsViewData(it.emptiesType)
                handleTermsOfSalesViewData(it.termsOfSalesViewData)
                handleCheckoutButtonViewData(it.submitOrderButtonState)
            }
        }
    }

    /**
     * Kept apart from the state collector so one-off effects pass through a single when. Each
     * branch navigates, opens a dialog or updates one view, and collection pauses while the view
     * is below STARTED.
     */
    private fun collectEffect() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effectFlow.collect {
                when (it) {
                    is CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToPoDetails -> {
                        navigation.openPoDetail(it.vendorId, it.hasPoNumberRequired)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToPickup -> {
                        navigation.openPickup(it.vendorId, it.accountId, it.cartId, it.pickupDate)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToDeliveryDateList -> {
                        navigation.openDeliverySelection(it.deliverySelectionConfig)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToDeliveryDateCalendar -> {
                        navigation.navigateToCalendar(it.deliveryDateCalendarConfig)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToPaymentSelection -> {
                        externalNavigation.openPaymentSelection(it.accountId, it.vendorId, it.cartId)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.ShowPaymentResultError -> {
                        // Only the scroll is delayed, by it.scrollSpeed milliseconds. The pricing
                        // message is shown at once.
                        binding.scrollView.postDelayed(
                            { binding.scrollView.smoothScrollTo(0, 0) },
                            it.scrollSpeed,
                        )
                        binding.pricingView.showErrorMessage(it.errorMessage) {
                            viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearSegment)
                        }
                    }
                    CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToDeliveryWindows -> {
                        navigation.navigateToDeliveryWindows()
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToAccount -> {
                        externalNavigation.navigateToAccount(it.navigateEnum)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.ShowPickupWarningModal -> {
                        showPickupWarningModal(it.message)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitError -> {
                        submitOrderError(it.module, it.title, it.errorMessage)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitErrorFreeGood -> {
                        submitOrderFreeGoodError(it.orderInfo)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitErrorPoNumber -> {
                        // poNumberHasChanged receives true when either the PO number or the PO
                        // date is required, and that flag is what lets submitOrderPoNumberError
                        // show its sheet.
                        submitOrderPoNumberError(it.showPoNumberRequired || it.showPoDateRequired, it.featureFlags)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitGoToFintech -> {
                        // The order is mapped before it is handed to the fintech flow.
                        externalNavigation.openCreditCard(toDataTransfers(it.orderInfo))
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitSuccess -> {
                        submitOrderSuccess(it.orderSubmitted)
                    }
                    is CheckoutContentHexaDsmViewModel.ViewEffect.UpdatePromoCodeStatus -> {
                        binding.promoCodeView.updateCouponState(it.couponItem)
                    }
                    // The alcohol prompt it closes is not shown by this screen.
                    CheckoutContentHexaDsmViewModel.ViewEffect.Dismiss -> Unit
                }
            }
        }
    }

    /**
     * Both callbacks go back through the view model. Pricing errors clear the segment, and an
     * account link becomes a NavigateToAccount action rather than a direct navigation.
     */
    fun handleCheckoutMessages(data: OrderState) {
        binding.pricingView.setViewData(
            data,
            pricingErrorAction = { viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearSegment) },
            navigateToAccount = ::navigateToAccount
        )
    }

    /**
     * Error leaves the screen through navigateBack without hiding the loading indicator. Loading
     * can show the indicator again after a Success has hidden it.
     */
    internal fun handleCheckoutViewResource(mode: CheckoutContentHexaDsmViewModel.Mode) {
        when (mode) {
            is CheckoutContentHexaDsmViewModel.Mode.Success -> {
                hideLoading()
            }
            is CheckoutContentHexaDsmViewModel.Mode.Loading -> {
                showLoading()
            }
            is CheckoutContentHexaDsmViewModel.Mode.Error -> {
                externalNavigation.navigateBack()
            }
        }
    }

    /**
     * A null value leaves the view as it was and returns null. The cached text is passed as a
     * lambda, so the view reads it when it asks rather than at bind time. Each save sends the
     * current text, with the checkbox state as the sendSegment flag.
     */
    fun handleDeliveryInstructionsViewData(data: DeliveryInstructionsViewData?) =
        data?.let { deliveryInstructionsViewData ->
            binding.deliveryInstructionsView.setViewData(
                deliveryInstructionsFlags = deliveryInstructionsViewData.flags,
                textCached = { deliveryInstructionsViewData.textCached },
                toolbarHexaDsm = binding.customToolbar
            ) { currentText, isChecked ->
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.SaveDeliveryInstructions(
                        currentText = currentText,
                        sendSegment = isChecked
                    )
                )
            }
        }

    /**
     * apply returns the delivery view, so setViewData runs after the when for every state,
     * including the hidden Initial and Empty states. For Loaded, the choice and both callbacks are
     * written onto data first, so the view receives them already set.
     */
    fun handleDeliveryWindowsState(data: DeliveryWindowsState) = binding.deliveryWindowView.apply {
        when (data) {
            is DeliveryWindowsState.Loaded -> {
                isVisible = true
                // Runs before handlePickupOrDelivery, so the selector is given data whose choice
                // has already been preselected.
                preSelectButton(data)
                handlePickupOrDelivery(data)
                data.deliveryDateSelectAction = {
                    deliveryDateSelectAction(data)
                }
                data.deliveryDateEditAction = {
                    deliveryDateEditAction(data)
                }
            }
            DeliveryWindowsState.Initial -> {
                isVisible = false
            }
            is DeliveryWindowsState.Error -> {
                isVisible = true
                // Error receives the ClearSegment callback twice: once on the state object here,
                // and again as the errorStateAction argument of setViewData.
                data.errorStateAction = {
                    viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearSegment)
                }
            }
            is DeliveryWindowsState.Range -> {
                isVisible = true
            }
            DeliveryWindowsState.Empty -> {
                isVisible = false
            }
        }
    }.setViewData(
        data,
        errorStateAction = { viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearSegment) },
        changeDeliveryDateAction = { deliveryDateEditAction(it) }
    )

    /**
     * There are three cases. Null hides the view. An empty emptiesList also hides it, without
     * rebinding. A non-empty list is bound before the view is shown.
     */
    fun handleEmptiesViewData(data: EmptiesViewData?) = data?.let { emptiesViewData ->
        binding.emptiesView.let { emptiesView ->
            if (data.emptiesList.isNotEmpty()) {
                emptiesView.setViewData(emptiesViewData)
                emptiesView.visibility = View.VISIBLE
            } else {
                emptiesView.visibility = View.GONE
            }
        }
    } ?: run { binding.emptiesView.visibility = View.GONE }

    /**
     * Only CHECKBOX shows the empties container and installs the listener, and each emission
     * replaces the previous listener. The checked value is read separately as hasEmpties by the
     * checkout button and the pickup warning confirm, and it is also passed with each payment
     * result.
     */
    fun handleEmptyKegsViewData(type: EmptiesType) {
        binding.apply {
            contentEmpties.isVisible = type == EmptiesType.CHECKBOX
            when (type) {
                EmptiesType.CHECKBOX -> {
                    checkbox.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.intent(
                            CheckoutContentHexaDsmViewModel.ViewAction.SegmentCheckboxInteraction(
                                isChecked = isChecked,
                                label = getString(R.string.checkout_empty_kegs_title)
                            )
                        )
                    }
                }
                else -> {
                    contentEmpties.isVisible = false
                }
            }
        }
    }

    /**
     * Both callbacks open the free goods screen with the order info the view passes in, after
     * different analytics actions. The selection comes back through freeGoodsSelectedEvent in
     * setupNavigationsObservers.
     */
    fun handleFreeGoodsState(state: FreeGoodsState) = binding.fragmentFreeGoods.apply {
        // Any state other than Hidden shows the view. setViewData still runs for Hidden.
        isVisible = state !is FreeGoodsState.Hidden
    }.setViewData(
        state,
        buttonClicked = { orderInfo ->
            viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.FreeGoodsButtonClicked(resources.getString(R.string.checkout_select_free_goods)))
            navigation.openFreeGoods(orderInfo)
        },
        linkClicked = { orderInfo ->
            viewModel.intent(
                CheckoutContentHexaDsmViewModel.ViewAction.SegmentButtonClicked(
                    buttonName = ButtonName.FREE_GOODS_EDIT.value,
                    buttonLabel = ButtonLabel.EDIT.value
                )
            )
            navigation.openFreeGoods(orderInfo)
        },
    )

    /**
     * A null value leaves the purchases view untouched.
     */
    fun handleOrderItemsViewData(data: OrderItemViewData?) = data?.let { orderItemViewData ->
        binding.purchasesView.run {
            // When there are no products the view is hidden, but the products are still applied.
            isVisible = orderItemViewData.products.isNotEmpty()
            setViewData(orderItemViewData.products)
        }
    }

    /**
     * The summary is bound with the vendor id from the navigation arguments, not with a vendor id
     * from state.
     */
    fun handleOrderSummaryViewData(data: OrderSummaryVO?) {
        binding.orderSummaryView.apply {
            data?.let {
                isVisible = true
                setViewData(data.orderSummaryViewData, args.vendorId.orEmpty())
            } ?: run {
                isVisible = false
            }
        }
    }

    fun handlePaymentMethodViewData(data: PaymentMethodCardVO?) {
        binding.paymentMethodView.apply {
            // A null card hides the view. Changing the method sends an analytics click before
            // opening the selection.
            data?.let {
                isVisible = true
                // Only the first selected payment method is shown. An empty selection list gives
                // the loaded state a null method.
                setViewData(
                    PaymentMethodState.Loaded(data.paymentMethodsSelected.firstOrNull(), data.isPayWithPoints),
                    changePaymentAction = {
                        viewModel.intent(
                            CheckoutContentHexaDsmViewModel.ViewAction.SegmentButtonClicked(
                                buttonName = ButtonName.PAYMENT_METHOD_EDIT.value,
                                buttonLabel = ButtonLabel.EDIT.value
                            )
                        )
                        openPaymentSelectionScreen()
                    },
                    onErrorAction = {
                        viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearSegment)
                    }
                )
            } ?: run {
                isVisible = false
            }
        }
    }

    /**
     * Null data or a disabled PO flag changes nothing, so the view's visibility stays as it was.
     * Each edit saves the new number together with the PO date from this same state, so typing
     * does not alter the date.
     */
    fun handlePoNumberViewData(data: PoNumberViewData?) = data?.let { poNumberViewData ->

        binding.run {
            if (poNumberViewData.featureFlags.poNumberFlags.enabled) {
                fragmentPoNumber.apply {
                    isVisible = true
                    setViewData(
                        featureFlags = poNumberViewData.featureFlags,
                        accountCommons = poNumberViewData.accountCommons,
                        poNumber = poNumberViewData.poNumber,
                    ) { poNumberNewValue ->
                        viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.SavePONumber(number = poNumberNewValue, poDate = poNumberViewData.poDate))
                    }
                }
            }
        }
    }

    /**
     * false leaves the promo view untouched. An entered code is sent as a FetchPricingData coupon,
     * and collectEffect updates the coupon state whenever an UpdatePromoCodeStatus effect arrives.
     */
    fun handlePromoCodeViewData(data: Boolean) {
        data.takeIf { it }?.let {
            binding.promoCodeView.apply {
                isVisible = true
                setViewData { code ->
                    viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.FetchPricingData(couponCode = code))
                }
            }
        }
    }

    fun handleRewardsViewData(data: RewardsViewData?) {
        binding.rewardsView.apply {
            data?.let { viewData ->
                isVisible = true
                // setup runs again on every non-null emission before the new data is applied. It
                // receives the fragment logger, a null second argument and an empty callback.
                setup(logger, null) {}
                update(viewData)
            }?: run {
                isVisible = false
            }
        }
    }

    /**
     * A null value leaves the sub-client view untouched. For non-null data, the view is bound even
     * when shouldShow is false.
     */
    fun handleSubClientState(data: SubClientVO?) = data?.let { subClientVO ->
        binding.fragmentSubClient.apply {
            isVisible = subClientVO.shouldShow
        }.setViewData(
            subClientVO.state,
            { orderInfo ->
                viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.SubClientButtonClick(resources.getString(R.string.checkout_select_tax_id)))
                // Records the tax-id label before opening the sub-client list. The selection
                // returns through subClientSelectedEvent.
                navigation.openSubClients(orderInfo)
            },
            { orderInfo ->
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.SegmentLinkClicked(
                        linkLabel = SUBCLIENT_SCREEN_NAME,
                        linkName = resources.getString(R.string.checkout_change_free_goods)
                    )
                )
                // Logs SUBCLIENT_SCREEN_NAME as the link label before opening the change screen.
                navigation.openSubClientChange(orderInfo)
            },
        )
    }

    /**
     * Visibility follows the terms' enabled flag, while both listeners are installed either way. A
     * null value hides the view. The checked value from state is applied through setViewData after
     * the listeners are set.
     */
    fun handleTermsOfSalesViewData(termsOfSalesViewData: TermsOfSalesViewData?) {
        binding.termsOfSalesView.apply {
            termsOfSalesViewData?.let {
                isVisible = it.termsOfSales.enabled
                // Navigates to the terms before logging the link analytics.
                setOnShowTerms {
                    navigation.openTermsOfSales(it.termsOfSales)
                    viewModel.intent(
                        CheckoutContentHexaDsmViewModel.ViewAction.SegmentLinkClicked(
                            linkLabel = resources.getString(R.string.checkout_terms_of_sales_screen_link),
                            linkName = resources.getString(R.string.checkout_terms_of_sales_screen_name)
                        )
                    )
                }
                // Each toggle first logs the checkbox analytics, then stores the selection in the
                // view model with UpdateTermsOfSales.
                setOnToggle { isChecked ->
                    viewModel.intent(
                        CheckoutContentHexaDsmViewModel.ViewAction.SegmentCheckboxInteraction(
                            isChecked = isChecked,
                            label = getString(R.string.checkout_terms_of_sales_screen_name)
                        )
                    )
                    viewModel.intent(
                        CheckoutContentHexaDsmViewModel.ViewAction.UpdateTermsOfSales(
                            selected = isChecked
                        )
                    )
                }
                setViewData(it.isChecked)
            } ?: run { isVisible = false }
        }
    }

    /**
     * Runs on every state emission, so the title, the hidden truck icon and the back listener are
     * reapplied each time. Back is dispatched through the activity first, and ClearPoNumber is
     * sent afterwards.
     */
    fun handleToolbarViewData(data: String) {
        binding.customToolbar.apply {
            title = data
            setTruckIconVisible(false)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearPoNumber)
            }
        }
    }

    /**
     * A null vendor keeps whatever the vendor view last showed.
     */
    fun handleVendorViewData(data: Vendor2?) {
        data?.let { binding.vendorView.setViewData(it) }
    }

    /**
     * ActiveState and ErrorState both enable the button and differ only in the label resource.
     * IdleState disables the button and leaves its label unchanged.
     */
    fun handleCheckoutButtonViewData(data: SealedState) {
        binding.apply {
            when (data) {
                SealedState.IdleState -> {
                    checkoutButton.setState(State.DISABLED)
                }
                SealedState.ActiveState -> {
                    checkoutButton.setState(State.DEFAULT)
                    checkoutButton.setText(resources.getString(R.string.checkout_go_to_credit_payment))
                }
                SealedState.ErrorState -> {
                    checkoutButton.setState(State.DEFAULT)
                    checkoutButton.setText(resources.getString(R.string.checkout_submit_order))
                }
            }
        }
    }

    /**
     * Given to the pricing view as a callback. collectEffect handles any resulting
     * NavigateToAccount effect by calling externalNavigation with its navigateEnum.
     */
    private fun navigateToAccount(checkoutMessage: CheckoutMessage) {
        viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.NavigateToAccount(checkoutMessage))
    }

    /**
     * Calls navigation first, then sends Back to the view model. The separate
     * NavigateToPaymentSelection effect goes through externalNavigation with account, vendor and
     * cart ids.
     */
    private fun openPaymentSelectionScreen() {
        navigation.navigateToPaymentSelection()
        viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.Back)
    }

    /**
     * Used both as the view's change action and as the loaded state's edit callback. The
     * navigation action is sent before the edit analytics. collectEffect handles both list and
     * calendar effects, and a calendar pick returns through deliveryDateSelectedEvent.
     */
    private fun deliveryDateEditAction(data: DeliveryWindowsState.Loaded) {
        viewModel.intent(
            CheckoutContentHexaDsmViewModel.ViewAction.NavigateToDeliveryDate(
                deliveryWindowsState = data
            )
        )
        viewModel.intent(
            CheckoutContentHexaDsmViewModel.ViewAction.SegmentButtonClicked(
                buttonName = ButtonName.DELIVERY_DATE_EDIT.value,
                buttonLabel = ButtonLabel.EDIT.value
            )
        )
    }

    /**
     * Sends the loaded state before the checkout step is recorded.
     */
    private fun deliveryDateSelectAction(data: DeliveryWindowsState.Loaded) {
        viewModel.intent(
            CheckoutContentHexaDsmViewModel.ViewAction.NavigateToDeliveryDate(
                deliveryWindowsState = data
            )
        )
        viewModel.intent(
            CheckoutContentHexaDsmViewModel.ViewAction.Retry
        )
    }

    /**
     * With the seller's pickup allowed, the choice of pickup or delivery: pickup opens the pickup step (as does a tap
     * on the pickup chosen), delivery drops the pickup.
     */
    private fun handlePickupOrDelivery(data: DeliveryWindowsState.Loaded) = binding.pickupOrDeliverySelector.apply {
        isVisible = data.pickupState.pickupAllowed
        // ClearPreviousSelection is sent for every choice and Submit only for PICKUP, so choosing
        // DELIVERY sends only the clearing action.
        setViewData(data, onChoice = { choice ->
            viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ClearPreviousSelection(choice))
            if (choice == com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector.Companion.Choice.PICKUP) {
                viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.Submit)
            }
        }, onEditPickup = { viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.Submit) })
    }

    private fun preSelectButton(data: DeliveryWindowsState.Loaded) {
        // Pickup is preselected when pickup info exists and is not empty. The delivery check runs
        // afterwards, so when both apply, DELIVERY is the final choice.
        data.pickupState.pickupInfo?.takeIf { !it.isEmpty() }?.run {
            data.choice = com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector.Companion.Choice.PICKUP
        }
        // Example: with pickupInfo null and retrieveDateMillis at -1L, neither check passes, so
        // data.choice keeps the value it already held.
        data.takeIf { it.retrieveDateMillis != -1L }?.run {
            data.choice = com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector.Companion.Choice.DELIVERY
        }
    }

    // SUBMIT ORDER
    fun showPickupWarningModal(checkoutMessage: CheckoutMessage) {
        // The only button confirms. It dismisses the sheet first, then sends
        // ValidateAndSubmitOrder with the checkbox value read at that moment, an action distinct
        // from the CheckPickupAndSubmit sent by the checkout button. Closing the sheet any other
        // way sends nothing.
        CustomBottomSheetDialog(
            requireContext(),
            binding.root,
            layoutInflater
        ).apply {
            show(
                title = resources.getString(R.string.checkout_pickup_warning_title),
                message = checkoutMessage.message,
                confirmButton = CustomBottomSheetButton(resources.getString(R.string.checkout_submit_order), { dialog ->
                    dialog.dismiss()
                    viewModel.intent(
                        CheckoutContentHexaDsmViewModel.ViewAction.ValidateAndSubmitOrder(hasEmpties = binding.checkbox.isChecked)
                    )
                })
            )
        }
    }

    fun submitOrderError(
        module: String,
        title: String,
        message: String?
    ) {
        // buildOrderDialog receives title before module, the reverse of this method's parameter
        // order. The positive button triggers a back press through the same dispatcher the toolbar
        // uses.
        AlertDialogProvider.buildOrderDialog(
            requireContext(),
            title,
            module,
            message,
            isDsmEnabled = true,
            positiveButtonAction = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        ).show()
    }

    fun submitOrderFreeGoodError(orderInfo: OrderInfo) {
        // Confirming opens the free goods screen with the rejected order's info and then dismisses
        // the sheet. The selection returns through freeGoodsSelectedEvent.
        CustomBottomSheetDialog(
            requireContext(),
            binding.root,
            this.layoutInflater
        ).apply {
            show(
                title = resources.getString(R.string.checkout_title_pleaseSelectFreeGoodsRequired),
                message = resources.getString(R.string.checkout_message_pleaseSelectFreeGoodsRequired),
                confirmButton = CustomBottomSheetButton(
                    resources.getString(R.string.checkout_select_free_goods),
                    { dialog ->
                        navigation.openFreeGoods(orderInfo)
                        dialog.dismiss()
                    }
                )
            )
        }
    }

    fun submitOrderPoNumberError(
        poNumberHasChanged: Boolean,
        featureFlags: FeatureFlags?
    ) {
        // Scrolling to top and prompting for the PO details always happen. The sheet is only
        // shown when flags are present and a PO detail is missing.
        binding.scrollView.smoothScrollTo(0, 0)
        binding.fragmentPoNumber.showRequiredDetailsPrompt()
        if (featureFlags != null && poNumberHasChanged) {
            CustomBottomSheetDialog(
                requireContext(),
                binding.root,
                this.layoutInflater
            ).apply {
                show(
                    title = resources.getString(R.string.checkout_po_date_alert_title),
                    message = resources.getString(R.string.checkout_po_date_alert_message),
                    confirmButton = CustomBottomSheetButton(
                        resources.getString(R.string.checkout_po_date_alert_enter_detail),
                        { dialog ->
                            navigation.openPoDetail(
                                args.vendorId.orEmpty(),
                                true
                            )
                            dialog.dismiss()
                        }
                    )
                )
            }
        }
    }

    fun submitOrderSuccess(
        orderSubmitted: OrderSubmitted
    ) {
        // Hands the submitted order to external navigation without changing any view or state
        // here.
        externalNavigation.openOrderSubmitted(orderSubmitted)
    }

    private fun showLoading() {
        // The toolbar stops taking clicks while loading, and hideLoading restores it, so these two
        // methods must stay paired.
        binding.progressIndicator.isVisible = true
        binding.customToolbar.isClickable = false
    }

    private fun hideLoading() {
        binding.progressIndicator.isVisible = false
        binding.customToolbar.isClickable = true
    }

    /**
     * Each event is optional and is skipped when null. Observers are bound to the view lifecycle,
     * so they are removed with the view and added again on the next onViewCreated. Each result
     * from another screen becomes exactly one ViewAction.
     */
    private fun setupNavigationsObservers() {
        with(navigation) {
            proceedWithoutDateEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.UpdateConfirmWithoutDeliveryDate(
                        confirm = it
                    )
                )
            }

            // Both the free goods and the sub-client results feed the same UpdateOrderInfo action.
            freeGoodsSelectedEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.UpdateOrderInfo(
                        orderInfo = it
                    )
                )
            }

            pickupSelectedEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.UpdatePickupInfo(it))
            }

            freeGoodsCancelledEvent?.observe(viewLifecycleOwner) {
                // Cancelling free goods sends ConfirmDelivery, not an order update.
                viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.ConfirmDelivery)
            }

            // The empties checkbox is read when the payment result arrives, not when payment
            // selection was opened.
            paymentResultEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.UpdatePaymentResult(
                        it,
                        binding.checkbox.isChecked
                    )
                )
            }

            poDetailsEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.SavePONumber(
                        number = it.poNumberValue,
                        poDate = it.poDateValue
                    )
                )
            }
            subClientSelectedEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(
                    CheckoutContentHexaDsmViewModel.ViewAction.UpdateOrderInfo(
                        orderInfo = it
                    )
                )
            }
            // The calendar's day comes back with the order priced on it.
            deliveryDateSelectedEvent?.observe(viewLifecycleOwner) {
                viewModel.intent(CheckoutContentHexaDsmViewModel.ViewAction.UpdateOrderInfo(orderInfo = it))
            }
        }
    }

    companion object {
        /**
         * Used as the link label in the sub-client edit analytics event.
         */
        private const val SUBCLIENT_SCREEN_NAME = "Select Sub Client"
    }
}
