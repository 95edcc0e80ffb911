/*
 * Drives the "back to BEES" toolbar and its click for the home screen, reporting outcomes as
 * one-shot events on a shared flow. refreshToolbar decides which source controls visibility: a
 * partner-store stream when multi-contract is off, or the multi-contract account LiveData when it
 * is on. Both paths end in ShowBackToBees or HideBackToBees, and the hexaDSMEnabled flag forces
 * Show either way. onClick either switches to the default store and reports StoreChanged, or picks
 * a valid ABI account and reports ChangeAccount for the UI to handle.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.android.shopexcommons.analytics.PartnerStoreTrack
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.MultiContractUseCase

class BackToBeesViewModel(
    private val browseFirebaseRemoteConfigProvider: BrowseFirebaseRemoteConfigProvider,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val browseFlags: BrowseFlags,
    private val multiContractUseCase: MultiContractUseCase,
    private val partnerStoreTrack: PartnerStoreTrack,
    private val userRepository: UserRepository,
    private val multiContractAccountRepository: MultiContractAccountRepository,
    private val storeRepository: StoreRepository,
    private val actions: HomeActions,
) : ViewModel() {

    /**
     * No replay, so an event emitted while nothing collects events is dropped, not delivered
     * later.
     */
    private val mutableEvents = MutableSharedFlow<BackToBeesEvent>()
    private val eventsFlow: SharedFlow<BackToBeesEvent> = mutableEvents

    /**
     * Filled in only by the multi-contract branch of refreshToolbar, with "" when no current store
     * is known.
     */
    var storeId: String? = null

    sealed class BackToBeesEvent {
        data class ChangeAccount(
            val account: Account,
            val changeAccountOrigin: ChangeAccountOrigin
        ) : BackToBeesEvent()

        object StoreChanged : BackToBeesEvent()
        object ShowBackToBees : BackToBeesEvent()
        object HideBackToBees : BackToBeesEvent()
    }

    private suspend fun buildMultiContractUI() {
        // Comparing with true makes a null first value count as not an ABI store.
        val isAbiStore = multiContractUseCase.isAbiStore().first() == true
        if (isAbiStore || browseFlags.hexaDSMEnabled) {
            mutableEvents.emit(BackToBeesEvent.ShowBackToBees)
        } else {
            mutableEvents.emit(BackToBeesEvent.HideBackToBees)
        }
    }

    private suspend fun observePartnerStore() {
        if (browseFirebaseRemoteConfigProvider.getConfigs().isPartnerStoreEnabled) {
            // Collects without end, so the launching coroutine stays active until viewModelScope
            // is cancelled.
            partnerStoreUseCase.isAbiPoc().collect {
                if (it || browseFlags.hexaDSMEnabled) {
                    mutableEvents.emit(BackToBeesEvent.ShowBackToBees)
                } else {
                    mutableEvents.emit(BackToBeesEvent.HideBackToBees)
                }
            }
        }
    }

    private suspend fun changeStore(fromStoreId: String, toStoreId: String) {
        // The switch is tracked before the store changes, so fromStoreId is still the store being
        // left.
        partnerStoreTrack.trackPartnerStoreSwitched(fromStoreId, toStoreId, ChangeAccountOrigin.BACK_TO_BEES)
        userRepository.setCurrentStore(toStoreId)
        mutableEvents.emit(BackToBeesEvent.StoreChanged)
        actions.backToBees(false)
    }

    private suspend fun observeMultiContractAccount() {
        // asFlow delivers the current LiveData value on collection, so the UI may rebuild right
        // after refreshToolbar's own call; distinctUntilChanged skips repeated equal values.
        multiContractAccountRepository.multiContractAccount.distinctUntilChanged().asFlow().collect {
            buildMultiContractUI()
        }
    }

    private suspend fun onChangeAccount() {
        val account = partnerStoreUseCase.getFirstValidAbiAccount()
        // With no valid ABI account, no event is emitted and the click does nothing.
        account?.let {
            mutableEvents.emit(BackToBeesEvent.ChangeAccount(it, ChangeAccountOrigin.BACK_TO_BEES))
        }
    }

    private suspend fun onChangeStore() {
        // A missing current or default store becomes "", so changeStore may run with "" as either
        // id; the use case is invoked once per id.
        val currentStoreId = multiContractUseCase().first()?.storeInfo?.currentStore?.id ?: ""
        val defaultStoreId = multiContractUseCase().first()?.storeInfo?.defaultStore?.id ?: ""
        changeStore(currentStoreId, defaultStoreId)
    }

    fun onClick() {
        viewModelScope.launch {
            if (multiContractUseCase.isMultiContractEnabled()) {
                onChangeStore()
            } else {
                onChangeAccount()
            }
        }
    }

    fun refreshToolbar() {
        viewModelScope.launch {
            // Returns only when the flag is false; every other case goes on to build the toolbar.
            if (browseFlags.backToBeesBarEnabled == false) return@launch
            if (multiContractUseCase.isMultiContractEnabled() == false) {
                observePartnerStore()
            } else {
                // Set before the UI is built so storeId is in place before the first Show or Hide
                // event.
                storeId = multiContractUseCase().first()?.storeInfo?.currentStore?.id ?: ""
                buildMultiContractUI()
                observeMultiContractAccount()
            }
        }
    }

    fun observeStoreChanged(): LiveData<String> = storeRepository.storeChanged

    val events: SharedFlow<BackToBeesEvent>
        get() = eventsFlow
}
