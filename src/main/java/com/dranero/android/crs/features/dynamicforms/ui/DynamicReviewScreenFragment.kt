/*
 * Builds the last step of a dynamic support-ticket form: a review screen that lists the entered
 * field values, the selected order, asset, attachments and exchange products, plus an address the
 * user may have to confirm before submitting. Form state comes from
 * DynamicFormsNewTicketSharedViewModel and CheckoutCache. The ticket goes out through
 * DynamicReviewScreenViewModel, or through ProductExchangeReviewViewModel when the refund input
 * and isFlagEnabledP() are both on. Several places write whether submit is allowed into
 * viewModel.submitEnabled: review setup, the address checkbox and address validation.
 * registerObserver copies that value onto whichever submit button the active layout shows.
 * onCreateView and onViewCreated must inflate the bindings before any builder below runs.
 */
package com.dranero.android.crs.features.dynamicforms.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.common.extensions.dynamicforms.applyAddressValues
import com.dranero.android.crs.common.util.buildAttachmentName
import com.dranero.android.crs.common.util.bytesToMegabytes
import com.dranero.android.crs.common.util.getIconResource
import com.dranero.android.crs.common.util.getStringResource
import com.dranero.android.crs.common.util.handleScrollTouch
import com.dranero.android.crs.common.util.hideKeyboard
import com.dranero.android.crs.common.util.showErrorMessage
import com.dranero.android.crs.common.util.validateForm
import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeReviewUseCase
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.enum_.IconAttachments
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicReviewScreenViewModel
import com.dranero.android.crs.features.productexchange.ui.ProductExchangeActivity
import com.dranero.android.crs.features.productexchange.viewmodel.ProductExchangeReviewState
import com.dranero.android.crs.features.productexchange.viewmodel.ProductExchangeReviewViewModel
import com.dranero.android.crs.model.dynamicforms.Assets
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Orders
import com.dranero.android.crs.model.type.AddressTypes
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import unnamed.AddressData
import unnamed.AttachmentFieldListener
import unnamed.AttachmentFile
import unnamed.AttachmentsReviewBinding
import unnamed.CheckoutCache
import unnamed.TicketSubmitter as DynamicFormsTicketSubmissionUseCase
import unnamed.TicketEventTracker as DynamicSegmentEventsUseCase
import unnamed.ExchangeItemData
import unnamed.ApiUrlProvider as FeatureFlags
import unnamed.FragmentDynamicReviewScreenBinding
import unnamed.ReviewAssetCardBinding as ItemAssetsBinding
import unnamed.ReviewAttachmentBinding as ItemAttachmentBinding
import unnamed.OnItemClickListener
import unnamed.OrderPreview
import unnamed.OrderPreviewCard
import unnamed.ProductExchangeComponentBinding
import unnamed.ProductListAdapter
import unnamed.R
import unnamed.ReviewAddressField
import unnamed.SelectedProductsBinding
import unnamed.ServiceLocator
import unnamed.SupportTicketRequest
import unnamed.buildType
import unnamed.isAddressValid
import unnamed.smoothScrollNestedScrollView
import java.util.ArrayList

/**
 * Implements AttachmentFieldListener so fields built inside the address dialog report edits back
 * through customFieldChange, and OnItemClickListener so rows of the product list open the exchange
 * screen.
 */
@Instrumented
class DynamicReviewScreenFragment : BaseFragment(), AttachmentFieldListener, OnItemClickListener {

    companion object {
        fun newInstance(): DynamicReviewScreenFragment = DynamicReviewScreenFragment()
    }

