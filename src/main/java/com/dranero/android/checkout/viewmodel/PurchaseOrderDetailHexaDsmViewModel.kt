package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.ViewModel
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import unnamed.AnalyticsTracker

/**
 * The HexaDsm purchase-order form's view model, as the checkout's view-model module registers it
 * (the order's configuration and the checkout's tracking); no screen in the tree uses it.
 */
class PurchaseOrderDetailHexaDsmViewModel(
    private val fetchConfigurationUseCase: FetchConfigurationUseCase,
    private val orderId: String,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel()
