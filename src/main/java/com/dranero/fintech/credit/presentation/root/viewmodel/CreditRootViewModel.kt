/*
 * Drives a credit root screen. On creation it either loads the seller credit list or navigates
 * straight to the CREDIT flow, depending on the redesigned-screen flag. Loaded credits become
 * seller items exposed as LiveData, together with the selected seller and a screen state that
 * tells the view to show loading, an empty state or a navigation target. Selecting a seller
 * updates both the selected seller and each item's selected flag. The tracking methods read that
 * state to report clicks, selections and impressions.
 */
package com.dranero.fintech.credit.presentation.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.fintech.credit.utils.enum_.CreditFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CreditSellerItem
import unnamed.CreditUiMapper
import unnamed.CreditsResult
import unnamed.SellerHomeTracker
import unnamed.CreditUseCase
import unnamed.SellerSelectionTracker
import unnamed.SellerTermsState
import unnamed.toLiveData

class CreditRootViewModel(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val creditUseCase: CreditUseCase,
    private val sellerCreditItemMapper: CreditUiMapper,
    private val sellerSelectionTracker: SellerSelectionTracker,
    private val homeTracker: SellerHomeTracker
) : ViewModel() {

    private val mutableScreenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = mutableScreenState.toLiveData()

    private val mutableSellerItems = MutableLiveData<List<CreditSellerItem>>()
    val sellerItems: LiveData<List<CreditSellerItem>> = mutableSellerItems.toLiveData()

    private val mutableSelectedSeller = MutableLiveData<SellerTermsState>()
    val selectedSeller: LiveData<SellerTermsState> = mutableSelectedSeller.toLiveData()

    /**
     * Set true at the end of init and cleared by trackSellerImpressions once it reports, so seller
     * impressions are sent at most once per view model.
     */
    private var pendingSellerSelection = false

    init {
        mutableScreenState.value = ScreenState.Loading
        // Loading is always set first. When the flag is off, that state is replaced at once by
        // navigation to CreditFlow.CREDIT and nothing is loaded.
        if (creditUseCase.isRedesignedScreenEnabled()) {
            loadCreditState()
        } else {
            mutableScreenState.value = ScreenState.Navigate(CreditFlow.CREDIT)
        }
        pendingSellerSelection = true
    }

    fun loadCreditState() {
        viewModelScope.launch {
            // The use case calls run on the IO context, so results are published with postValue
            // rather than by assigning value.
            withContext(coroutineContextProvider.getIoContext()) {
                val sellerTermsResult = creditUseCase.getCreditInfo()

                when (sellerTermsResult) {
                    is CreditsResult.Success -> {
                        if (sellerTermsResult.credits.isNotEmpty()) {
                            // Only the credit at index 0 starts selected. A null vendorId or
                            // paymentTerms is replaced by an empty string before the use case
                            // checks it.
                            val sellerItems = sellerTermsResult.credits.mapIndexed { index: Int, credit ->
                                val hasAccess = creditUseCase.hasVendorAccess(credit.vendorId.orEmpty())
                                CreditSellerItem(
                                    credit = sellerCreditItemMapper.toCreditUiModel(
                                        credit,
                                        hasAccess,
                                        creditUseCase.isPaymentTermsAllowed(credit.paymentTerms.orEmpty()),
                                        creditUseCase.getSellerName(credit.vendorId.orEmpty()),
                                        creditUseCase.isRedesignedScreenEnabled()
                                    ),
                                    selected = 0 == index
                                )
                            }
                            mutableSelectedSeller.postValue(sellerItems.first().credit)
                            mutableSellerItems.postValue(sellerItems)
                            // This branch is only reached with a non-empty list, so first() has an
                            // element. One credit leads to SELLER_HOME and two or more to
                            // SELLER_SELECTION; for example, three credits post the first as
                            // selected and navigate to seller selection.
                            val flow = if (sellerItems.size == 1) {
                                CreditFlow.SELLER_HOME
                            } else {
                                CreditFlow.SELLER_SELECTION
                            }
                            mutableScreenState.postValue(ScreenState.Navigate(flow))
                        } else {
                            mutableScreenState.postValue(ScreenState.Empty)
                        }
                    }

                    else -> {
                        // Every non-Success result ends in the Empty state, the same as an empty
                        // Success list.
                        mutableScreenState.postValue(ScreenState.Empty)
                    }
                }
            }
        }
    }

    fun selectSeller(credit: SellerTermsState) {
        // Does nothing until items have been loaded. Otherwise every item whose sellerId matches
        // the given credit is marked selected, and all others are cleared.
        mutableSellerItems.value?.let { sellerItems ->
            mutableSelectedSeller.value = credit
            mutableSellerItems.value = sellerItems.map { item ->
                item.copy(selected = item.credit.sellerId == credit.sellerId)
            }
        }
    }

    fun trackSelectedSeller() {
        // Nothing is tracked while no seller is selected. sellerId is passed as both the first and
        // the fourth argument.
        mutableSelectedSeller.value?.let { credit ->
            sellerSelectionTracker.trackSellerSelected(
                credit.sellerId,
                credit.sellerName,
                credit.sellerNameOther?.name,
                credit.sellerId
            )
        }
    }

    fun trackSellerClick(sellerCreditItem: SellerTermsState, position: Int) {
        homeTracker.trackSellerClick(
            sellerCreditItem.sellerId,
            sellerCreditItem.sellerName,
            sellerCreditItem.sellerNameOther?.name,
            sellerCreditItem.sellerId,
            position
        )
    }

    fun trackSellerImpressions() {
        if (pendingSellerSelection) {
            // If items are not loaded yet, the flag stays set, so a later call can still report
            // the impressions.
            sellerItems.value?.let {
                val sellerTermsList = it.map { sellerCredit -> sellerCredit.credit }
                sellerSelectionTracker.trackSellerImpressions(sellerTermsList)
                pendingSellerSelection = false
            }
        }
    }

    fun trackVendorSelection(vendorId: String) {
        homeTracker.trackVendor(vendorId)
    }

    fun trackCreditDetailsClick() {
        // This and trackCreditInfoClick do nothing until a seller has been selected.
        selectedSeller.value?.let {
            homeTracker.trackCreditDetailsClick(it.sellerId)
        }
    }

    fun trackCreditInfoClick() {
        selectedSeller.value?.let {
            homeTracker.trackCreditInfoClick(it.sellerId)
        }
    }
}
