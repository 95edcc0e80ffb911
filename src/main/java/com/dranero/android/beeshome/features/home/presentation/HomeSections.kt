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

import unnamed.BrowseCommonsActions
import unnamed.HomeActions
import unnamed.HomeDimens
import unnamed.HomeParameters
import unnamed.HomeStrings
import unnamed.PartnerSellerParams

/**
 * Holds section ids as strings; getSection maps a single id to its composable.
 */
data class HomeSections(val sections: List<String>) {
    @Composable
    private fun getRegisterComponent(homeParameters: HomeParameters) {
        // When shouldShowRegisterComponent is false, this section emits nothing.
        if (homeParameters.homeViewModel.shouldShowRegisterComponent()) {
            RegisterComponent(
                storeAddress = homeParameters.homeViewModel.storeAddress,
                storeSellerChanged = homeParameters.homeViewModel.storeSellerChanged
            ) {
                homeParameters.homeViewModel.onRegisterClick()
            }
        }
    }

    @Composable
    fun getSection(
        sectionId: String,
        homeParameters: HomeParameters,
        homeActions: HomeActions,
        browseCommonsActions: BrowseCommonsActions
    ) {
        // Ids are matched against HomeSectionTags.sectionId. An unknown id gives null and falls to
        // the else branch, which draws nothing. values() builds a fresh array on every call.
        return when (HomeSectionTags.values().firstOrNull { it.sectionId == sectionId }) {
            HomeSectionTags.BANNERS -> homeParameters.showBanners(homeActions, browseCommonsActions)
            HomeSectionTags.KEY_JOURNEY_SHORTCUTS -> KeyJourneyShortcuts(homeParameters.keyJourneyShortcutsViewModel)
            HomeSectionTags.QUICK_ORDER -> homeParameters.quickOrder()
            HomeSectionTags.FEATURED_OFFERS -> homeParameters.featuredOffers()
            HomeSectionTags.TOP_DEALS -> homeParameters.topDeals()
            HomeSectionTags.PAR_TILE -> homeParameters.parTile.Content()
            HomeSectionTags.SHOPPING_LIST_ENTRYPOINT -> homeParameters.shoppingListEntrypoint.Content()
            // Header, body text and image size come from resources; clicks and impressions go back
            // to the same view model.
            HomeSectionTags.PARTNER_SELLER -> PartnerSeller(
                homeParameters.partnerSellerViewModel,
                PartnerSellerParams(
                    partnerHeaderText = stringResource(HomeStrings.partner_seller_title),
                    partnerBodyText = stringResource(HomeStrings.partner_seller_description),
                    imageSize = dimensionResource(HomeDimens.partner_seller_image_size)
                ),
                onItemClick = { homeParameters.partnerSellerViewModel.onPartnerSellerClick(it) },
                onItemImpression = { homeParameters.partnerSellerViewModel.onPartnerSellerImpression(it) }
            )
            HomeSectionTags.REGISTER_TO_BUY -> getRegisterComponent(homeParameters)
            // The collections, categories and shop by brand view models also feed the full-loading
            // flag in Home. FULL_LOADING in any of them replaces the whole page with the loading
            // view.
            HomeSectionTags.COLLECTIONS -> Collections(homeParameters.collectionsViewModel)
            HomeSectionTags.POPULAR_CATEGORY -> PopularCategories(homeParameters.categoriesViewModel)
            // Shares categoriesViewModel with the popular categories section.
            HomeSectionTags.MORE_CATEGORY -> MoreCategories(
                homeParameters.categoriesViewModel,
                homeParameters.moreCategoriesParameters
            )
            HomeSectionTags.NEW_PRODUCTS -> newProducts(homeParameters)
            HomeSectionTags.SHOP_BY_BRAND -> ShopByBrand(homeParameters.shopByBrandViewModel)
            else -> { }
        }
    }
}
