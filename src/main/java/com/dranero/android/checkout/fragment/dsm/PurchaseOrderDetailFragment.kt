/*
 * Shows a purchase-order form with one adapter group for the PO number row and one for the PO date
 * row, and hands a config back to navigation once the order is valid. onViewCreated attaches
 * observers and the save listener before initialize asks the view model for configurations. A
 * Success view state builds both rows from feature flags and cached values. Save, back and toolbar
 * clicks push the rows' current values into the view model, and each PoFormState.Data refreshes
 * the rows, may open a discard dialog, or finishes.
 */
package com.dranero.android.checkout.fragment.dsm

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.dranero.android.cartcheckout.commons.adapter.Group
import com.dranero.android.cartcheckout.commons.adapter.GroupsAdapter
import com.dranero.android.checkout.adapter.PoNumberItem
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.databinding.PurchaseOrderDetailFragmentBinding
import com.dranero.android.checkout.entity.PurchaseOrderDetailConfig
import com.dranero.android.checkout.viewmodel.PurchaseOrderDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountState
import unnamed.ClickableHeaderItem
import unnamed.PoDateItem
import unnamed.PoFormState
import unnamed.PurchaseOrderDetailFragmentArgs
import unnamed.addBackPressedCallback
import unnamed.setNavigationIconTinted
import unnamed.viewBinding
import com.dranero.android.checkout.R

class PurchaseOrderDetailFragment : CoreCheckoutFragment(R.layout.purchase_order_detail_fragment) {

    private val args: PurchaseOrderDetailFragmentArgs by navArgs()

    /**
     * Koin builds the view model with the vendorId from the navigation arguments, so each vendor's
     * form gets its own parameters.
     */
    val viewModel by viewModel<PurchaseOrderDetailViewModel> { parametersOf(args.vendorId) }

    private val binding by viewBinding(PurchaseOrderDetailFragmentBinding::bind)

    private val hasPONumberRequired by lazy { args.hasPONumberRequired }
    private val poNumber by lazy { Group() }
    private val poDate by lazy { Group() }

    private val adapter by lazy { GroupsAdapter() }

    /**
     * Assigned only in setupItems on a Success state, so both must be set before the save button,
     * back press or toolbar click read them.
     */
    private lateinit var poNumberItem: PoNumberItem
    private lateinit var poDateItem: PoDateItem

    private fun finish(poNumber: String?, poDate: Long?) {
        // No config is passed back when the number is empty or the date is unset (-1).
        val purchaseOrderDetailConfig = if (poNumber.isNullOrEmpty() || poDate == null || poDate == -1L) null else PurchaseOrderDetailConfig(
            poNumberValue = poNumber,
            poDateValue = poDate
        )
        // For example, finish("A1", -1L) and finish("", 5L) pass null, while finish("A1", 5L)
        // passes a config with both values.
        navigation.finishPurchaseOrderDetail(purchaseOrderDetailConfig)
    }

    private fun finishWithoutSaving() {
        // The view model's savePoDetails still runs, but null, null means navigation gets no
        // config.
        viewModel.savePoDetails()
        finish(null, null)
    }

    private fun initialize() {
        binding.recyclerView.adapter = adapter
        // Groups are added number first, then date; they stay empty until setupItems fills them.
        adapter.addGroups(poNumber, poDate)
        // Runs after setupObservers, so any state this posts reaches observers that are already
        // attached.
        viewModel.fetchConfigurations()
    }

