package com.dranero.android.checkout.fragment.hexaDsm

import android.os.Bundle
import android.view.View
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
import com.dranero.android.checkout.customview.hexaDsm.PickupOrDeliverySelector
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
import com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CheckoutContentHexaDsmFragmentArgs
import unnamed.DeliveryInstructionsViewData
import unnamed.FreeGoodsState
import unnamed.OrderInfoMapper
import unnamed.OrderItemViewData
import unnamed.PoNumberViewData
import unnamed.PricingViewData
import unnamed.SealedState
import unnamed.TermsOfSalesViewData
import unnamed.Vendor
import unnamed.vibrateClick
import unnamed.viewBinding

class CheckoutContentHexaDsmFragment : CoreCheckoutFragment(R.layout.checkout_content_dsm_fragment) {

    private val args: CheckoutContentHexaDsmFragmentArgs by navArgs()

    private val binding by viewBinding(CheckoutContentDsmFragmentBinding::bind)

    private val viewModel: CheckoutContentHexaDsmViewModel by viewModel {
        // Missing navigation arguments become empty strings, so the view model always receives two
        // non-null strings.
        parametersOf(args.vendorId.orEmpty(), args.cartId.orEmpty())
    }

    /**
     * Loading is shown on every start and only hidden when collected state reports Mode.Success.
     * The toolbar and status bar changes are undone in onStop.
     */
    override fun onStart() {
        super.onStart()
        hideToolbar()
        setStatusBarColor(R.color.checkout_status_bar_content)
        showLoading()
    }

