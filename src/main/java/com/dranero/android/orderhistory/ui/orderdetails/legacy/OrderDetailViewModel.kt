/*
 * Fetches one order for the current account and publishes the raw service answer through LiveData
 * for the legacy fragment.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import com.dranero.android.orderhistory.network.OrderHistoryServiceV3
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The legacy details' state: the order of the current account as the order service answers it (null when refused). */
class OrderDetailViewModel(
    private val service: OrderHistoryServiceV3,
    private val configuration: OrderHistoryConfiguration,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only loadOrder writes this value. LiveData keeps the last value, so a new observer receives
     * the previous order at once, before any reload finishes.
     */
    private val _order = MutableLiveData<OrderResponseV3?>()
    val order: LiveData<OrderResponseV3?> = _order

    /**
     * Each call starts a new coroutine in viewModelScope, which ends when the view model is
     * cleared. Any failure of the account read or of the request is turned into null.
     */
    fun loadOrder(orderId: String) = viewModelScope.launch {
        _order.value = runCatching {
            val account = userRepository.getCurrentMultiContractAccount().first()
            service.getOrderDetails(
                country = configuration.locale.country,
                orderDetailsV3 = "${configuration.orderListV3}/$orderId",
                accountId = account?.accountId ?: userRepository.getCurrentAccountId().orEmpty()
            )
        }.getOrNull()
    }
}
