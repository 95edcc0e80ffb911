/*
 * Decides on each resume whether to show a discount table, and which one. It reads the store flag,
 * maps the shared prices to item prices and asks the stepped-discount use case. It then maps the
 * prices with one of two mappers and publishes the result on viewState for the fragment to
 * collect.
 */
package com.dranero.android.deals.features.details.deals.discount.table

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.DiscountTableMapper
import unnamed.TruckMapper
import unnamed.DealsMapper.Companion.toItemPrice

class DiscountTableViewModel(
    private val mapper: TruckMapper,
    private val mapperUOM: DiscountTableMapper,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts as Initial, which the collector turns into hiding the table. Nothing here resets it,
     * so a later resume that shows nothing leaves the previous state in place.
     */
    private val _viewState = MutableStateFlow<DiscountTableViewState>(DiscountTableViewState.Initial)
    val viewState: StateFlow<DiscountTableViewState> = _viewState

    fun onResume(prices: DealsSharedPrices?) {
        viewModelScope.launch {
            // Only the first value of the store flag is used, and an empty flow counts as not an
            // ABI store.
            val isAbiStore = userRepository.isAbiStore().firstOrNull() ?: false
            val steps = prices?.prices?.map { it.toItemPrice() }.orEmpty()
            // With no prices, there are no steps and the deal is not a stepped discount.
            val isSteppedDiscount = checkSteppedDiscountPriceUseCase(steps, prices?.promotionType == "STEPPED_DISCOUNT")
            // The table is only shown for stepped discounts; ABI stores get the plain table, others the UOM one.
            prices?.takeIf { isSteppedDiscount }?.let { sharedPrices ->
                if (!isAbiStore) {
                    val props = mapperUOM.map(sharedPrices.prices)
                    // An empty mapped table emits nothing, which keeps the current state instead
                    // of showing an empty table.
                    if (props.items.isNotEmpty()) {
                        _viewState.emit(DiscountTableViewState.ShowDiscountTableUOM(props))
                    }
                } else {
                    val props = mapper.map(sharedPrices.prices)
                    if (props.items.isNotEmpty()) {
                        _viewState.emit(DiscountTableViewState.ShowDiscountTable(props))
                    }
                }
            }
        }
    }
}