    /**
     * Assigned in onCreateView; every builder and observer below reads it, so none of them may run
     * before that call.
     */
    private lateinit var fragmentDynamicReviewScreenBinding: FragmentDynamicReviewScreenBinding
    /**
     * Holds the form built on earlier screens: custom fields, attachments, uploaded file names,
     * category data and the address state that this screen edits.
     */
    private val sharedViewModel: DynamicFormsNewTicketSharedViewModel by lazy {
        SharedViewModelInstance.get(this)
    }
    /**
     * Resolved on first use from the ServiceLocator; the cast throws if the registered provider
     * yields an object of another type.
     */
    private val dynamicSegmentEventsUseCase: DynamicSegmentEventsUseCase by lazy {
        ServiceLocator.getInstance().getProvider(DynamicSegmentEventsUseCase::class).get() as DynamicSegmentEventsUseCase
    }
    private val productExchangeReviewUseCase: ProductExchangeReviewUseCase by lazy {
        ServiceLocator.getInstance().getProvider(ProductExchangeReviewUseCase::class).get() as ProductExchangeReviewUseCase
    }
    private val dynamicFormsTicketSubmissionUseCase: DynamicFormsTicketSubmissionUseCase by lazy {
        ServiceLocator.getInstance().getProvider(DynamicFormsTicketSubmissionUseCase::class).get() as DynamicFormsTicketSubmissionUseCase
    }
    /**
     * The factory is made from a newly constructed view model, but ViewModelProvider only asks the
     * factory when no instance is already stored for this fragment.
     */
    val viewModel: DynamicReviewScreenViewModel by lazy {
        ViewModelProvider(
            this,
            DynamicReviewScreenViewModel(
                dynamicSegmentEventsUseCase,
                dynamicFormsTicketSubmissionUseCase
            ).createFactory()
        )[DynamicReviewScreenViewModel::class.java]
    }
    /**
     * Same pattern as viewModel; this one drives the product-exchange submission, whose results
     * arrive in observeState.
     */
    private val productViewModel: ProductExchangeReviewViewModel by lazy {
        ViewModelProvider(
            this,
            ProductExchangeReviewViewModel(
                dynamicSegmentEventsUseCase,
                productExchangeReviewUseCase
            ).createFactory()
        )[ProductExchangeReviewViewModel::class.java]
    }

    /**
     * Inflated in onViewCreated before prepareUI, because showSelectedProducts, setupRecycler and
     * setListenerProduct all write into it.
     */
    private lateinit var productExchangeComponent: ProductExchangeComponentBinding
    /**
     * Points at the field container of the address dialog; it stays null until the dialog first
     * opens, so validateForm is handed null before then.
     */
    private var customFields: LinearLayout? = null
    /**
     * The current address dialog, used to allow only one dialog at a time and dismissed when the
     * view is destroyed.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The address review card; it stays null when the form has no address field, and
     * actionButtonSubmit then skips the address error.
     */
    private var currentView: ReviewAddressField? = null
    private var itemAssets: ItemAssetsBinding? = null
    private var orderCard: OrderPreviewCard? = null
    /**
     * Set only when the product section is built, which is why onResume checks for null before
     * refreshing it.
     */
    private var adapter: ProductListAdapter? = null
    /**
     * Holds 1 while the product list is collapsed and 0 while it is expanded or before the first
     * toggle. setupRecycler toggles once, so the list starts collapsed.
     */
    private var position = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentDynamicReviewScreenBinding = FragmentDynamicReviewScreenBinding.inflate(layoutInflater)
        return fragmentDynamicReviewScreenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must exist before prepareUI, since showSelectedProducts adds its root to the review
        // content.
        productExchangeComponent = ProductExchangeComponentBinding.inflate(layoutInflater)

