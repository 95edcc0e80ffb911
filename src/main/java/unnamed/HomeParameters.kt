package unnamed

import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.beeshome.features.collections.viewmodel.CollectionsViewModel
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import com.dranero.android.beeshome.features.partners.viewmodel.DsmPartnerStoreViewModel
import com.dranero.android.beeshome.features.shopbybrand.viewmodel.ShopByBrandViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the DSM home's sections draw from: the host's view models, the category navigator, the
 * browse flags and the hosted tiles (the PAR tile, the shopping-list entry); the hosted quick
 * order, featured offers and top deals come from Koin.
 */
class HomeParameters(
    val homeViewModel: DsmHomeViewModel,
    val partnerSellerViewModel: DsmPartnerStoreViewModel,
    val collectionsViewModel: CollectionsViewModel,
    val categoriesViewModel: CategoryViewModel,
    val bannersViewModel: DsmBannersViewModel,
    val newProductsCarouselViewModel: NewProductsCarouselViewModel,
    val browseListener: CategoryNavigator,
    val browseFlags: BrowseFlags,
    val parTile: ComposeHostView,
    val shoppingListEntrypoint: ContentSlot,
    val shopByBrandViewModel: ShopByBrandViewModel,
    val keyJourneyShortcutsViewModel: ShortcutsViewModel,
) : KoinComponent {

    val homeComponents: HomeComponents by inject()

    /** The home's loading skeleton, with the streamlined banners' skeleton when those are on. */
    val loadingConfig: LoadingConfig
        get() = LoadingConfig(primaryValue = true, secondaryValue = browseFlags.streamlinedBannersEnabled)

    /** Whether the loading skeleton is shown ([primaryValue]) and with streamlined banners ([secondaryValue]). */
    data class LoadingConfig(val primaryValue: Boolean, val secondaryValue: Boolean)
}
