/*
 * Maps a section id string to the composable that draws that home section. getSection looks the id
 * up among the HomeSectionTags by sectionId. It then calls the matching feature composable with
 * the view model or entry point taken from HomeParameters. Ids with no matching tag draw nothing.
 * The register section goes through a private helper that adds an availability check.
 */
package com.dranero.android.beeshome.features.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dranero.android.beeshome.features.categories.presentation.MoreCategories
import com.dranero.android.beeshome.features.categories.presentation.PopularCategories
import com.dranero.android.beeshome.features.categories.presentation.RegisterComponent
import com.dranero.android.beeshome.features.collections.presentation.Collections
import com.dranero.android.beeshome.features.keyjourneyshortcuts.presentation.KeyJourneyShortcuts
import com.dranero.android.beeshome.features.partners.presentation.PartnerSeller
import com.dranero.android.beeshome.features.shopbybrand.presentation.ShopByBrand

import com.dranero.android.tapwiser.argentina.R.dimen as HomeDimens
import com.dranero.android.tapwiser.argentina.R.string as HomeStrings
import unnamed.DeeplinkActions as BrowseCommonsActions
import unnamed.HomeCallbacks
import unnamed.HomeParameters
import unnamed.PartnerSellerParams

/**
 * Carries a list of section ids next to the per-id rendering done by getSection.
 */
data class HomeSections(val sections: List<String>) {
    @Composable
    private fun getRegisterComponent(homeParameters: HomeParameters) {
        // When registration is unavailable, this section emits nothing at all, instead of a hidden
        // RegisterComponent.
        if (homeParameters.homeViewModel.isRegisterAvailable()) {
            // visible and status are read from the view model on each composition, and the
            // trailing lambda forwards the component's action to openRegister.
            RegisterComponent(
                visible = homeParameters.homeViewModel.isStoreBrowsable(),
                status = homeParameters.homeViewModel.getRegisterStatus()
            ) {
                homeParameters.homeViewModel.openRegister()
            }
        }
    }

    @Composable
    fun getSection(
        sectionId: String,
        homeParameters: HomeParameters,
        homeActions: HomeCallbacks,
        browseCommonsActions: BrowseCommonsActions
    ) {
        // firstOrNull returns the first tag in declaration order whose sectionId matches. An
        // unknown id gives null, which falls through to the empty else branch.
        return when (HomeSectionTags.values().firstOrNull { it.sectionId == sectionId }) {
            HomeSectionTags.BANNERS -> Banners(homeParameters, homeActions, browseCommonsActions)
            HomeSectionTags.KEY_JOURNEY_SHORTCUTS -> KeyJourneyShortcuts(homeParameters.keyJourneyShortcutsViewModel)
            HomeSectionTags.QUICK_ORDER -> QuickOrder(homeParameters)
            HomeSectionTags.FEATURED_OFFERS -> FeaturedOffers(homeParameters)
            HomeSectionTags.TOP_DEALS -> TopDeals(homeParameters)
            HomeSectionTags.PAR_TILE -> homeParameters.parTile.GetParTileComposable()
            HomeSectionTags.SHOPPING_LIST_ENTRYPOINT -> homeParameters.shoppingListEntrypoint.content()
            // Header text, body text and image size come from resources, so they follow the active
            // locale and configuration. Clicks and impressions on each item are reported back to
            // the partner seller view model.
            HomeSectionTags.PARTNER_SELLER -> PartnerSeller(
                homeParameters.partnerSellerViewModel,
                PartnerSellerParams(
                    partnerHeaderText = stringResource(HomeStrings.partner_seller_title),
                    partnerBodyText = stringResource(HomeStrings.partner_seller_description),
                    imageSize = dimensionResource(HomeDimens.partner_seller_image_size)
                ),
                onItemClick = { homeParameters.partnerSellerViewModel.onItemClicked(it) },
                onItemImpression = { homeParameters.partnerSellerViewModel.onItemViewed(it) }
            )
            HomeSectionTags.REGISTER_TO_BUY -> getRegisterComponent(homeParameters)
            HomeSectionTags.COLLECTIONS -> Collections(homeParameters.collectionsViewModel)
            HomeSectionTags.POPULAR_CATEGORY -> PopularCategories(homeParameters.categoriesViewModel)
            // Unlike PopularCategories, this section also receives the browse listener alongside
            // the shared categories view model.
            HomeSectionTags.MORE_CATEGORY -> MoreCategories(
                homeParameters.categoriesViewModel,
                homeParameters.browseListener
            )
            HomeSectionTags.NEW_PRODUCTS -> NewProducts(homeParameters)
            HomeSectionTags.SHOP_BY_BRAND -> ShopByBrand(homeParameters.shopByBrandViewModel)
            else -> { }
        }
    }
}