    /**
     * Restores what onStart changed, so other screens get the default status bar color and a
     * visible toolbar.
     */
    override fun onStop() {
        super.onStop()
        setStatusBarColor(R.color.checkout_status_bar_default)
        showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        collectEffect()
        setupNavigationsObservers()
        setupButton()
        // Sent on every view creation, including when the view is recreated on return from the
        // back stack. It is sent after the collectors and observers are registered.
        viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Dismiss)
    }

    private fun setupButton() {
        val buttonView = binding.checkoutButton
        buttonView.apply {
            // Stays disabled until handleCheckoutButtonViewData receives ActiveState or
            // ErrorState.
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
                // The checkbox is read at click time, not from collected state.
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.SetLoading(
                        isChecked = binding.checkbox.isChecked
                    )
                )
            }
        }
    }

    /**
     * Tied to the view lifecycle and restarted at STARTED, so collection stops in onStop and the
     * latest state is rendered again after each start. Bindings are never touched after the view
     * is destroyed.
     */
    private fun collectState() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Every emission re-runs all handlers in this order. handleDeliveryWindowsState must
            // stay before handleOrderItemsViewData, because updateProducts reads
            // deliveryWindowView.getChoice(), which preSelectButton may set during the same
            // emission.
            viewModel.state.collect {
                handleCheckoutViewResource(it.mode)
                handleToolbarViewData(it.toolbar)
                handleCheckoutMessages(it.messages)
                handleVendorViewData(it.vendor)
                handleDeliveryWindowsState(it.deliveryWindows)
                handlePaymentMethodViewData(it.paymentMethod)
                handleSubClientState(it.subClient)
                handlePoNumberViewData(it.poNumber)
                handleFreeGoodsState(it.freeGoods)
                handleOrderItemsViewData(it.orderItems)
                handleEmptiesViewData(it.empties)
                handleRewardsViewData(it.rewards)
                handlePromoCodeViewData(it.promoCode)
                handleOrderSummaryViewData(it.orderSummary)
                handleDeliveryInstructionsViewData(it.deliveryInstructions)
                handleEmptyKegsViewData(it.emptyKegs)
                handleTermsOfSalesViewData(it.termsOfSales)
                handleCheckoutButtonViewData(it.checkoutButton)
                handlePricingData(it.pricing)
            }
        }
    }

    private fun collectEffect() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effectFlow.collect {
                when (it) {
                    is CheckoutContentHexaDsmViewModel.Action.PoDetailsNavigation -> {
                        navigation.navigateToPoDetails(it.cartId, it.isRequired, it.featureFlags)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.PickupNavigation -> {
                        navigation.navigateToPickup(it.vendorId, it.cartId, it.pickupInfo, it.deliveryDate)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.DeliverySelectionNavigation -> {
                        navigation.navigateToDeliverySelection(it.value)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.DeliveryDateCalendarNavigation -> {
                        navigation.navigateToDeliveryDateCalendar(it.value)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.PaymentSelectionNavigation -> {
                        externalNavigation.openPaymentSelection(it.vendorId, it.total, it.paymentMethod)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.ShowPaymentResultError -> {
                        // Only the scroll is delayed, by it.delay milliseconds. The pricing
                        // message is shown at once.
                        binding.scrollView.postDelayed(
                            { binding.scrollView.smoothScrollTo(0, 0) },
                            it.delay,
                        )
                        binding.pricingView.showCheckoutMessage(it.message, it.showRefresh) {
                            viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Refresh)
                        }
                    }
                    CheckoutContentHexaDsmViewModel.Action.ChooseDeliveryDate -> {
                        navigation.navigateToChooseDeliveryDate()
                    }
                    is CheckoutContentHexaDsmViewModel.Action.AccountNavigation -> {
                        externalNavigation.openAccount(it.value)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.ShowCheckoutMessage -> {
                        showPickupWarningModal(it.checkoutMessage)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.OrderSubmitError -> {
                        submitOrderError(it.userEmail, it.headerMessage, it.content)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.OrderSubmitErrorFreeGood -> {
                        submitOrderFreeGoodError(it.orderInfo)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.OrderSubmitErrorPoNumber -> {
                        submitOrderPoNumberError(it.poNumberHasChanged, it.featureFlags)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.OrderSubmitGoToFintech -> {
                        // The submitted order is mapped before it is handed to the fintech flow.
                        externalNavigation.goToFintech(OrderInfoMapper.map(it.orderSubmitted))
                    }
                    is CheckoutContentHexaDsmViewModel.Action.OrderSubmittedResult -> {
                        submitOrderSuccess(it.orderSubmitted)
                    }
                    is CheckoutContentHexaDsmViewModel.Action.UpdatePromoCodeStatus -> {
                        binding.promoCodeView.showAppliedCoupon(it.value)
                    }
                }
            }
        }
    }

    fun handleCheckoutMessages(data: List<CheckoutMessage>) {
        binding.deliveryWindowView.setCheckoutMessages(data)
    }

    fun handleCheckoutViewResource(mode: CheckoutContentHexaDsmViewModel.Mode) {
        when (mode) {
            is CheckoutContentHexaDsmViewModel.Mode.Success -> {
                hideLoading()
            }
            is CheckoutContentHexaDsmViewModel.Mode.Loading -> {
                showLoading()
            }
            is CheckoutContentHexaDsmViewModel.Mode.Error -> {
                // An error mode leaves checkout entirely instead of rendering a partial screen.
                navigation.closeCheckout()
            }
        }
    }

    fun handleDeliveryInstructionsViewData(data: DeliveryInstructionsViewData?) =
        data?.let { deliveryInstructionsViewData ->
            binding.deliveryInstructionsView.setViewData(
                data = deliveryInstructionsViewData.flags,
                text = { deliveryInstructionsViewData.textCached },
                toolbarView = binding.customToolbar
            ) { currentText, isChecked ->
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.SetCheckbox(
                        instructions = currentText,
                        isChecked = isChecked
                    )
                )
            }
        }

    fun handleDeliveryWindowsState(data: DeliveryWindowsState) = binding.deliveryWindowView.apply {
        when (data) {
            is DeliveryWindowsState.Loaded -> {
                isVisible = true
                preSelectButton(data)
                // Actions are attached to the state object, so they are installed again for every
                // new Loaded instance rather than once per view.
                data.pickupState.setRetryAction {
                    viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Retry)
                }
                data.pickupState.setEditAction {
                    editPickupDateAction()
                }
                data.setDeliveryDateSelectAction {
                    deliveryDateSelectAction(data)
                }
                data.setDeliveryDateEditAction {
                    deliveryDateEditAction(data)
                }
            }
            DeliveryWindowsState.Initial -> {
                isVisible = false
            }
            is DeliveryWindowsState.Error -> {
                isVisible = true
                data.pickupState.setRetryAction {
                    viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Retry)
                }
                data.setErrorStateAction {
                    viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Refresh)
                }
            }
            is DeliveryWindowsState.Range -> {
                isVisible = true
            }
            DeliveryWindowsState.Empty -> {
                isVisible = false
            }
        }
    }.setState(data) {
        viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.SelectDeliveryOption(it))
    }

    /**
     * A null value and an empty item list both hide emptiesView. setViewData only runs when there
     * are items.
     */
    fun handleEmptiesViewData(data: EmptiesViewData?) = data?.let { emptiesViewData ->
        binding.emptiesView.let { emptiesView ->
            if (data.emptyItemsViewData.isNotEmpty()) {
                emptiesView.setViewData(
                    data = emptiesViewData
                )
                emptiesView.visibility = View.VISIBLE
            } else {
                emptiesView.visibility = View.GONE
            }
        }
    } ?: run { binding.emptiesView.visibility = View.GONE }

    fun handleEmptyKegsViewData(type: EmptiesType) {
        binding.apply {
            // The section is shown only for CHECKBOX.
            contentEmpties.isVisible = type == EmptiesType.CHECKBOX
            when (type) {
                EmptiesType.CHECKBOX -> {
                    // A checked-change listener replaces the previous one, so registering on every
                    // emission does not stack listeners.
                    checkbox.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.handleIntent(
                            CheckoutContentHexaDsmViewModel.Event.ShowCheckbox(
                                isChecked = isChecked,
                                screenName = getString(R.string.checkout_empty_kegs_title)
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

    fun handleFreeGoodsState(state: FreeGoodsState) = binding.fragmentFreeGoods.apply {
        // Any state other than Hidden shows the view. bind still runs for Hidden.
        isVisible = state !is FreeGoodsState.Hidden
    }.bind(
        state,
        onSelectFreeGoodsClick = { orderInfo ->
            viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.SetPaymentMethod(resources.getString(R.string.checkout_select_free_goods)))
            navigation.navigateToFreeGoods(orderInfo)
        },
        onEditFreeGoodsClick = { orderInfo ->
            viewModel.handleIntent(
                CheckoutContentHexaDsmViewModel.Event.ButtonClick(
                    name = ButtonName.FREE_GOODS_EDIT.value,
                    label = ButtonLabel.EDIT.value
                )
            )
            navigation.navigateToFreeGoods(orderInfo)
        },
    )

    fun handleOrderItemsViewData(data: OrderItemViewData?) = data?.let { orderItemViewData ->
        binding.purchasesView.run {
            // When there are no products the view is hidden, but summary and product updates are
            // still applied.
            isVisible = orderItemViewData.products.isNotEmpty()
            setSummaryDynamic(orderItemViewData.summaryDynamic, orderItemViewData.products)
            // The choice is read from deliveryWindowView, which handleDeliveryWindowsState has
            // already updated for this same state emission.
            updateProducts(orderItemViewData.products, binding.deliveryWindowView.getChoice())
        }
    }

    fun handleOrderSummaryViewData(data: OrderSummaryVO?) {
        binding.orderSummaryView.apply {
            // A null summary hides the view without clearing its previous data.
            data?.let {
                isVisible = true
                setOrderSummaryViewData(data.orderSummaryViewData)
                setTotalValue(data.subTotal)
                setSummaryDynamicEnabled(data.summaryDynamicEnabled)
            } ?: run {
                isVisible = false
            }
        }
    }

    fun handlePaymentMethodViewData(data: PaymentMethodCardVO?) {
        binding.paymentMethodView.apply {
            // A null card hides the view. Edit sends an analytics click before opening selection,
            // while select opens it directly.
            data?.let {
                isVisible = true
                bind(
                    data = data,
                    selectPaymentMethods = { openPaymentSelectionScreen() },
                    editPaymentMethods = {
                        viewModel.handleIntent(
                            CheckoutContentHexaDsmViewModel.Event.ButtonClick(
                                name = ButtonName.PAYMENT_METHOD_EDIT.value,
                                label = ButtonLabel.EDIT.value
                            )
                        )
                        openPaymentSelectionScreen()
                    },
                    retry = {
                        viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Refresh)
                    }
                )
            } ?: run {
                isVisible = false
            }
        }
    }

    fun handlePoNumberViewData(data: PoNumberViewData?) = data?.let { poNumberViewData ->

        binding.run {
            // With the PO flag off, nothing here changes the view's visibility or data.
            if (poNumberViewData.featureFlags.poNumberFlags.enabled) {
                fragmentPoNumber.apply {
                    isVisible = true
                    bind(
                        poNumber = poNumberViewData.poNumber,
                        poDate = poNumberViewData.poDate,
                        accountCommons = poNumberViewData.accountCommons,
                        featureFlags = poNumberViewData.featureFlags,
                        onCloseClick = {
                            viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Close)
                        },
                        getData = { poNumberNewValue ->
                            viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.ShowDialog(poNumberNewValue = poNumberNewValue))
                        },
                    )
                }
            }
        }
    }

    fun handlePricingData(data: PricingViewData) {
        binding.pricingView.bind(
            data = data,
            onRefreshClicked = {
                viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Refresh)
            },
            onPricingMessageClick = ::navigateToAccount
        )
    }

    fun handlePromoCodeViewData(data: Boolean) {
        // Only true shows the promo view. false leaves it as it was, so a view shown earlier stays
        // visible.
        data.takeIf { it }?.let {
            binding.promoCodeView.apply {
                isVisible = true
                setViewData { code ->
                    viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.ApplyCoupon(promoCode = code))
                }
            }
        }
    }

    fun handleRewardsViewData(data: RewardsViewData?) {
        binding.rewardsView.apply {
            data?.let { viewData ->
                isVisible = true
                // Setup runs again on every non-null emission, before update applies the new data.
                setup(logger, null) {}
                update(viewData)
            }?: run {
                isVisible = false
            }
        }
    }

    /**
     * A null value leaves the sub-client view untouched. For non-null data, bind runs even when
     * shouldShow is false.
     */
    fun handleSubClientState(data: SubClientVO?) = data?.let { subClientVO ->
        binding.fragmentSubClient.apply {
            isVisible = subClientVO.shouldShow
        }.bind(
            state = subClientVO.state,
            onSelectSubClientClick = { orderInfo ->
                viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.SetToolbar(resources.getString(R.string.checkout_select_tax_id)))
                navigation.navigateToSubClientSelection(orderInfo)
            },
            onEditSubClientClick = { orderInfo ->
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.LinkClick(
                        linkName = resources.getString(R.string.checkout_change_free_goods),
                        linkTitle = SUBCLIENT_SCREEN_NAME
                    )
                )
                navigation.navigateToSubClientEdit(orderInfo)
            },
        )
    }

    fun handleTermsOfSalesViewData(termsOfSalesViewData: TermsOfSalesViewData?) {
        binding.termsOfSalesView.apply {
            termsOfSalesViewData?.let {
                // Visibility follows the enabled flag, while listeners and the checked state are
                // applied either way.
                isVisible = it.termsOfSales.enabled
                bindListeners(
                    onPopupClick = {
                        navigation.navigateToTermsOfSales()
                        viewModel.handleIntent(
                            CheckoutContentHexaDsmViewModel.Event.LinkClick(
                                linkName = resources.getString(R.string.checkout_terms_of_sales_screen_name),
                                linkTitle = resources.getString(R.string.checkout_terms_of_sales_screen_link)
                            )
                        )
                    },
                    onCheckedChecked = {
                        viewModel.handleIntent(
                            CheckoutContentHexaDsmViewModel.Event.ShowCheckbox(
                                isChecked = it,
                                screenName = getString(R.string.checkout_terms_of_sales_screen_name)
                            )
                        )
                        viewModel.handleIntent(
                            CheckoutContentHexaDsmViewModel.Event.ToggleCheckbox(
                                isChecked = it
                            )
                        )
                    }
                )
                setChecked(it.isChecked)
            } ?: run { isVisible = false }
        }
    }

    fun handleToolbarViewData(data: String) {
        binding.customToolbar.setup(
            navigation.countryModule(),
            data,
            true,
            onCloseBackClicked = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.OpenHeader)
            }
        )
    }

    fun handleVendorViewData(data: Vendor?) {
        binding.vendorView.setViewData(data)
    }

    /**
     * IdleState disables the button. ActiveState and ErrorState both enable it and differ only in
     * the label, credit payment versus submit order.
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

    private fun navigateToAccount(checkoutMessage: CheckoutMessage) {
        viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.ShowMessage(checkoutMessage))
    }

    private fun openPaymentSelectionScreen() {
        navigation.navigateToPaymentSelection()
        viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.OpenPaymentSelection)
    }

    /**
     * Sends the loaded state first, then records the edit click.
     */
    private fun deliveryDateEditAction(data: DeliveryWindowsState.Loaded) {
        viewModel.handleIntent(
            CheckoutContentHexaDsmViewModel.Event.DeliveryWindowLoaded(
                deliveryWindowsState = data
            )
        )
        viewModel.handleIntent(
            CheckoutContentHexaDsmViewModel.Event.ButtonClick(
                name = ButtonName.DELIVERY_DATE_EDIT.value,
                label = ButtonLabel.EDIT.value
            )
        )
    }

    /**
     * Sends the loaded state before asking for the cart to load.
     */
    private fun deliveryDateSelectAction(data: DeliveryWindowsState.Loaded) {
        viewModel.handleIntent(
            CheckoutContentHexaDsmViewModel.Event.DeliveryWindowLoaded(
                deliveryWindowsState = data
            )
        )
        viewModel.handleIntent(
            CheckoutContentHexaDsmViewModel.Event.LoadCart
        )
    }

    /**
     * Editing the pickup date records the click, then sends the same Retry event as the retry
     * action.
     */
    private fun editPickupDateAction() {
        viewModel.handleIntent(
            CheckoutContentHexaDsmViewModel.Event.ButtonClick(
                name = ButtonName.PICKUP_EDIT.value,
                label = ButtonLabel.EDIT.value
            )
        )
        viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Retry)
    }

    private fun preSelectButton(data: DeliveryWindowsState.Loaded) {
        // Pickup is preselected when pickup info exists and is not empty. The delivery check runs
        // afterwards, so when both apply, DELIVERY is the final selection and choice.
        data.pickupState.pickupInfo()?.takeIf { !it.isEmpty() }?.run {
            binding.deliveryWindowView.setSelection(PickupOrDeliverySelector.Companion.Choice.PICKUP)
            data.setChoice(PickupOrDeliverySelector.Companion.Choice.PICKUP)
        }
        // -1L is treated as "no retrieved date". Any other value, including 0, selects DELIVERY.
        data.takeIf { it.retrieveDateMillis != -1L }?.run {
            binding.deliveryWindowView.setSelection(PickupOrDeliverySelector.Companion.Choice.DELIVERY)
            data.setChoice(PickupOrDeliverySelector.Companion.Choice.DELIVERY)
        }
    }

    // SUBMIT ORDER
    fun showPickupWarningModal(checkoutMessage: CheckoutMessage) {
        AlertDialogProvider.showWarningDialog(
            context = requireContext(),
            rootView = binding.root,
            layoutInflater = layoutInflater,
            title = resources.getString(R.string.checkout_pickup_warning_title),
            description = checkoutMessage.message,
            callback = {
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.SetDeliveryDate(isChecked = binding.checkbox.isChecked)
                )
            }
        )
    }

    fun submitOrderError(
        userEmail: String,
        headerMessage: String,
        content: String
    ) {
        AlertDialogProvider.showErrorDialog(
            requireContext(),
            content,
            headerMessage,
            userEmail,
            callback = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )?.show()
    }

    fun submitOrderFreeGoodError(orderInfo: OrderInfo) {
        CustomBottomSheetDialog(
            requireContext(),
            binding.root,
            this.layoutInflater
        ).apply {
            show(
                title = resources.getString(R.string.checkout_title_pleaseSelectFreeGoodsRequired),
                description = resources.getString(R.string.checkout_message_pleaseSelectFreeGoodsRequired),
                primaryButton = CustomBottomSheetButton(
                    label = resources.getString(R.string.checkout_select_free_goods),
                    onClick = {
                        navigation.navigateToFreeGoods(orderInfo)
                        dismiss()
                    }
                )
            )
        }
    }

    fun submitOrderPoNumberError(
        poNumberHasChanged: Boolean,
        featureFlags: FeatureFlags?
    ) {
        // Scrolling to top and clearing the PO field always happen. The sheet is only shown when
        // flags are present and the PO number has changed.
        binding.scrollView.smoothScrollTo(0, 0)
        binding.fragmentPoNumber.clear()
        if (featureFlags != null && poNumberHasChanged) {
            CustomBottomSheetDialog(
                requireContext(),
                binding.root,
                this.layoutInflater
            ).apply {
                show(
                    title = resources.getString(R.string.checkout_po_date_alert_title),
                    description = resources.getString(R.string.checkout_po_date_alert_message),
                    primaryButton = CustomBottomSheetButton(
                        label = resources.getString(R.string.checkout_po_date_alert_enter_detail),
                        onClick = {
                            navigation.navigateToPoDetails(
                                args.cartId.orEmpty(),
                                true,
                                featureFlags
                            )
                            dismiss()
                        }
                    )
                )
            }
        }
    }

    fun submitOrderSuccess(
        orderSubmitted: OrderSubmitted
    ) {
        externalNavigation.openOrderSubmitted(orderSubmitted)
    }

    /**
     * The toolbar is not clickable while loading and becomes clickable again in hideLoading.
     */
    private fun showLoading() {
        binding.progressIndicator.isVisible = true
        binding.customToolbar.isClickable = false
    }

    private fun hideLoading() {
        binding.progressIndicator.isVisible = false
        binding.customToolbar.isClickable = true
    }

    private fun setupNavigationsObservers() {
        with(navigation) {
            // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
            // added again on the next onViewCreated. Null sources are skipped.
            confirmDialog?.observe(viewLifecycleOwner) {
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.ConfirmOrder(
                        isConfirmed = it
                    )
                )
            }

            // Both orderInfo and orderInfoUpdates feed the same SetOrderInfo event.
            orderInfo?.observe(viewLifecycleOwner) {
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.SetOrderInfo(
                        orderInfo = it
                    )
                )
            }

            pickupInfo?.observe(viewLifecycleOwner) {
                viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.SelectPickup(it))
            }

            continueClicks?.observe(viewLifecycleOwner) {
                viewModel.handleIntent(CheckoutContentHexaDsmViewModel.Event.Continue)
            }

            paymentResult?.observe(viewLifecycleOwner) {
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.UpdatePaymentResult(
                        it,
                        binding.checkbox.isChecked
                    )
                )
            }

            poDetails?.observe(viewLifecycleOwner) {
                // The PO view is updated directly before the view model is told about the new
                // values.
                binding.fragmentPoNumber.setData(it.poNumber, it.poDate)
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.ShowDialog(
                        poNumberNewValue = it.poNumber,
                        poDateNewValue = it.poDate
                    )
                )
            }
            orderInfoUpdates?.observe(viewLifecycleOwner) {
                viewModel.handleIntent(
                    CheckoutContentHexaDsmViewModel.Event.SetOrderInfo(
                        orderInfo = it
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Used as the link title in the sub-client edit analytics event.
         */
        private const val SUBCLIENT_SCREEN_NAME = "Select Sub Client"
    }
}