        prepareUI()
        // Runs after prepareUI and before registerObserver. LiveData hands its latest value to a
        // new observer, so the submitEnabled value set here still reaches the buttons.
        prepareReviewData(
            view = view,
            containedFields = sharedViewModel.customFields
        )
        registerObserver()
        productViewModel.collectState(this, ::observeState)
    }

    private fun prepareUI() {
        prepareLoading()
        showDynamicDesignToggle()
        // The category header is filled only for the layout shown when isFlagEnabledP() is true.
        if (FeatureFlags.isFlagEnabledP()) {
            prepareCategoryHeader()
        }
        prepareSubcategoryHeader()
        showOrderSelectedIfNeeded()
        showAssetCardInReviewIfNeeded()
        showSelectedProducts()
        prepareListeners()
    }

    private fun prepareListeners() {
        // Both submit buttons clear the cached order and asset configuration first, so those
        // selections are dropped even when the submit is then refused.
        fragmentDynamicReviewScreenBinding.btSubmit.handleScrollTouch {
            CheckoutCache.clearOrderConfig()
            CheckoutCache.clearAssetConfig()
            actionButtonSubmit(fragmentDynamicReviewScreenBinding.btSubmit.isActivated)
        }
        fragmentDynamicReviewScreenBinding.btSubmitHexa.handleScrollTouch {
            CheckoutCache.clearOrderConfig()
            CheckoutCache.clearAssetConfig()
            // With both checks true, submission goes to productViewModel without looking at
            // isActivated or the address checkbox.
            if (CheckoutCache.isCRSInputRefundEnabled() && FeatureFlags.isFlagEnabledP()) {
                productViewModel.submitTicket()
            } else {
                actionButtonSubmit(fragmentDynamicReviewScreenBinding.btSubmitHexa.isActivated)
            }
        }
        fragmentDynamicReviewScreenBinding.btBack.setOnClickListener {
            popBack()
        }
        fragmentDynamicReviewScreenBinding.btClose.setOnClickListener {
            popBack()
        }
    }

    private fun popBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Adds an order card when the cache holds a non-empty order; otherwise it detaches any earlier
     * card and forgets it.
     */
    private fun showOrderSelectedIfNeeded() {
        val order = CheckoutCache.selectedOrderOrEmpty()
        if (!order.isEmpty()) {
            orderCard = createPreviewCard(order.mapToOrderPreview())
            orderCard!!.isQuantityVisible = false
            fragmentDynamicReviewScreenBinding.reviewContent.llOrder.addView(orderCard)
        } else {
            fragmentDynamicReviewScreenBinding.reviewContent.llOrder.removeView(orderCard)
            orderCard = null
        }
    }

    private fun showAssetCardInReviewIfNeeded() {
        val assets = CheckoutCache.getAssetSelected()
        bindUIAssetsPreviewCard(assets)
    }

    private fun createPreviewCard(order: OrderPreview): OrderPreviewCard {
        return OrderPreviewCard(requireContext()).bind(order)
    }

    /**
     * Requires id, orderStatus, deliveredBy and deliveredOn to be non-null; a null in any of them
     * throws NullPointerException while the UI is being built.
     */
    private fun Orders.mapToOrderPreview(): OrderPreview {
        return OrderPreview(
            id = this.id!!,
            orderStatus = this.orderStatus!!,
            deliveredBy = this.deliveredBy!!,
            deliveredOn = this.deliveredOn!!
        )
    }

    /**
     * Builds the asset card into llAsset only for a non-empty asset. The edit icon is shown, the
     * background is removed and side margins come from asset_card_margin.
     */
    private fun bindUIAssetsPreviewCard(assets: Assets) {
        clearAssetCard()
        if (!assets.isEmpty()) {
            itemAssets = ItemAssetsBinding.inflate(layoutInflater)
            itemAssets?.let { assetsField ->
                assetsField.ivEditField.visibility = View.VISIBLE
                assetsField.root.background = null

                assetsField.tvSerialNumber.text =
                    requireContext().getString(R.string.asset_serial_number, assets.serialNumber)
                assetsField.tvAssetTag.text = assets.tag
                assetsField.tvAssetName.text =
                    requireContext().getString(
                        R.string.asset_category_brand,
                        assets.category,
                        assets.brand
                    )

                // When category is missing, every space is stripped from the formatted text,
                // including spaces inside the brand. A missing brand with a present category
                // leaves the text as formatted.
                if (assets.category.isNullOrEmpty() || assets.brand.isNullOrEmpty()) {
                    if (assets.category.isNullOrEmpty()) {
                        assetsField.tvAssetName.text =
                            requireContext().getString(
                                R.string.asset_category_brand,
                                assets.category,
                                assets.brand
                            ).replace(" ", "")
                    }
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.marginStart =
                    resources.getDimensionPixelSize(R.dimen.asset_card_margin)
                params.marginEnd =
                    resources.getDimensionPixelSize(R.dimen.asset_card_margin)

                assetsField.root.layoutParams = params
                // INVISIBLE rather than GONE keeps the row's space, so the card height stays the
                // same when serial number or tag is absent.
                if (assets.serialNumber.isNullOrEmpty()) {
                    assetsField.tvSerialNumber.visibility = View.INVISIBLE
                }
                if (assets.tag.isNullOrEmpty()) {
                    assetsField.tvAssetTag.visibility = View.INVISIBLE
                }
                fragmentDynamicReviewScreenBinding.reviewContent.llAsset.addView(assetsField.root)
            }
        }
    }

    private fun clearAssetCard() {
        itemAssets?.let {
            fragmentDynamicReviewScreenBinding.reviewContent.llReviewInfo.removeView(it.root)
        }
    }

    /**
     * The children are copied to a list first, because removing views while walking the live child
     * sequence would shift indices and skip fields. Only CustomField children are removed.
     */
    private fun clearFields(layout: LinearLayout) {
        layout.children.filterIsInstance<CustomField>().toList().forEach { field ->
            layout.removeView(field)
        }
    }

    private fun registerObserver() {
        // With isFlagEnabledP() the new button gets both the flag and a DEFAULT or DISABLED visual
        // state; the old button only gets isActivated, which its click handler later reads as the
        // enable switch.
        viewModel.submitEnabled.observe(viewLifecycleOwner) { isActivated ->
            if (FeatureFlags.isFlagEnabledP()) {
                fragmentDynamicReviewScreenBinding.btSubmitHexa.isActivated = isActivated
                val state = if (isActivated) State.DEFAULT else State.DISABLED
                fragmentDynamicReviewScreenBinding.btSubmitHexa.setState(state)
            } else {
                fragmentDynamicReviewScreenBinding.btSubmit.isActivated = isActivated
            }
        }

        // Drives the spinner and the outcome for the regular ticket path; statuses other than
        // LOADING, ERROR and SUCCESS are ignored.
        viewModel.submitStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                StatusResource.LOADING -> {
                    fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.isVisible = true
                }
                StatusResource.ERROR -> {
                    fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.isVisible = false
                    showErrorMessage(
                        false,
                        context,
                        view,
                        getStringResource(R.string.ticket_error_title),
                        context?.getString(R.string.ticket_error_message)
                    )
                    // The failure event carries viewModel.errorText, while the success event below
                    // is sent without it.
                    viewModel.sendSegmentEvent(sharedViewModel, viewModel.errorText)
                }
                StatusResource.SUCCESS -> {
                    fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.isVisible = false
                    (requireActivity() as? BaseActivity)?.onTicketSentSuccessfully()
                    viewModel.sendSegmentEvent(sharedViewModel)
                }
                else -> {}
            }
        }
    }

    private fun prepareCategoryHeader() {
        val category = sharedViewModel.currentCategory()
        // A null category leaves the label empty and passes a null icon name to getIconResource.
        fragmentDynamicReviewScreenBinding.reviewContent.header.tvCategory.text = category?.label
        val isInputRefund = sharedViewModel.isOrderCategoryType()
        fragmentDynamicReviewScreenBinding.reviewContent.header.ivCategory.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                getIconResource(category?.iconName, isInputRefund)
            )
        )
    }

    /**
     * The two layouts keep the subcategory label in different views, so the flag chooses which
     * view gets the text.
     */
    private fun prepareSubcategoryHeader() {
        if (FeatureFlags.isFlagEnabledP()) {
            fragmentDynamicReviewScreenBinding.reviewContent.header.tvSubcategory.text =
                sharedViewModel.currentSubCategory()?.label
        } else {
            fragmentDynamicReviewScreenBinding.tvSubcategory.text = sharedViewModel.currentSubCategory()?.label
        }
    }

    private fun prepareLoading() {
        fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.isVisible = false
    }

    /**
     * Adds the review view of each field whose field object has hidden == false; a null field or a
     * null hidden flag also skips it. Then it adds attachments and sets up the address card, its
     * checkbox and the starting submit state.
     */
    private fun prepareReviewData(view: View?, containedFields: List<CustomField>) {
        containedFields.forEach { customField ->
            val fieldObj = customField.field
            if (fieldObj?.hidden == false) {
                customField.getReviewInfo().let { view ->
                    if (FeatureFlags.isFlagEnabledP()) {
                        fragmentDynamicReviewScreenBinding.reviewContent.llReviewInfo.addView(view)
                    } else {
                        fragmentDynamicReviewScreenBinding.llReviewInfoContainer.addView(view)
                    }
                }
            }
        }

        // Attachments are reviewed only in the isFlagEnabledP() layout, and only when at least one
        // exists.
        if (FeatureFlags.isFlagEnabledP()) {
            val listAttachments = sharedViewModel.getAttachments()
            if (!listAttachments.isNullOrEmpty()) {
                addAttachmentsReview()
            }
        }

        // Clears any earlier address field so the setAddressAndField call below is the only source
        // for validation.
        sharedViewModel.addressFieldState.value = null

        sharedViewModel.findAddressField()?.let { reference ->
            viewModel.submitEnabled.value = false
            // An address already edited in this flow takes priority over the stored user address.
            val addressData = sharedViewModel.userAddressState.value ?: sharedViewModel.getUserAddress()
            currentView = ReviewAddressField(requireContext())
            if (FeatureFlags.isFlagEnabledP()) {
                fragmentDynamicReviewScreenBinding.reviewContent.llAddress.addView(currentView)
            } else {
                fragmentDynamicReviewScreenBinding.llAddressContainer.addView(currentView)
            }

            sharedViewModel.setAddressAndField(
                resultAddressState = addressData,
                field = reference
            )

            val buttonView = view?.findViewById<CheckBox>(R.id.cb_review_address)
            val isAddressRequired = reference.required
            // The first check only updates the title colour or shows the error and leaves the
            // checkbox untouched, because changeButtonStatus is false.
            validateAddressAndPrepareError(
                isAddressRequired = isAddressRequired,
                changeButtonStatus = false,
                checkBox = buttonView
            )

            // For example, a required address starts with submit disabled, and the user must tick
            // the checkbox with a valid address to enable it. An optional address starts with
            // submit enabled.
            viewModel.submitEnabled.value = isAddressRequired.not()

            // Ticking re-validates and may untick the box again, which runs this listener a second
            // time with isChecked false. Unticking sets submit to the inverse of required.
            buttonView?.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    validateAddressAndPrepareError(
                        isAddressRequired = reference.required,
                        changeButtonStatus = true,
                        checkBox = buttonView
                    )
                } else {
                    viewModel.submitEnabled.value = !reference.required
                    button.isChecked = false
                }
                validateForm(customFields, sharedViewModel)
            }

            // Each address update rebinds the card and sets a new edit-click listener holding the
            // latest address, so the dialog opens prefilled with current values.
            sharedViewModel.userAddressState.observe(viewLifecycleOwner) { addressDataUpdated ->
                currentView?.let {
                    it.bind(
                        view,
                        addressDataUpdated,
                        reference,
                        this
                    )
                    it.findViewById<TextView>(R.id.tv_edit_address)?.setOnClickListener { addressView ->
                        // Only one address dialog at a time
                        if (alertDialog == null || alertDialog?.isShowing == false) {
                            openAddressDialog(
                                addressView,
                                reference,
                                addressDataUpdated ?: AddressData(null, null, null, null, null, null, null),
                                currentView
                            )
                            view?.let { hideKeyboard(it) }
                        }
                    }
                }
            }
        } ?: run {
            // With no address field in the form, nothing blocks submission.
            viewModel.submitEnabled.value = true
        }
    }

    private fun addAttachmentsReview() {
        // One row per attachment shows its built name, its byte length converted by
        // bytesToMegabytes, and either an image preview or an icon.
        val binding = AttachmentsReviewBinding.inflate(layoutInflater)
        val listAttachments = sharedViewModel.getAttachments()
        listAttachments?.forEach { attachmentFile ->
            val attachmentView = ItemAttachmentBinding.inflate(layoutInflater)
            attachmentView.tvAttachmentName.text = buildAttachmentName(attachmentFile)
            attachmentView.tvAttachmentSize.text = attachmentFile.imgByteArray.size.bytesToMegabytes()
            attachmentView.ivAttachmentIcon.setImageDrawable(
                getDrawableIconAttachment(attachmentFile, attachmentView)?.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }
            )
            binding.llAttachments.addView(attachmentView.root)
        }
        fragmentDynamicReviewScreenBinding.reviewContent.llReviewInfo.addView(binding.root)
    }

    /**
     * Shows an image preview when the attachment decodes as a bitmap and returns null;
     * otherwise returns the icon matching the file extension.
     */
    private fun getDrawableIconAttachment(
        attachment: AttachmentFile,
        actualAttachmentView: ItemAttachmentBinding
    ): Int? {
        // Decoding the whole byte array decides whether the attachment is treated as an image.
        val bitmap = BitmapFactoryInstrumentation.decodeByteArray(
            attachment.imgByteArray,
            0,
            attachment.imgByteArray.size
        )
        if (bitmap != null) {
            Glide.with(requireContext()).load(bitmap)
                .into(actualAttachmentView.ivAttachmentIcon)
            actualAttachmentView.ivAttachmentIcon.clipToOutline = true
            return null
        }
        // The first IconAttachments entry whose extension equals the file's extension wins; an
        // unknown extension gets the generic attachment icon.
        return IconAttachments.values().firstOrNull { attach -> attach.extension == attachment.fileExtension }?.drawable
            ?: R.drawable.ic_attachment_generic
    }

    /**
     * Builds the address dialog from field.reference and prefills it with addressData. On save it
     * writes the entered values back into that same AddressData object, which is then passed on.
     */
    private fun openAddressDialog(
        view: View,
        field: Field,
        addressData: AddressData,
        currentView: ReviewAddressField?
    ) {
        val builderDialog = AlertDialog.Builder(requireContext())
        val view = View.inflate(context, R.layout.dialog_review_address, null)
        view.findViewById<ImageView>(R.id.iv_close_address_dialog).setOnClickListener {
            alertDialog?.dismiss()
        }

        val reference = field.reference
        bindAddressUIFields(reference, view.findViewById(R.id.review_address_fields), addressData)
        // Lets customFieldChange and the checkbox listener re-validate the dialog's fields while
        // it is open.
        customFields = view.findViewById(R.id.review_address_fields)
        validateForm(customFields, sharedViewModel)
        builderDialog.setView(view)
        view.findViewById<TextView>(R.id.bt_save_address).text = getStringResource(R.string.save_address)
        view.findViewById<Button>(R.id.bt_save_address).setOnClickListener {
            // updateVisibleFields is given every CustomField in the dialog; the save goes through
            // only when visibleFields comes back empty.
            sharedViewModel.updateVisibleFields(
                view.findViewById<LinearLayout>(R.id.review_address_fields)
                    .children
                    .filterIsInstance<CustomField>()
                    .toList()
            )
            val listFieldsFilledUpdate = sharedViewModel.visibleFields.value
            if (listFieldsFilledUpdate?.isEmpty() == true) {
                // Every address type starts mapped to an empty string, so types that no dialog
                // field fills are still written as empty. Only fields whose getOptionValue() is
                // non-null overwrite an entry.
                val map = AddressTypes.values().map { it.type to "" }
                    .toMap<String, Any?>()
                    .toMutableMap()
                var state = ""
                view.findViewById<LinearLayout>(R.id.review_address_fields)
                    .children
                    .filterIsInstance<CustomField>()
                    .filter { it.getOptionValue() != null }
                    .toList()
                    .forEach {
                        // For the state field, the map gets getValue() as text, while the separate
                        // state variable keeps getOptionValue() as text.
                        if (it.getKey() == AddressTypes.ADDRESS_STATE.type) {
                            map[it.getKey()] = it.getValue().toString()
                            state = it.getOptionValue().toString()
                        } else {
                            map[it.getKey()] = it.getValue()
                        }
                    }
                // Null values become empty strings before applyAddressValues. The state is then
                // overwritten, and ends up empty when no state field had an option value.
                addressData.applyAddressValues(map.mapValues { it.value?.toString().orEmpty() })
                addressData.state = state
                sharedViewModel.setAddressAndField(resultAddressState = addressData, field = field)
                alertDialog?.dismiss()
                // Ticking the card's checkbox fires its listener, which re-validates the saved
                // address and can enable submit.
                currentView?.findViewById<CheckBox>(R.id.cb_review_address)?.isChecked = true
            } else {
                // When visibleFields is not empty, the dialog stays open and its scroll view is
                // scrolled through smoothScrollNestedScrollView.
                val view = view.findViewById<NestedScrollView>(R.id.address_dialog_scrollview)
                sharedViewModel.visibleFields
                    .smoothScrollNestedScrollView(
                        view,
                        requireContext()
                    )
            }
        }
        // show() returns the dialog that the single-dialog check and onDestroyView later use.
        alertDialog = builderDialog.show()
    }

    /**
     * Earlier CustomField views are removed first, so reopening the dialog does not duplicate
     * fields; a field for which buildType returns null is skipped.
     */
    private fun bindAddressUIFields(containerFields: List<Field>?, layout: LinearLayout, data: AddressData) {
        clearFields(layout)
        containerFields?.forEach {
            buildType(requireActivity(), it, data)?.let { view -> layout.addView(view) }
        }
    }

    /**
     * Checks the shared address against the reference of the current address field. Valid: the
     * keyboard is hidden and the title turns black. Invalid: the address error is shown. The
     * checkbox and submit state change only when changeButtonStatus is true, and submit changes
     * only for a required address.
     */
    private fun validateAddressAndPrepareError(
        isAddressRequired: Boolean?,
        changeButtonStatus: Boolean,
        checkBox: CheckBox?
    ) {
        val userAddress = sharedViewModel.userAddressState.value
        val addressField = sharedViewModel.addressFieldState.value
        if (isAddressValid(userAddress, addressField?.reference)) {
            getView()?.let { hideKeyboard(it) }
            view?.findViewById<TextView>(R.id.tv_review_address_title)?.setTextColor(Color.BLACK)
            if (changeButtonStatus) {
                checkBox?.isChecked = true
                if (isAddressRequired == true) {
                    viewModel.submitEnabled.value = true
                }
            }
        } else {
            showErrorMessage(
                true,
                context,
                getView(),
                getStringResource(R.string.address_error_title),
                context?.getString(R.string.address_error_message)
            )
            if (changeButtonStatus) {
                checkBox?.isChecked = false
                if (isAddressRequired == true) {
                    viewModel.submitEnabled.value = false
                }
            }
        }
    }

    /**
     * enable is the tapped button's isActivated flag. When it is false, nothing is sent, and the
     * address error appears only if the address card has child views and reports itself invalid.
     */
    private fun actionButtonSubmit(enable: Boolean) {
        if (enable) {
            // The address is only sent when the user confirmed it
            if (view?.findViewById<CheckBox>(R.id.cb_review_address)?.isChecked == true) {
                prepareTicketSubmit(
                    sharedViewModel.addressFieldState.value,
                    sharedViewModel.userAddressState.value
                )
            } else {
                prepareTicketSubmit(null, null)
            }
        } else {
            if ((currentView?.childCount ?: 0) != 0 && currentView?.isValid() == false) {
                showErrorMessage(
                    true,
                    context,
                    view,
                    getStringResource(R.string.address_error_title),
                    context?.getString(R.string.address_error_message)
                )
            }
        }
    }

    /**
     * Any edit in a dialog field re-validates the whole dialog, whatever field or value changed.
     */
    override fun customFieldChange(customField: CustomField, value: Any?) {
        validateForm(customFields, sharedViewModel)
    }

    /**
     * Uses the uploaded file names collected by the shared view model as the ticket's attachment
     * ids.
     */
    private fun prepareTicketSubmit(referenceField: Field?, addressData: AddressData?) {
        viewModel.submitTicket(
            setValuesToTicketModel(
                referenceField,
                addressData,
                sharedViewModel.uploadedFileNames
            )
        )
    }

    /**
     * The request itself is assembled by the shared view model; both address arguments are null
     * when the checkbox was not ticked.
     */
    private fun setValuesToTicketModel(
        referenceField: Field?,
        addressData: AddressData?,
        attachmentsIds: ArrayList<String>
    ): SupportTicketRequest {
        return sharedViewModel.buildTicketRequest(
            attachmentsIds,
            referenceField,
            addressData
        )
    }

    /**
     * The product section appears only when the refund input and isFlagEnabledP() are both on. Its
     * listener and list are set up before the component is wrapped and added to the review
     * content.
     */
    private fun showSelectedProducts() {
        if (CheckoutCache.isCRSInputRefundEnabled() && FeatureFlags.isFlagEnabledP()) {
            setListenerProduct()
            setupRecycler()
            val binding = SelectedProductsBinding.inflate(layoutInflater)
            binding.llProducts.addView(this@DynamicReviewScreenFragment.productExchangeComponent.root)
            fragmentDynamicReviewScreenBinding.reviewContent.llReviewInfo.addView(binding.root)
        }
    }

    /**
     * Loads the cached selected products into a new adapter that reports row taps to this
     * fragment, styles the card and hides the divider.
     */
    private fun setupRecycler() {
        val itemList: ArrayList<ExchangeItemData> = CheckoutCache.getSelectedProducts()
        adapter = ProductListAdapter(requireContext(), this)
        productExchangeComponent.rvProducts.adapter = adapter
        adapter?.setItems(itemList)
        productExchangeComponent.cvProducts.cardElevation = 4f
        productExchangeComponent.cvProducts.radius = 10f
        productExchangeComponent.vDivider.visibility = View.GONE
        // This first toggle moves position from 0 to 1, so the list starts hidden with the arrow
        // turned by 180 degrees.
        collapseContainers()
    }

    private fun setListenerProduct() {
        productExchangeComponent.ivExpand.setOnClickListener {
            collapseContainers()
        }
    }

    /**
     * Flips between the two states: from 1 it shows the list and resets the arrow, and from any
     * other value it hides the list and turns the arrow.
     */
    private fun collapseContainers() {
        if (position == 1) {
            productExchangeComponent.ivExpand.rotation = 0f
            productExchangeComponent.rvProducts.visibility = View.VISIBLE
            position = 0
        } else {
            productExchangeComponent.ivExpand.rotation = 180f
            productExchangeComponent.rvProducts.visibility = View.GONE
            position = 1
        }
    }

    /**
     * Remembers the tapped product's name in the cache when it has one, then opens the exchange
     * screen; onResume reloads the list when the user returns.
     */
    override fun onClick(obj: ExchangeItemData) {
        obj.productName?.let { productName ->
            CheckoutCache.setSelectedProductName(productName)
        }
        startActivity(Intent(activity, ProductExchangeActivity::class.java))
    }

    /**
     * Reloads the cached selection, because it may have changed in ProductExchangeActivity; this
     * does nothing when the product section was never built.
     */
    override fun onResume() {
        super.onResume()
        if (CheckoutCache.isCRSInputRefundEnabled() && FeatureFlags.isFlagEnabledP()) {
            adapter?.let {
                val itemList: ArrayList<ExchangeItemData> = CheckoutCache.getSelectedProducts()
                it.setItems(itemList)
            }
        }
    }

    /**
     * Dismissing before the view goes away keeps the dialog from outliving its window. Clearing
     * the field lets a later view open a new dialog.
     */
    override fun onDestroyView() {
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    /**
     * Exactly one of the two design containers is made visible, chosen by isFlagEnabledP().
     */
    private fun showDynamicDesignToggle() {
        if (FeatureFlags.isFlagEnabledP()) {
            fragmentDynamicReviewScreenBinding.clNewDesign.visibility = View.VISIBLE
        } else {
            fragmentDynamicReviewScreenBinding.clOldDesign.visibility = View.VISIBLE
        }
    }

    /**
     * Handles the product-exchange path: every state except loading hides the spinner. Success
     * leaves the screen, and failure shows the same error message and event as the regular path.
     */
    fun observeState(state: ProductExchangeReviewState) {
        when (state) {
            is ProductExchangeReviewState.NormalState -> {
                fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.visibility = View.GONE
            }
            is ProductExchangeReviewState.LoadingState2 -> {
                fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.visibility = View.VISIBLE
            }
            is ProductExchangeReviewState.SubmittedState -> {
                fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.visibility = View.GONE
                ticketSuccessSubmit()
            }
            is ProductExchangeReviewState.ErrorState -> {
                fragmentDynamicReviewScreenBinding.loadingReviewNewTicket.root.visibility = View.GONE
                showErrorMessage(
                    false,
                    context,
                    view,
                    getStringResource(R.string.ticket_error_title),
                    context?.getString(R.string.ticket_error_message)
                )
                viewModel.sendSegmentEvent(sharedViewModel, viewModel.errorText)
            }
        }
    }

    /**
     * Marks the ticket as submitted and the exchange as finished in the cache, opens the customer
     * support section with the arguments 2 and true, then finishes the host activity.
     */
    private fun ticketSuccessSubmit() {
        CheckoutCache.setTicketSubmitted(true)
        CheckoutCache.setExchangeInProgress(false)
        CustomerSupportSectionNavigation.open(
            requireContext(),
            2,
            true
        )
        activity?.finish()
    }
}