    private fun setupCustomizedToolbar() {
        with(binding) {
            val iconBackBar = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_bar_transparent)
            toolbar.setNavigationIconTinted(iconBackBar)
            toolbar.setNavigationOnClickListener {
                view?.clearFocus()
                // The click does not navigate by itself; it only sends the values, and the
                // resulting form state decides between dialog and finish.
                viewModel.updatePoFields(poNumber = poNumberItem.currentValue(), poDate = poDateItem.currentValue())
            }
            toolbar.title = getString(R.string.purchase_order_details_title)
            // A second observer on the same view state, used only to show the account name as
            // subtitle.
            viewModel.getViewState().observe(viewLifecycleOwner) {
                if (it is AccountState.Success) {
                    toolbar.subtitle = it.accountCommons.accountName
                }
            }
            toolbar.setTruckIconVisible(false)
        }
    }

    private fun setupItems(accountState: AccountState) {
        if (accountState is AccountState.Success) {
            val featureFlags = accountState.featureFlags
            this.poNumber.setHeader(ClickableHeaderItem(R.string.checkout_po_number_header))
            // The number row takes its regex and the PO date flag from feature flags, and its
            // starting value from the view model cache.
            poNumberItem = PoNumberItem(
                regex = featureFlags.poNumberFlags.regex,
                isRequired = hasPONumberRequired,
                value = viewModel.getCache().poNumber,
                poDateEnabled = featureFlags.poDateEnabled
            )
            this.poNumber.add(poNumberItem)
            this.poDate.setHeader(ClickableHeaderItem(R.string.checkout_po_date_header))
            poDateItem = PoDateItem(getString(R.string.checkout_po_date_format), value = viewModel.getCache().poDate)
            this.poDate.add(poDateItem)
        }
    }

    private fun setupObservers() {
        viewModel.getViewState().observe(viewLifecycleOwner) { setupItems(it) }
        viewModel.getPoFormState().observe(viewLifecycleOwner) {
            if (it is PoFormState.Data) {
                // Rows are found by type, not by a fixed index; the UPDATE notify with count 1
                // rebinds just that row. Inside apply, it again means the form state.
                poNumber.items.firstOrNull { it is PoNumberItem }?.let { item ->
                    val position = poNumber.items.indexOf(item)
                    (item as PoNumberItem).apply {
                        updateStatus(it.isEmptyPoNumber)
                        updateValue(it.poNumber)
                    }
                    poNumber.notifyChange(Group.NotifyType.UPDATE, position, 1)
                }
                poDate.items.firstOrNull { it is PoDateItem }?.let { item ->
                    val position = poDate.items.indexOf(item)
                    (item as PoDateItem).apply {
                        updateStatus(it.isEmptyPoDate)
                        updateValue(it.poDate)
                    }
                    poDate.notifyChange(Group.NotifyType.UPDATE, position, 1)
                }
                // Both flags are checked on their own, so one state could open the dialog and also
                // finish.
                if (it.isActionEnabled) {
                    showAlertDialog()
                }
                if (it.isValidOrder) {
                    finish(it.poNumber, it.poDate)
                }
            }
        }
    }

    private fun setupSaveListener() {
        binding.saveButton.setOnClickListener {
            view?.clearFocus()
            // isTyping takes the required flag from the navigation arguments.
            viewModel.updatePoFormState(
                poNumber = poNumberItem.currentValue(),
                poDate = poDateItem.currentValue(),
                isTyping = hasPONumberRequired
            )
        }
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext(), R.style.alert_dialog_theme).run {
            setTitle(R.string.checkout_po_alert_title)
            setMessage(R.string.checkout_po_alert_message)
            // Positive keeps the user on the form; negative leaves through finishWithoutSaving.
            setPositiveButton(R.string.checkout_po_alert_positive) { dialog, _ ->
                dialog.dismiss()
            }
            setNegativeButton(R.string.checkout_po_alert_negative) { _, _ ->
                finishWithoutSaving()
            }
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideToolbar()

        // Back is intercepted and sends the same values as the toolbar click, so both paths go
        // through the view model's form logic.
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressedCallback(this) {
                isEnabled = true
                view.clearFocus()
                viewModel.updatePoFields(poNumber = poNumberItem.currentValue(), poDate = poDateItem.currentValue())
            }

        // Observers come before initialize so the fetched configuration is not missed.
        setupObservers()
        setupSaveListener()
        initialize()
        setupCustomizedToolbar()
    }
}
