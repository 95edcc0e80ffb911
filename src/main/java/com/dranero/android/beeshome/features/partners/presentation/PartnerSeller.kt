package com.dranero.android.beeshome.features.partners.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import unnamed.PartnerListState
import unnamed.PartnerSellerParams
import unnamed.StoreData

/**
 * The home's partner sellers: the heading and its text over the stores of [viewModel], in rows of
 * the view model's chunking. Nothing is drawn while there are no stores or while the browse
 * configuration hides the section.
 */
@Composable
fun PartnerSeller(
    viewModel: DsmPartnerStoreViewModel,
    params: PartnerSellerParams,
    onItemClick: (StoreData) -> Unit,
    onItemImpression: (StoreData) -> Unit
) {
    val stores by viewModel.storeDataState.collectAsState()
    if (stores.isEmpty() || viewModel.isBrowseEnabled()) return

    Column(modifier = Modifier.fillMaxWidth().testTag("partner_seller_section")) {
        PartnerSellerHeader(text = params.partnerHeaderText)
        PartnerSellerDescription(text = params.partnerBodyText)
        partnerSellerStoreList(
            partnerListSize = stores.size,
            chunkedList = viewModel.chunkStores(stores),
            state = PartnerListState(dimensionResource(R.dimen.partner_seller_corner_radius)),
            partnerSellerIndexClicked = onItemClick,
            partnerSellerIndexViewed = onItemImpression
        )
    }
}
