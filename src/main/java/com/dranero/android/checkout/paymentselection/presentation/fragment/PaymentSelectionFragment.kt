package com.dranero.android.checkout.paymentselection.presentation.fragment

import androidx.fragment.app.Fragment
import com.dranero.android.checkout.paymentselection.presentation.viewModel.PaymentSelectionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.GatewayUseCase
import unnamed.PaymentOrderCallbacks
import unnamed.createListAdapter

class PaymentSelectionFragment : Fragment() {
    /**
     * Resolved lazily by Koin on first access, so a loaded module must provide it.
     */
    private val gatewayUseCase: GatewayUseCase by inject()
    private val paymentOrderCallbacks: PaymentOrderCallbacks by inject()
    private val viewModel: PaymentSelectionViewModel by viewModel()
    /**
     * Built on first use, not when the fragment is created.
     */
    private val paymentSelectionListAdapter by lazy { createListAdapter(false) }
}
