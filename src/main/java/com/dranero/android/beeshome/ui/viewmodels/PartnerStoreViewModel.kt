/*
 * Drives a partner-store carousel section. buildSection chooses between a multi-contract path and
 * a path built from remote browse flags. Either path fills viewState with the stores to show and
 * emits one-shot effects through uiEffects. Card clicks and views are reported to
 * PartnerStoreTrack. In multi-contract mode a click switches the current store in UserRepository
 * and emits OpenChangeStore; otherwise it emits ChangeAccount with the first valid partner
 * account.
 */
package com.dranero.android.beeshome.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.android.shopexcommons.analytics.PartnerStoreTrack
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.CurrentAccountUseCase
import unnamed.HomeStyleUseCase
import unnamed.MultiContractUseCase
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.Partner as PartnerStoreEntry

class PartnerStoreViewModel(
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val partnerStoreTrack: PartnerStoreTrack,
    private val multiContractUseCase: MultiContractUseCase,
    private val currentAccountUseCase: CurrentAccountUseCase,
    private val browseFlags: BrowseFlags,
    private val homeStyleUseCase: HomeStyleUseCase,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Holds only the list the carousel renders; it stays empty until an ABI home style yields
     * stores.
     */
    data class ViewState(val stores: List<Store> = emptyList())

    private val mutableViewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Has no replay or buffer, so an effect emitted while no collector is subscribed is dropped
     * rather than delivered later.
     */
    private val mutableEffects = MutableSharedFlow<PartnerStoreEffect>()
    val uiEffects: SharedFlow<PartnerStoreEffect> = mutableEffects.asSharedFlow()

    /**
     * Reads only the first multi-contract value; if it is null, the let block is skipped and no
     * stores or effects are emitted. Otherwise each home style from the flow is handled against
     * that single snapshot of store info.
     */
    private suspend fun buildMultiContractUI() = multiContractUseCase.invoke().first()?.let { multiContractStoreInfo ->
        homeStyleUseCase().collect { homeStyle ->
            when (homeStyle) {
                HomeViewModel.HomeStyle.ABI -> {
                    // For example, storeList [A, B, C] with current store B gives [A, C].
                    val stores = otherStores(multiContractStoreInfo.storeInfo)
                    // A list that is empty after filtering leaves the previous viewState unchanged
                    // and only emits HideProgress.
                    if (stores.isNotEmpty()) {
                        setStores(stores)
                        mutableEffects.emit(PartnerStoreEffect.ShowProgress)
                    } else {
                        mutableEffects.emit(PartnerStoreEffect.HideProgress)
                    }
                }
                // PARTNER emits HideProgress whatever stores exist; any other style emits nothing.
                HomeViewModel.HomeStyle.PARTNER -> mutableEffects.emit(PartnerStoreEffect.HideProgress)
                else -> {
                }
            }
        }
    }

    /**
     * Same mapping of home style to effects as buildMultiContractUI, but the stores come from
     * browseFlags.partnerStore instead of contract store info.
     */
    private suspend fun collectHomeStyle() {
        homeStyleUseCase().collect { homeStyle ->
            when (homeStyle) {
                HomeViewModel.HomeStyle.ABI -> {
                    if (browseFlags.partnerStore.isNotEmpty()) {
                        setStores(toStores(browseFlags.partnerStore))
                        mutableEffects.emit(PartnerStoreEffect.ShowProgress)
                    } else {
                        mutableEffects.emit(PartnerStoreEffect.HideProgress)
                    }
                }
                HomeViewModel.HomeStyle.PARTNER -> mutableEffects.emit(PartnerStoreEffect.HideProgress)
                else -> {
                }
            }
        }
    }

    /**
     * Starts a new coroutine on each call, so repeated calls run parallel collections of the
     * home-style flow.
     */
    fun buildSection() {
        viewModelScope.launch {
            if (multiContractUseCase.isMultiContractEnabled()) {
                buildMultiContractUI()
            } else {
                collectHomeStyle()
            }
        }
    }

    /**
     * Tracks the switch first, then stores the new current store, and emits OpenChangeStore only
     * after that update.
     */
    private suspend fun changeStore(fromStoreId: String, toStoreId: String) {
        partnerStoreTrack.trackPartnerStoreSwitched(
            fromStoreId,
            toStoreId,
            ChangeAccountOrigin.PARTNER_STORE_CARD
        )
        userRepository.setCurrentStore(toStoreId)
        mutableEffects.emit(PartnerStoreEffect.OpenChangeStore)
    }

    private fun toStores(partners: List<PartnerStoreEntry>): List<Store> = partners.map {
        // Partner entries supply only name and vendorId, so every store built here has an empty
        // id, which is then passed as storeId to tracking.
        Store(id = "", name = it.name, vendorId = it.vendorId)
    }

    // All stores of the contract except the currently selected one
    private fun otherStores(storeInfo: StoreInfo?): List<Store> =
        storeInfo?.storeList?.filter { it.id != storeInfo?.currentStore?.id } ?: emptyList()

    fun onClickPartnerStoreItem(store: Store, pos: Int, size: Int) {
        viewModelScope.launch {
            if (multiContractUseCase.isMultiContractEnabled()) {
                trackCardClicked(store.id, store.vendorId.orEmpty(), pos, size)
                // Falls back to an empty string when the contract value, its store info or its
                // current store is null.
                val currentId = multiContractUseCase.invoke().first()?.storeInfo?.currentStore?.id ?: ""
                changeStore(currentId, store.id)
            } else {
                // Each non-null account emitted is tracked as a click. The partner-account lookup
                // below runs only after this collection completes.
                currentAccountUseCase.invoke().filter { it != null }.collect {
                    trackCardClicked(store.id, it?.vendorId.orEmpty(), pos, size)
                }
                // When no valid partner account is found, nothing is emitted.
                partnerStoreUseCase.getFirstValidPartnerStoreAccount()?.let { account ->
                    mutableEffects.emit(
                        PartnerStoreEffect.ChangeAccount(
                            account,
                            ChangeAccountOrigin.PARTNER_STORE_CARD
                        )
                    )
                }
            }
        }
    }

    fun onViewedPartnerStoreItem(store: Store, pos: Int, size: Int) {
        viewModelScope.launch {
            if (multiContractUseCase.isMultiContractEnabled()) {
                trackCardViewed(store.id, store.vendorId.orEmpty(), pos, size)
            } else {
                // The vendor id comes from the first valid partner account, not from the store,
                // and nothing is tracked when no such account exists.
                partnerStoreUseCase.getFirstValidPartnerStoreAccount()?.let { account ->
                    trackCardViewed(store.id, account.vendorId.orEmpty(), pos, size)
                }
            }
        }
    }

    private fun setStores(stores: List<Store>) {
        mutableViewState.value = ViewState(stores)
    }

    /**
     * pos and size are widened to Long. The page and component labels are fixed strings, so every
     * click is reported under the same location.
     */
    private fun trackCardClicked(storeId: String, vendorId: String, pos: Int, size: Int) =
        partnerStoreTrack.trackPartnerStoreCardClicked(
            storeId,
            vendorId,
            "HOMEPAGE",
            pos.toLong(),
            "Carousel",
            size.toLong()
        )

    private fun trackCardViewed(storeId: String, vendorId: String, pos: Int, size: Int) =
        partnerStoreTrack.trackPartnerStoreCardViewed(
            storeId,
            vendorId,
            "HOMEPAGE",
            pos.toLong(),
            "Carousel",
            size.toLong()
        )

    /**
     * ShowProgress and HideProgress accompany section building. ChangeAccount is emitted only on
     * the non-multi-contract click path, and OpenChangeStore only on the multi-contract one.
     */
    sealed class PartnerStoreEffect {
        object ShowProgress : PartnerStoreEffect()
        object HideProgress : PartnerStoreEffect()
        data class ChangeAccount(val account: Account, val changeAccountOrigin: ChangeAccountOrigin) :
            PartnerStoreEffect()

        object OpenChangeStore : PartnerStoreEffect()
    }
}
