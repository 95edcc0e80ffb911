/*
 * Shows a list of invoice products that can be exchanged, lets the user set a reason and quantity
 * for each, and ends by reporting a result code to the calling activity. onCreate builds the
 * views, registers the result launcher, starts observing the view model and asks it for the empty
 * state, and from then on the view model's states drive the screen. IdleState checks the
 * connection and loads the list, NormalState adds one card per product, and the buttons ask the
 * view model to validate, which answers with FillScreenErrors or EnabledState. CheckoutCache is
 * shared state: the header and the edit position are read from it, and invoice data and exchange
 * flags are written to it.
 */
package com.dranero.android.crs.features.productexchange.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.common.util.getIconResource
import com.dranero.android.crs.domain.usecase.productexchange.InvoiceServiceUseCase
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsNewTicketFragment
import com.dranero.android.crs.features.dynamicforms.ui.component.StatesComponent
import com.dranero.android.crs.features.productexchange.viewmodel.ProductExchangeViewState as ProductExchangeState
import com.dranero.android.crs.features.productexchange.viewmodel.ProductExchangeViewModel
import com.dranero.android.crs.navigation.CustomerSupportNavigation
import unnamed.AppLogger
import unnamed.AttachmentFieldListener
import unnamed.CheckoutCache
import unnamed.FileStorage as ConnectionUtils
import unnamed.ServiceLocator as DependencyContainer
import unnamed.ExchangeItemData
import unnamed.ExchangeItemView
import unnamed.ApiUrlProvider as FlagsCommon
import unnamed.InvoiceListHolder
import unnamed.ProductExchangeBinding
import unnamed.R
import unnamed.RetryCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher

class ProductExchangeActivity : BaseActivity(), RetryCallback, AttachmentFieldListener {

    private lateinit var binding: ProductExchangeBinding
    /**
     * Lazy so that binding, set in onCreate, exists by the time the toolbar is first read; reading
     * it any earlier throws UninitializedPropertyAccessException.
     */
    private val toolbar: Toolbar by lazy { binding.toolbarLayout.root }
    private val toolbarTitle: TextView by lazy { binding.toolbarLayout.toolbarTitle }
    /**
     * Resolved from the service locator on first use and cast; a provider of another type fails
     * with ClassCastException.
     */
    private val productExchangeUseCase: InvoiceServiceUseCase by lazy {
        DependencyContainer.getInstance().getProvider(InvoiceServiceUseCase::class)
            .get() as InvoiceServiceUseCase
    }
    /**
     * Holds only the card created last in the NormalState loop.
     */
    private var expandableCardProductExchange: ExchangeItemView? = null
    /**
     * Every created card in list order; searched by code to show errors and to restore the edit
     * position.
     */
    private val listOfProducts = mutableListOf<ExchangeItemView>()
    /**
     * The factory wraps an instance holding the use case; ViewModelProvider scopes the result to
     * this activity.
     */
    private val viewModel: ProductExchangeViewModel by lazy {
        ViewModelProvider(
            this,
            ProductExchangeViewModel(productExchangeUseCase).createFactory()
        ).get(ProductExchangeViewModel::class.java)
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var statesComponent: StatesComponent
    /**
     * Used only to forward custom field changes.
     */
    private val dynamicFormsNewTicketFragment: DynamicFormsNewTicketFragment by lazy {
        CustomerSupportNavigation().getOrCreateDynamicFormsNewTicketFragment(this)
    }

    /**
     * Both flags come from intent extras and default to false when absent.
     */
    private val isNewFlow: Boolean by lazy {
        intent.getBooleanExtra("isNewFlow", false)
    }

    private val editProduct: Boolean by lazy {
        intent.getBooleanExtra("editProduct", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductExchangeBinding.inflate(layoutInflater)
        // Built before setContentView with this activity as its retry callback, so retries from
        // the error view reach onProductExchangeRetry.
        statesComponent =
            StatesComponent(this, binding.contentLayout, binding.contentView, this)
        setContentView(binding.root)
        setupToolbar()
        setupNewFlow()
        setupResultLauncher()
        // The answer arrives through observeState, so this call must come after
        // setupResultLauncher has registered the observer.
        viewModel.updateEmptyState()
    }

    private fun setupResultLauncher() {
        try {
            // Registration must happen before the activity starts, or it throws
            // IllegalStateException, which is caught and logged here. A child result of 99557 is
            // passed on to this activity's caller and the screen closes.
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == 99557) {
                        setResult(99557)
                        finish()
                    }
                }
        } catch (e: RuntimeException) {
            AppLogger.logError(e)
        }
        // Sits outside the try, so observing begins even if registration failed.
        viewModel.observe(this, ::observeState)
    }

