/*
 * Loads pages of assets through the use case and publishes each outcome as an AssetListViewState
 * on a LiveData the screen observes. listTicketHistories shows loading only before the first page
 * and maps the use case's success and error callbacks onto states. An exception thrown out of
 * listAssets becomes its own FailureState. refreshAssets only resets the use case's paging, so a
 * reload needs a later call to listTicketHistories. trackEvent routes named analytics events to
 * SupportAnalytics calls tagged with the asset list screen and feature.
 */
package com.dranero.android.crs.features.dynamicforms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.domain.usecase.dynamicforms.asset.DynamicFormsGetAssetsUseCase
import com.dranero.android.crs.model.type.ErrorStatusCode
import kotlinx.coroutines.launch
import unnamed.SupportAnalytics

class DynamicFormsAssetListViewModel(private val dynamicFormsAssetUseCase: DynamicFormsGetAssetsUseCase) : ViewModel() {

    /**
     * Private and mutable, exposed read-only as assetListStateLive so that only this class changes
     * the state.
     */
    private val assetListState = MutableLiveData<AssetListViewState>()
    val assetListStateLive: LiveData<AssetListViewState> = assetListState

    private fun setAssetListState(state: AssetListViewState) {
        // Assigns value rather than calling postValue, so it must run on the main thread; calls
        // made directly in a viewModelScope coroutine get this from its default main dispatcher.
        assetListState.value = state
    }

    fun listTicketHistories() = viewModelScope.launch {
        // Loading is shown only before the first page, so fetching later pages does not replace
        // the list already on screen.
        if (dynamicFormsAssetUseCase.isFirstPage()) {
            setAssetListState(AssetListViewState.LoadingState)
        }

        try {
            dynamicFormsAssetUseCase.listAssets(onSuccess = { assets ->
                if (assets.isEmpty() && dynamicFormsAssetUseCase.isFirstPage()) {
                    // An empty list becomes EmptyState only while the use case still reports the
                    // first page; otherwise it is published as NewPageState, even with no items.
                    setAssetListState(AssetListViewState.EmptyState)
                } else {
                    // The state carries only the assets from this callback, not the pages loaded
                    // before it.
                    setAssetListState(AssetListViewState.NewPageState(assets))
                }
            }, onError = {
                if (it.code == ErrorStatusCode.EMPTY.code) {
                    // An error whose code equals ErrorStatusCode.EMPTY is treated as having no
                    // assets, not as a failure, and is tracked as "no_entity_customer".
                    setAssetListState(AssetListViewState.EmptyState)
                    trackEvent("no_entity_customer")
                } else {
                    // Other errors are tracked with their code and message, with a null message
                    // sent as an empty string, before ErrorState is set.
                    trackEvent(
                        segmentType = "entity_list_view_failed",
                        errorCode = it.code.toString(),
                        errorDesc = it.message ?: ""
                    )
                    setAssetListState(AssetListViewState.ErrorState)
                }
            })
        } catch (e: Throwable) {
            // Anything thrown from listAssets ends in FailureState, kept apart from ErrorState,
            // which comes only through onError.
            setAssetListState(AssetListViewState.FailureState)
        }
    }

    fun refreshAssets() {
        // Nothing is loaded here; the next listTicketHistories call then takes the first-page
        // branches again.
        dynamicFormsAssetUseCase.resetPage()
    }


    fun trackEvent(segmentType : String, errorCode: String = "", errorDesc: String = "") {
        // A segment type that matches no branch tracks nothing; errorCode and errorDesc are used
        // only by the two error events.
        when (segmentType) {
            "entity_list_viewed" ->
                SupportAnalytics.trackOptionViewed(
                    screenName = "ASSETS_LIST",
                    supportFeature = "ASSET_MAINTENANCE"
                )
            "entity_not_listed_button_selected" ->
                SupportAnalytics.trackAssetsListFeatureClicked(
                    supportFeature = "ASSET_MAINTENANCE"
                )
            "no_entity_customer" ->
                SupportAnalytics.trackAssetMaintenanceClicked()
            "entity_list_exited" ->
                SupportAnalytics.trackTicketFormActionClicked(
                    screenName = "ASSETS_LIST",
                    supportFeature = "ASSET_MAINTENANCE",
                )
            "connection_failed" ->
                SupportAnalytics.trackErrorOccurred(
                    errorCode = errorCode,
                    errorDescription = errorDesc,
                    screenName = "ASSETS_LIST",
                    supportFeature = "ASSET_MAINTENANCE"
                )
            "entity_list_view_failed" ->
                SupportAnalytics.trackTicketFormErrorOccurred(
                    errorCode = errorCode,
                    errorDescription = errorDesc,
                    screenName = "ASSETS_LIST",
                    supportFeature = "ASSET_MAINTENANCE"
                )
            "entity_option_selected" ->
                SupportAnalytics.trackOptionClicked(
                    screenName = "ASSETS_LIST",
                    supportFeature = "ASSET_MAINTENANCE"
                )
            "entity_confirmation_button_selected" ->
                SupportAnalytics.trackTicketFormButtonClicked(
                    screenName = "ASSETS_LIST",
                    supportFeature = "ASSET_MAINTENANCE"
                )
            "preview_card_viewed" ->
                SupportAnalytics.trackTicketFormActionButton(
                    supportFeature = "ASSET_MAINTENANCE"
                )
        }
    }

}
