/*
 * Lists the payment methods offered for one vendor, shows the account's balance due in a pricing
 * row, and saves the tapped method on confirm. The account and vendor ids come from the fragment
 * arguments. The view model is asked for methods only on first creation, and its Success state
 * fills the list with the vendor's stored choice marked.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.R
import com.dranero.android.checkout.paymentselection.presentation.adapter.creditcardpayment.component.PricingItemView
import com.dranero.android.checkout.paymentselection.presentation.model.state.PaymentSelectionState
import com.dranero.android.checkout.paymentselection.presentation.viewModel.PaymentSelectionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PaymentGatewayUseCase as GatewayUseCase
import unnamed.ActionRowItem
import unnamed.PaymentOrderCallbacks
import unnamed.createListAdapter

class PaymentSelectionFragment : Fragment(R.layout.fragment_payment_selection) {
    private val gatewayUseCase: GatewayUseCase by inject()
    private val paymentOrderCallbacks: PaymentOrderCallbacks by inject()
    private val viewModel: PaymentSelectionViewModel by viewModel()
    /**
     * Lazy, so one adapter lives as long as the fragment and keeps its selection when the view is
     * rebuilt.
     */
    private val paymentSelectionListAdapter by lazy { createListAdapter(false) }

    /**
     * requireArguments throws without an arguments bundle; a missing key becomes an empty string.
     */
    private val accountId: String get() = requireArguments().getString("accountId").orEmpty()
    private val vendorId: String get() = requireArguments().getString("vendorId").orEmpty()

    /** The account's balance due; the seller's methods, the one chosen checked; select keeps the one tapped for the seller and goes back. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
        view.findViewById<RecyclerView>(R.id.paymentMethodList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paymentSelectionListAdapter
        }
        // Any tap on a method enables confirm; nothing here disables it again.
        paymentSelectionListAdapter.onPaymentMethodClick = { confirmButton.isEnabled = true }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is PaymentSelectionState.Success) {
                paymentSelectionListAdapter.submit(state.paymentMethods, viewModel.getSelectedPaymentMethod(vendorId))
            }
        }
        viewModel.balanceDue.observe(viewLifecycleOwner) { balanceDue ->
            // A pricing row (the card payment's): its description and amount.
            view.findViewById<PricingItemView>(R.id.balanceDue)
                .bind(ActionRowItem(getString(R.string.payment_balance_due), balanceDue.balance), PricingItemView.PricingItemType.NORMAL)
        }
        confirmButton.setOnClickListener {
            // With nothing selected nothing is saved, but the screen still closes.
            paymentSelectionListAdapter.selected?.let { viewModel.savePaymentMethod(vendorId, it) }
            findNavController().popBackStack()
        }
        // Skipped on recreation, when the view model still holds the fetched state and the
        // observers above receive it again.
        if (savedInstanceState == null) viewModel.fetchPaymentMethods(accountId, vendorId)
    }
}
