/*
 * Serves one order-history tab as a paged flow and turns taps on an order into one-shot navigation
 * effects. getOrders first reads the current account id, which is empty when there is none. It
 * then switches to the use case's pager for that account and tab, and caches the pages in
 * viewModelScope so collectors share them. sendIntent is the screen's only way in. Effects go out
 * on viewEffect, a shared flow without replay, so an effect emitted while nothing collects is not
 * delivered later.
 */
package com.dranero.android.orderhistory.ui.orderlist.tabList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.orderhistory.datasource.list.ClassifiedOrderUseCase
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The order list by tab (open or completed orders) of the current account, paged; a tapped order
 * is sent on as a [ViewEffect.NavigateToDetails].
 */
class ClassifiedOrderViewModel(
    private val classifiedOrderUseCase: ClassifiedOrderUseCase,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber takes the
     * effect; that is why sendIntent emits from a launched coroutine.
     */
    private val _viewEffect = MutableSharedFlow<ViewEffect>()
    val viewEffect: SharedFlow<ViewEffect> = _viewEffect.asSharedFlow()

    /**
     * The orders of the tab ([classification]: 0 open, 1 completed), kept across configuration
     * changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getOrders(classification: Int?): Flow<PagingData<OrderListCell>> =
        flow { emit(userRepository.getCurrentAccountId().orEmpty()) }
            .flatMapLatest { accountId ->
                classifiedOrderUseCase.getPager(accountId = accountId, classification = classification).flow
            }
            .cachedIn(viewModelScope)

    fun sendIntent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.NavigateToDetails -> viewModelScope.launch {
                _viewEffect.emit(ViewEffect.NavigateToDetails(intent.orderNumber))
            }
        }
    }

    sealed class ViewIntent {
        data class NavigateToDetails(val orderNumber: String) : ViewIntent()
    }

    sealed class ViewEffect {
        data class NavigateToDetails(val orderNumber: String) : ViewEffect()
    }
}
