/*
 * Builds the NavDirections that screens hand to a NavController, such as through navigateSafely,
 * which logs and drops a direction the graph cannot reach from the current screen. Each public
 * function calls direction() with a destination id and name-to-value pairs. The private Direction
 * keeps those pairs and turns them into a Bundle whenever arguments is read. No function here
 * navigates by itself. Many screens have a second variant (Compose or Hexa) with its own
 * destination id and often its own argument keys and parameter order.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import org.koin.core.context.GlobalContext
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments
import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel

/**
 * The main graph's global directions: each one targets a destination of the main graph by its id
 * (ActionIds) with the arguments that destination reads.
 */
object MainNavDirections {

    /**
     * arguments is a getter, so every read builds a fresh Bundle from args. bundleOf accepts null
     * values and stores the key with null, but it throws IllegalArgumentException for a value type
     * a Bundle cannot hold. That error surfaces on the first read, not at construction, and
     * navigateSafely, which reads arguments inside its try, logs and drops it.
     */
    private class Direction(override val actionId: Int, private val args: Array<out Pair<String, Any?>>) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf(*args)
    }

    /**
     * The vararg array is kept as given. If a key appeared twice, bundleOf would keep the later
     * value.
     */
    private fun direction(actionId: Int, vararg args: Pair<String, Any?>): NavDirections = Direction(actionId, args)

    /**
     * Carries no arguments; toRefreshAccount below builds the same destination with the same empty
     * arguments.
     */
    fun toAccount(): NavDirections = direction(R.id.myAccountFragment)

    fun toAccountHub(): NavDirections = direction(R.id.accountModuleOrchestratorFragment)

    /**
     * The account screen and the account hub each accept a deepLinkDirection string under the same
     * key.
     */
    fun toAccountDeepLink(deepLinkDirection: String): NavDirections =
        direction(R.id.myAccountFragment, "deepLinkDirection" to deepLinkDirection)

    fun toAccountHubDeepLink(deepLinkDirection: String): NavDirections =
        direction(R.id.accountModuleOrchestratorFragment, "deepLinkDirection" to deepLinkDirection)

    /**
     * Both this function and toStore target storeGraph, but under different keys: a direction from
     * here holds storeName and no storeUrl, and one from toStore holds the reverse.
     */
    fun toAccountLabel(storeName: String): NavDirections =
        direction(R.id.storeGraph, "storeName" to storeName)

    fun toBrowseHome(): NavDirections = direction(R.id.browse_navigation)

    fun toMainScreen(): NavDirections = direction(R.id.mainGraph)

    fun toCart(): NavDirections = direction(R.id.cart)

    /** The invoices: in views when the invoices' configuration turns HEXA DSM on, else the Compose list. */
    fun toInvoices(): NavDirections = direction(
        if (GlobalContext.get().get<InvoiceConfigurationRepository>().getConfigs().isHexaDsmEnabled) R.id.hexaInvoiceFragment else R.id.actionToInvoices
    )

    fun toSupport(): NavDirections = direction(R.id.actionOpenSupport)

    fun toSupportLandingPage(): NavDirections = direction(R.id.actionHelpAndSupportLandingPageNavigation)

    fun toLogin(): NavDirections = direction(R.id.loginDestination)

    fun toRefreshAccount(): NavDirections = direction(R.id.myAccountFragment)

    fun toContextualPopup(): NavDirections = direction(R.id.contextualPopupFragment)

    fun toContextualPopupHexa(): NavDirections = direction(R.id.contextualPopupHexaFragment)

    /**
     * Differs from toComboDetailsCompose in key and order: the id goes under comboDetailsId rather
     * than comboId, and recommendationComboInfo sits fourth here but last there. Since its type
     * differs from the Ints around it, a positional mix-up between the two fails to compile.
     */
    fun toComboDetails(
        comboId: String,
        referrerScreen: String,
        promotionBonusQuantity: Int,
        recommendationComboInfo: RecommendationComboInfo2?,
        inBrowse: Int,
        promotionBonusRule: Int
    ): NavDirections = direction(
        R.id.comboDetailsFragment,
        "comboDetailsId" to comboId,
        "referrerScreen" to referrerScreen,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "recommendationComboInfo" to recommendationComboInfo,
        "inBrowse" to inBrowse,
        "promotionBonusRule" to promotionBonusRule
    )

    fun toComboDetailsCompose(
        comboId: String,
        referrerScreen: String,
        promotionBonusQuantity: Int,
        inBrowse: Int,
        promotionBonusRule: Int,
        recommendationComboInfo: RecommendationComboInfo2?
    ): NavDirections = direction(
        R.id.composeComboDetailsFragment,
        "comboId" to comboId,
        "referrerScreen" to referrerScreen,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "inBrowse" to inBrowse,
        "promotionBonusRule" to promotionBonusRule,
        "recommendationComboInfo" to recommendationComboInfo
    )

    /**
     * Uses the same three keys as toDeepLinkCompose; only the destination differs.
     */
    fun toDeepLink(id: String, referrerScreen: String, inBrowse: Int): NavDirections =
        direction(R.id.mixMatchDetailsFragment, "id" to id, "referrerScreen" to referrerScreen, "inBrowse" to inBrowse)

    fun toDeepLinkCompose(id: String, referrerScreen: String, inBrowse: Int): NavDirections =
        direction(R.id.mixMatchDetailsCompose, "id" to id, "referrerScreen" to referrerScreen, "inBrowse" to inBrowse)

    /**
     * Converts deals with toDatasourceDeals before storing it under discountPromotion; a null
     * deals stores the key with a null value. The Compose variant below stores the Deals
     * unconverted under deals and adds an itemId.
     */
    fun toDiscountDetails(
        referrerScreen: String,
        inBrowse: Int,
        promotionBonusQuantity: Int,
        promotionBonusRule: Int,
        deals: Deals?,
        promotionId: String
    ): NavDirections = direction(
        R.id.discountDetailsFragment,
        "referrerScreen" to referrerScreen,
        "inBrowse" to inBrowse,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "promotionBonusRule" to promotionBonusRule,
        "discountPromotion" to deals?.toDatasourceDeals(),
        "discountDetailsId" to promotionId
    )

    fun toDiscountDetailsCompose(
        itemId: String,
        referrerScreen: String,
        inBrowse: Int,
        promotionBonusQuantity: Int,
        promotionBonusRule: Int,
        deals: Deals?,
        promotionId: String
    ): NavDirections = direction(
        R.id.discountDetailsComposeFragment,
        "itemId" to itemId,
        "referrerScreen" to referrerScreen,
        "inBrowse" to inBrowse,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "promotionBonusRule" to promotionBonusRule,
        "deals" to deals,
        "promotionId" to promotionId
    )

    /**
     * The hexa string, which may be null, goes under the same key for both entire-order
     * destinations.
     */
    fun toEntireOrder(hexa: String?): NavDirections = direction(R.id.entireOrder, "hexa" to hexa)

    fun toEntireOrderHexa(hexa: String?): NavDirections = direction(R.id.hexaDsmEntireOrder, "hexa" to hexa)

    /**
     * Mirrors toDiscountDetails with the freeGoodPromotion and freeGoodDetailsId keys. The Compose
     * variant below takes no Deals at all, only the promotion id and an optional title.
     */
    fun toFreeGoodDetails(
        referrerScreen: String,
        inBrowse: Int,
        promotionBonusQuantity: Int,
        promotionBonusRule: Int,
        deals: Deals?,
        promotionId: String
    ): NavDirections = direction(
        R.id.freeGoodsDetailsFragment,
        "referrerScreen" to referrerScreen,
        "inBrowse" to inBrowse,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "promotionBonusRule" to promotionBonusRule,
        "freeGoodPromotion" to deals?.toDatasourceDeals(),
        "freeGoodDetailsId" to promotionId
    )

    fun toFreeGoodDetailsCompose(
        referrerScreen: String,
        inBrowse: Int,
        promotionBonusQuantity: Int,
        promotionBonusRule: Int,
        promotionId: String,
        promotionTitle: String?
    ): NavDirections = direction(
        R.id.freeGoodsDetailsCompose,
        "referrerScreen" to referrerScreen,
        "inBrowse" to inBrowse,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "promotionBonusRule" to promotionBonusRule,
        "promotionId" to promotionId,
        "promotionTitle" to promotionTitle
    )

    fun toInsights(baseUrl: String?, url: String?): NavDirections =
        direction(R.id.insightsFragment, "baseUrl" to baseUrl, "url" to url)

    /**
     * The view and Compose interactive combo directions take the same parameters and use the same
     * keys.
     */
    fun toInteractiveCombo(
        comboId: String,
        referrerScreen: String,
        inBrowse: Int,
        promotionBonusQuantity: Int,
        promotionBonusRule: Int
    ): NavDirections = direction(
        R.id.interactiveComboDetailsFragment,
        "comboId" to comboId,
        "referrerScreen" to referrerScreen,
        "inBrowse" to inBrowse,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "promotionBonusRule" to promotionBonusRule
    )

    fun toInteractiveComboCompose(
        comboId: String,
        referrerScreen: String,
        inBrowse: Int,
        promotionBonusQuantity: Int,
        promotionBonusRule: Int
    ): NavDirections = direction(
        R.id.interactiveComboDetailsCompose,
        "comboId" to comboId,
        "referrerScreen" to referrerScreen,
        "inBrowse" to inBrowse,
        "promotionBonusQuantity" to promotionBonusQuantity,
        "promotionBonusRule" to promotionBonusRule
    )

    /**
     * recommendedQuantity is a Long, so bundleOf stores it with putLong and the destination must
     * read it as a long. The Compose variant below adds categoryName, categoryId and referrer.
     */
    fun toProductDetails(
        itemId: String,
        trackingInfo: TrackingInfo?,
        recommendationId: String,
        recommendationType: String,
        recommendedQuantity: Long,
        isSuggested: Boolean,
        isRegular: Boolean
    ): NavDirections = direction(
        R.id.productDetailsFragment,
        "itemId" to itemId,
        "trackingInfo" to trackingInfo,
        "recommendationId" to recommendationId,
        "recommendationType" to recommendationType,
        "recommendedQuantity" to recommendedQuantity,
        "isSuggested" to isSuggested,
        "isRegular" to isRegular
    )

    fun toProductDetailsCompose(
        itemId: String,
        trackingInfo: TrackingInfo?,
        categoryName: String,
        recommendationId: String,
        recommendationType: String,
        recommendedQuantity: Long,
        isSuggested: Boolean,
        isRegular: Boolean,
        categoryId: String,
        referrer: String
    ): NavDirections = direction(
        R.id.productDetailsFragmentCompose,
        "itemId" to itemId,
        "trackingInfo" to trackingInfo,
        "categoryName" to categoryName,
        "recommendationId" to recommendationId,
        "recommendationType" to recommendationType,
        "recommendedQuantity" to recommendedQuantity,
        "isSuggested" to isSuggested,
        "isRegular" to isRegular,
        "categoryId" to categoryId,
        "referrer" to referrer
    )

    /**
     * Uri is Parcelable, so bundleOf stores the deep link as a parcelable; a null deep link is
     * kept as a null entry.
     */
    fun toRewards(deepLink: Uri?): NavDirections = direction(R.id.rewardsMainFragment, "deepLink" to deepLink)

    /**
     * The Compose search below takes only referrerScreen, so an entryPoint has nowhere to go on
     * that path.
     */
    fun toSearch(referrerScreen: String, entryPoint: String): NavDirections =
        direction(R.id.searchFragment, "referrerScreen" to referrerScreen, "entryPoint" to entryPoint)

    fun toSearchCompose(referrerScreen: String): NavDirections =
        direction(R.id.searchFragmentCompose, "referrerScreen" to referrerScreen)

    fun toSearchBar(entryPoint: String?): NavDirections = direction(R.id.searchBarFragment, "entryPoint" to entryPoint)

    fun toSearchBarCompose(entryPoint: String?): NavDirections =
        direction(R.id.searchBarFragmentCompose, "entryPoint" to entryPoint)

    fun toSearchResults(searchHint: String?, categoryName: String?): NavDirections =
        direction(R.id.searchResultsFragment, "searchHint" to searchHint, "categoryName" to categoryName)

    fun toServerDrivenRoute(routeModel: RouteModel): NavDirections =
        direction(R.id.serverDrivenUIMainFragment, "routeModel" to routeModel)

    fun toStore(storeUrl: String?): NavDirections = direction(R.id.storeGraph, "storeUrl" to storeUrl)

    /**
     * The key here is snake_case, unlike every other key in this object.
     */
    fun toWalletWebView(webviewFragmentArguments: WebviewFragmentArguments): NavDirections =
        direction(R.id.walletWebViewFragment, "onboarding_web_view_args" to webviewFragmentArguments)
}
