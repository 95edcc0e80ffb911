/*
 * Builds the list of partner store cards for the home screen and sends analytics when a card is
 * clicked or viewed. On creation, build starts one coroutine that takes one of two paths. With
 * multi-contract enabled, it waits for the first multi-contract value, then follows home style
 * changes and, for ABI, fills the list from unified account info without the default store.
 * Otherwise it fills the list from the browse flags' partner entries. Every path writes into one
 * state flow, which the click and view handlers read for the list size sent with tracking.
 */
package com.dranero.android.beeshome.features.partners.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.android.shopexcommons.analytics.PartnerStoreTrack
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.Partner as PartnerStoreEntry
import unnamed.StoreData
import unnamed.CurrentAccountUseCase
import unnamed.HomeStyleUseCase
import unnamed.MultiContractUseCase
import unnamed.GetUnifiedAccountInfoUseCase

/**
 * ViewModel responsible for orchestrating the logic and state for displaying stores in DSM.
 */
class DsmPartnerStoreViewModel(
    private val getUnifiedAccountInfoUseCase: GetUnifiedAccountInfoUseCase,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val partnerStoreTrack: PartnerStoreTrack,
    private val multiContractUseCase: MultiContractUseCase,
    private val currentAccountUseCase: CurrentAccountUseCase,
    private val browseFlags: BrowseFlags,
    private val homeStyleUseCase: HomeStyleUseCase,
    private val userRepository: UserRepository,
    private val actions: HomeActions
) : ViewModel() {

    /**
     * Starts empty so the UI has a value before any source emits; every path replaces the whole
     * list rather than appending to it.
     */
    private val storesFlow = MutableStateFlow<List<StoreData>>(emptyList())

    val storeDataState = storesFlow.asStateFlow()

    private var buildJob: Job? = null

    init {
        build()
    }

    fun build() {
        // Cancelling the earlier coroutine first stops an older collection from continuing to
        // overwrite storesFlow after a rebuild.
        buildJob?.cancel()
        buildJob = viewModelScope.launch {
            if (multiContractUseCase.isMultiContractEnabled()) {
                buildMultiContractUI()
            } else {
                collectHomeStyle()
            }
        }
    }

    private suspend fun buildMultiContractUI() {
        // Only the first emission is used, and only as a gate: if it is null, nothing is collected
        // and the list keeps its current value, which is empty on the first build.
        multiContractUseCase().first()?.let {
            // The flow is collected one value at a time, so while emit is suspended inside the
            // unified account collection, later home style values wait.
            homeStyleUseCase().collect(HomeStyleCollector(this))
        }
    }

    private suspend fun collectHomeStyle() {
        homeStyleUseCase().collect { homeStyle ->
            when (homeStyle) {
                HomeViewModel.HomeStyle.ABI -> {
                    // An empty flag list gives an empty card list; otherwise each partner entry
                    // becomes a card, indexed from 0 in flag order.
                    if (browseFlags.partnerStore.isNotEmpty()) {
                        storesFlow.update {
                            mapPartnersToStoreData(browseFlags.partnerStore)
                        }
                    } else {
                        storesFlow.update { emptyList() }
                    }
                }

                // PARTNER clears the list, while any other style leaves the previous list
                // untouched.
                HomeViewModel.HomeStyle.PARTNER -> {
                    storesFlow.update { emptyList() }
                }

                else -> Unit
            }
        }
    }

    private suspend fun collectUnifiedAccountInfo() {
        getUnifiedAccountInfoUseCase().collect { unifiedAccountInfo ->
            storesFlow.update {
                // remove drops the first entry equal to the default store, then mapIndexed
                // renumbers so indices stay contiguous; for example, [A, B, C] with default B
                // becomes A at 0 and C at 1. A null storeInfo or storeList yields an empty list.
                unifiedAccountInfo.storeInfo?.storeList?.let {
                    it.toMutableList().also { list ->
                        list.remove(unifiedAccountInfo.storeInfo?.defaultStore)
                    }
                }.orEmpty().mapIndexed { index, store ->
                    StoreData(index = index, store)
                }
            }
        }
    }

    /**
     * Maps a list of [PartnerStoreEntry] objects to a list of [StoreData] objects, assigning an index to each item.
     * Each partner store entry is mapped to a [StoreData] object containing a [Store] instance with the partner store's name and vendor ID.
     *
     * @param partners The list of [PartnerStoreEntry] objects to be mapped.
     * @return A list of [StoreData] objects representing the partner stores.
     */
    private fun mapPartnersToStoreData(partners: List<PartnerStoreEntry>): List<StoreData> {
        return partners.mapIndexed { index, partner ->
            StoreData(
                index = index,
                store = Store(
                    id = "",
                    name = partner.name,
                    vendorId = partner.vendorId
                )
            )
        }
    }

    fun onItemClicked(storeData: StoreData) {
        viewModelScope.launch {
            // The size is read once when the coroutine starts, so tracking reports how many cards
            // were listed at click time.
            val size = storesFlow.value.size

            if (multiContractUseCase.isMultiContractEnabled()) {
                // In multi-contract mode the vendor id comes from the card itself, sent as an
                // empty string when null.
                trackStoreCardClicked(storeData.store.id, storeData.store.vendorId.orEmpty(), storeData.index, size)

                val multiContract = multiContractUseCase().first()

                // The current store is read before setCurrentStore runs, so fromStoreId names the
                // store being left; it is empty when any link in the chain is null.
                partnerStoreTrack.trackPartnerStoreSwitched(
                    fromStoreId = multiContract?.storeInfo?.currentStore?.id.orEmpty(),
                    toStoreId = storeData.store.id,
                    changeAccountOrigin = ChangeAccountOrigin.PARTNER_STORE_CARD
                )

                userRepository.setCurrentStore(storeData.store.id)

            } else {
                // Null accounts are filtered out, and one click event is sent for each non-null
                // account emitted; collect suspends until this flow completes, so the account
                // change below waits for that.
                currentAccountUseCase().filter {
                    it != null
                }.collect { account ->
                    trackStoreCardClicked(storeData.store.id, account?.vendorId.orEmpty(), storeData.index, size)
                }

                // When no valid partner account is found, the account is not changed.
                partnerStoreUseCase.getFirstValidPartnerStoreAccount()?.let { account ->
                    actions.changeAccount(account, ChangeAccountOrigin.PARTNER_STORE_CARD)
                }
            }
        }
    }

    fun onItemViewed(storeData: StoreData) {
        viewModelScope.launch {
            val size = storesFlow.value.size

            if (multiContractUseCase.isMultiContractEnabled()) {
                trackStoreCardViewed(storeData.store.id, storeData.store.vendorId.orEmpty(), storeData.index, size)
            } else {
                // Here the vendor id comes from the first valid partner account instead of the
                // card, and no view event is sent if there is none.
                partnerStoreUseCase.getFirstValidPartnerStoreAccount()?.let { account ->
                    trackStoreCardViewed(storeData.store.id, account.vendorId.orEmpty(), storeData.index, size)
                }
            }
        }
    }

    /**
     * For example, 8 stores give 4 columns and two rows of 4, while 5 stores give 3 columns and
     * rows of 3 and 2.
     */
    fun chunkStores(stores: List<StoreData>): List<List<StoreData>> =
        stores.chunked(columnsFor(stores.size))

    fun columnsFor(partnerListSize: Int): Int = when (partnerListSize) {
        // Only these list sizes use four columns; for example, 7 stores are chunked into rows of 4
        // and 3.
        4, 10, 7, 8 -> 4
        else -> 3
    }

    /**
     * The result is the hidePartnerStoreSection flag unchanged; no other condition is checked.
     */
    fun isBrowseEnabled(): Boolean {
        return browseFlags.hidePartnerStoreSection
    }

    /**
     * @param storeId is a unique identifier for each store
     * @param vendorId is a unique vendorId that has been integrated with the store id
     * @param index is the position number of a store-card in the sliders list
     */
    fun trackStoreCardClicked(storeId: String, vendorId: String, index: Int, size: Int) {
        // StoreData indices are 0-based but the position is sent 1-based, so index 0 is reported
        // as 1; the size is the card count at the moment of the click.
        partnerStoreTrack.trackPartnerStoreCardClicked(
            storeId,
            vendorId,
            SELECTED_ITEM,
            index + 1L,
            VIEW_TYPE,
            size.toLong()
        )
    }

    /**
     * @param storeId is a unique identifier for each store
     * @param vendorId is a unique vendorId that has been integrated with the store id
     * @param index is the position number of a store-card in the sliders list
     */
    fun trackStoreCardViewed(storeId: String, vendorId: String, index: Int, size: Int) {
        // Uses the same 1-based position and size as click tracking, but reports the carousel view
        // type.
        partnerStoreTrack.trackPartnerStoreCardViewed(
            storeId,
            vendorId,
            SELECTED_ITEM,
            index + 1L,
            VIEW_TYPE_VIEWED,
            size.toLong()
        )
    }

    /**
     * Used only on the multi-contract path: ABI starts unified account collection, PARTNER clears
     * the list, and other styles leave it as it is.
     */
    private inner class HomeStyleCollector(
        private val model: DsmPartnerStoreViewModel
    ) : FlowCollector<HomeViewModel.HomeStyle> {

        override suspend fun emit(value: HomeViewModel.HomeStyle) {
            when (value) {
                HomeViewModel.HomeStyle.ABI -> {
                    // This suspends until the unified account flow completes, which keeps this
                    // emit call from returning until then.
                    model.collectUnifiedAccountInfo()
                }

                HomeViewModel.HomeStyle.PARTNER -> model.storesFlow.update { emptyList() }
                else -> Unit
            }
        }
    }

    companion object {
        private const val SELECTED_ITEM = "HOMEPAGE"
        private const val VIEW_TYPE = "List"
        private const val VIEW_TYPE_VIEWED = "Carousel"
    }
}