    private fun setupNewFlow() {
        if (isNewFlow) {
            setupButtons()
            setupHeader()
        } else {
            // Outside the new flow, the category header stays hidden.
            binding.header.container.visibility = View.GONE
        }
    }

    private fun setupHeader() {
        // Either value may be null, which leaves the title or subtitle empty and picks the icon
        // from a null name.
        val category = CheckoutCache.categoryCachedFromItems
        val subCategory = CheckoutCache.subCategoryCachedFromItems

        binding.headerContainer.visibility = View.VISIBLE
        binding.header.container.visibility = View.VISIBLE
        binding.header.icon.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                getIconResource(category?.iconName, true)
            )
        )
        binding.header.title.text = category?.label
        binding.header.subtitle.text = subCategory?.label
    }

    private fun setupButtons() {
        binding.buttonsLayout.visibility = View.VISIBLE
        // In the new flow, confirmation goes through the secondary button, so the confirm button
        // is hidden.
        binding.confirmButton.visibility = View.GONE
    }

    private fun setupToolbar() {
        // A tap anywhere on the toolbar cancels with 888888, the same code used by the tertiary
        // button and the retry paths.
        toolbar.setOnClickListener {
            Intent()
            setResult(888888)
            finish()
        }
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbarTitle.text = this.getString(R.string.product_exchange_title)
    }

    private fun verifyConnection() {
        // When offline, only an analytics event is sent and the helper and confirm button are
        // hidden, so the list is never loaded.
        if (ConnectionUtils.isConnected(this)) {
            viewModel.loadList()
        } else {
            viewModel.trackAnalytics("connection_failed", errorDesc = "No connection found")
            hideButtonAndTextView()
        }
    }

    private fun setListeners() {
        // Both buttons run the same validation, and the view model answers with FillScreenErrors
        // or EnabledState.
        binding.confirmButton.setOnClickListener {
            viewModel.trackAnalytics("entity_confirmation_button_selected")
            viewModel.validateSelections()
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.trackAnalytics("entity_confirmation_button_selected")
            viewModel.validateSelections()
        }
        binding.tertiaryButton.setOnClickListener {
            Intent()
            setResult(888888)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Tracks the exit, then cancels through the same path as a retry.
        viewModel.trackAnalytics("entity_list_exited")
        onProductExchangeRetry()
        return true
    }

    private fun showEmptyListError() {
        statesComponent.showProductExchangeRetry()
    }

    private fun hideButtonAndTextView() {
        binding.helperText.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
    }

    override fun onProductExchangeRetry() {
        Intent()
        setResult(888888)
        finish()
    }

    private fun observeState(state: ProductExchangeState) {
        when (state) {
            is ProductExchangeState.NormalState -> {
                // The view model may return null for an entry; those are skipped, and all others
                // are appended to listOfProducts and to the container in order. Once every card is
                // added, setPositionEdit restores the card being edited.
                state.listReview.forEachIndexed { index, gv ->
                    expandableCardProductExchange =
                        viewModel.createProductComponent(this, index, gv)?.also {
                            listOfProducts.add(it)
                        }
                    expandableCardProductExchange?.let { binding.itemsContainer.addView(it) }
                }
                setPositionEdit()
            }

            is ProductExchangeState.ErrorState -> {
                // Marks the loading error in the cache before showing the retry view.
                CheckoutCache.setHasLoadingError(true)
                showEmptyListError()
            }

            is ProductExchangeState.ToggleButton -> {
                binding.confirmButton.isEnabled = state.isEnable
            }

            is ProductExchangeState.EnabledState -> {
                // Saves the list before finishing with a success code.
                viewModel.saveList()
                openProductExchangeReview()
            }

            is ProductExchangeState.FillScreenErrors -> {
                // Takes the first card whose code matches; if none matches, showErrors does
                // nothing.
                showErrors(listOfProducts.find { it.code == state.code })
            }

            is ProductExchangeState.IdleState -> {
                startNormalScreen()
            }

            ProductExchangeState.EmptyState -> {
                // With no products, the screen cancels, marks the cache as having nothing to
                // exchange, saves the list and closes.
                Intent()
                setResult(888888)
                CheckoutCache.setHasProductsToExchange(false)
                viewModel.saveList()
                finish()
            }
        }
    }

    private fun openProductExchangeReview() {
        // A later setResult overwrites an earlier one. In the new flow with both flags on and an
        // order selected, the result is 17898; in the new flow with a flag off, it is 17897;
        // outside the new flow with a flag off, no result is set here.
        if (isNewFlow) {
            Intent()
            setResult(17897)
        }
        if (
            FlagsCommon.isFlagEnabledP() &&
            FlagsCommon.isFlagEnabledD() &&
            !CheckoutCache.orderSelected.isEmpty()
        ) {
            Intent()
            setResult(17898)
        }
        CheckoutCache.setHasProductsToExchange(true)
        finish()
    }

    private fun startNormalScreen() {
        verifyConnection()
        setListeners()
    }

    // Expands the product being edited, restoring its saved position and quantity, and collapses the others.
    private fun setPositionEdit() {
        // Invoice data is reset on every call, including each onResume.
        clearProductDataList()
        val cheackout = CheckoutCache
        val codeProductExchange: String = cheackout.getCodeProductExchange()
        val codeProductData: List<ExchangeItemData>? = cheackout.codeProductData
        // An empty code means no product is being edited, so every card keeps its state.
        if (codeProductExchange.isNotEmpty()) {
            listOfProducts.forEach {
                // A card with a null code is compared as "0000".
                val code = it.code ?: "0000"
                if (codeProductExchange == code) {
                    // Saved data is matched by sku against the card code; with no match, the card
                    // is only expanded.
                    codeProductData?.find { ic -> it.code == ic.sku }?.apply {
                        this.selectedPosition?.let { position -> it.setPosition(position) }
                        this.quantity?.toInt()?.let { quantity ->
                            it.quantity = quantity
                            it.setTextQuantity(quantity)
                        }
                    }
                    it.expandSection()
                    // If several cards match, each one scrolls in turn and the last scroll wins.
                    scrollToItem(it)
                } else {
                    it.collapseSection()
                }
            }
        }
    }

    private fun clearProductDataList() {
        CheckoutCache.setInvoiceData(InvoiceListHolder())
    }

    override fun onResume() {
        // Runs again on every resume, so returning to the screen re-expands the edited card and
        // clears the invoice data again.
        setPositionEdit()
        super.onResume()
    }

    private fun showErrors(productComponent: ExchangeItemView?) {
        // The reason is checked first, so a card that lacks both a reason and a quantity shows
        // only the reason error. Any card that is found is scrolled to.
        when {
            productComponent != null && !productComponent.exchangeReasonIsFill -> {
                productComponent.showErrors("reason_key")
            }

            productComponent != null && productComponent.quantity == 0 -> {
                productComponent.showErrors("quantity_key")
            }
        }
        productComponent?.let {
            scrollToItem(it)
        }
    }

    private fun scrollToItem(productExchange: ExchangeItemView) {
        // Expects a View two levels above the card; its top offsets the card within the scroll
        // content. For example, a card top of 120 and a grandparent top of 400 scroll to 570.
        val parentView = productExchange.parent.parent as View
        val viewY = productExchange.top
        val parentY = parentView.top
        val scroll = viewY + parentY
        binding.scrollView.smoothScrollTo(0, scroll + 50)
    }

    /**
     * A retry from the states view cancels with 888888.
     */
    override fun onRetry() {
        Intent()
        setResult(888888)
        finish()
    }

    override fun customFieldChange(customField: CustomField, values: Any?) {
        // Form field changes go to the lazily created fragment.
        dynamicFormsNewTicketFragment.customFieldChange(customField, values)
    }
}
