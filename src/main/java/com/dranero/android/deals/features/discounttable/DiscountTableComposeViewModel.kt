/*
 * Holds the discount table props as a StateFlow that starts from default DiscountTableViewProps.
 * The props are replaced when onResume maps shared prices into new ones.
 */
package com.dranero.android.deals.features.discounttable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.DealsSharedPricesMapper
import unnamed.DiscountTableViewProps

class DiscountTableComposeViewModel(
    private val propsMapper: DealsSharedPricesMapper,
    private val userRepository: UserRepository
) : ViewModel() {

    private val mutableViewState = MutableStateFlow(DiscountTableViewProps())
    val viewState: StateFlow<DiscountTableViewProps> = mutableViewState

    fun onResume(sharedPrices: DealsSharedPrices) {
        viewModelScope.launch {
            // Only the first value the repository flow emits is taken, and a null there is treated
            // as false.
            val isAbiStore = userRepository.isAbiStore().first() ?: false
            // If the mapper returns null, the previously published props stay in place.
            propsMapper.mapSteppedDiscount(sharedPrices, isAbiStore)?.let {
                mutableViewState.value = it
            }
        }
    }
}
