/*
 * Chooses between the single-vendor and multi-vendor "view entire order" screens, depending on
 * whether a vendor id is given. Both branches receive the same view model, order actions and
 * empty-screen actions. Both also read the same two button texts from string resources. The
 * multi-vendor props add the current vendor id and the optional multivendor data list, which the
 * single-vendor branch never reads.
 */
package com.dranero.android.beerrecommender.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderMultivendorData
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenProps
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderProps
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderScreen
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor.MultiVendorViewEntireOrderProps
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor.MultiVendorViewEntireOrderScreen
import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel

@Composable
internal fun ViewEntireOrderProvider(
    vendorId: String?,
    viewModel: SortAndFilterRecommendationViewModel,
    veoActions: ViewEntireOrderActions,
    veoEmptyScreenActions: ViewEntireOrderEmptyScreenActions,
    multiVendorData: List<RecommenderMultivendorData>?
) {
    // With no vendor id, multiVendorData is dropped entirely, even if the caller passed a
    // non-empty list.
    if (vendorId == null) {
        ViewEntireOrderScreen(
            viewModel = viewModel,
            veoActions = veoActions,
            veoProps = ViewEntireOrderProps(
                buttonText = stringResource(R.string.beer_recommender_add_all)
            ),
            emptyScreenActions = veoEmptyScreenActions,
            emptyScreenProps = ViewEntireOrderEmptyScreenProps(
                buttonLabel = stringResource(R.string.beer_recommender_view_entire_order_empty_screen_button_label)
            )
        )
    } else {
        // Inside this branch vendorId is smart-cast to a non-null String. multiVendorData is
        // forwarded as is, so this screen still receives null when the list is absent.
        MultiVendorViewEntireOrderScreen(
            actions = veoActions,
            props = MultiVendorViewEntireOrderProps(
                actualVendorId = vendorId,
                multivendorData = multiVendorData,
                buttonText = stringResource(R.string.beer_recommender_add_all)
            ),
            viewModel = viewModel,
            emptyScreenActions = veoEmptyScreenActions,
            emptyScreenProps = ViewEntireOrderEmptyScreenProps(
                buttonLabel = stringResource(R.string.beer_recommender_view_entire_order_empty_screen_button_label)
            )
        )
    }
}
