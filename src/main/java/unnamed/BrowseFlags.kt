/*
 * Holds the browse feature switches and settings in one object, with a default for every value, so
 * a BrowseFlags() built with no arguments is a complete configuration. Every property except
 * variantsEnabled and isTopSixCategoriesEnabled is a var, so callers that share one instance see
 * each other's changes after construction. The three accessors in the class body hand back
 * hexaDSMEnabled, isPartnerStoreEnable and webExclusives under other names. They read the current
 * field on each call, so a change to the underlying var shows through them at once.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.DealPagination
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.Partner
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.PromotionsTile
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.WebExclusives
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.WebViewTobacco

/**
 * Most Boolean defaults are false; only categoryTileServerResizeEnabled and
 * discountDescriptionEnabled start true. extendedPDP is nullable but defaults to false, while
 * isHidePriceEnabled defaults to null, so readers of that one must handle three states. Non-flag
 * defaults are promotionPageSize 50, dealsPagination built from three 50s, dealsTabsOrder COMBOS,
 * DISCOUNTS, FREEGOODS, sortFilterType "NONE", dropdownIncrementLineLimits 499 and an empty
 * partnerStore. As a data class, equals, hashCode and copy cover every constructor property.
 * Mutating a var therefore changes the hash, and copy is the only way to give the two vals new
 * values.
 */
data class BrowseFlags(
    var crossCategoryEnabled: Boolean = false,
    var removeDiscountedPrice: Boolean = false,
    var outOfStockMessagingEnabled: Boolean = false,
    var outOfStockAdjustingEnabled: Boolean = false,
    var outOfStockAdjustingDetailsEnabled: Boolean = false,
    var palletizationEnabled: Boolean = false,
    var pricePerUnitEnabled: Boolean = false,
    var skuLimitsEnabled: Boolean = false,
    var comboPromotionsEnabled: Boolean = false,
    var discountPromotionsEnabled: Boolean = false,
    var freeGoodPromotionsEnabled: Boolean = false,
    var interactiveComboEnabled: Boolean = false,
    var unifiedPromotionsEnabled: Boolean = false,
    var placeholderForInteractiveCombo: Boolean = false,
    var freeGoodOptionsTableEnabled: Boolean = false,
    var bannersCmsEndpointEnabled: Boolean = false,
    var categoryTileServerResizeEnabled: Boolean = true,
    var lighthouseSortFilterEnable: Boolean = false,
    var unifiedPromotionICEnabled: Boolean = false,
    var postOffPriceEnabled: Boolean = false,
    var discountInAbsoluteNumbersEnabled: Boolean = false,
    var outOfStockAccountControlEnabled: Boolean = false,
    var promotionsTile: PromotionsTile? = null,
    var promotionPageSize: Int = 50,
    var dealsMessagingEnabled: Boolean = false,
    var extendedPDP: Boolean? = false,
    var pricePerSellableUnitEnabled: Boolean = false,
    var pricePerUomEnabled: Boolean = false,
    var discountRangesEnabled: Boolean = false,
    var promoFusionV3Enabled: Boolean = false,
    var dealsPagination: DealPagination = DealPagination(50, 50, 50),
    var relevanceSortEnabled: Boolean = false,
    var discountCuesEnabled: Boolean = false,
    var isPartnerStoreEnable: Boolean = false,
    var partnerStore: List<Partner> = listOf(),
    var multiContractEnabled: Boolean = false,
    var backToBeesBarEnabled: Boolean = false,
    var searchV2Enabled: Boolean = false,
    var homeSameStoreEnabled: Boolean = false,
    var zptmEnabled: Boolean = false,
    var fifoPromofusionDisabled: Boolean = false,
    var experienceEnabled: Boolean = false,
    var dealsTabsOrder: List<String> = listOf("COMBOS", "DISCOUNTS", "FREEGOODS"),
    var discountDescriptionEnabled: Boolean = true,
    var topDealsEnabled: Boolean = false,
    var hexaDSMEnabled: Boolean = false,
    var categoriesV3Enabled: Boolean = false,
    var webExclusives: WebExclusives? = null,
    var isDsmPostMvpBrowseEnabled: Boolean = false,
    var vatLabelEnabled: Boolean = false,
    var parEnabled: Boolean = false,
    var sortFilterType: String = "NONE",
    var pdpCatalogDiscountTableEnabled: Boolean = false,
    var dropdownIncrementLineLimits: Int = 499,
    var isMarketplaceEnabled: Boolean = false,
    var leanHomeEnabled: Boolean = false,
    var legacyCategoryTileId: String? = null,
    var dsmSearchQuantityPickerEnabled: Boolean = false,
    val variantsEnabled: Boolean = false,
    val isTopSixCategoriesEnabled: Boolean = false,
    var newProductsEnabled: Boolean = false,
    var newProductsCategoryId: String? = null,
    var homepageBffEnabled: Boolean = false,
    var hidePartnerStoreSection: Boolean = false,
    var isRegisterToBuyComponentEnabled: Boolean = false,
    var showPricelessItems: Boolean = false,
    var isSoldByEnabled: Boolean = false,
    var shareBtnEnabled: Boolean = false,
    var deeplinkBaseUrl: String? = null,
    var showDTaaSAccountViews: Boolean = false,
    var shouldRedirectToStorefrontIfDtaas: Boolean = false,
    var shouldHideMiNegocioIconIfDtaas: Boolean = false,
    var shouldHideBannersIfDtaas: Boolean = false,
    var dtaasOnlyAccountEnabled: Boolean = false,
    var categoryTilesExperimentEnabled: Boolean = false,
    var categoryTilesOnSearchExptEnabled: Boolean = false,
    var shopByBrandExptEnabled: Boolean = false,
    var isBreadcrumbsEnabled: Boolean = false,
    var crossDiscountPromotionsEnabled: Boolean = false,
    var zedeliveryTileExpEnabled: Boolean = false,
    var isDiscountStandardizationEnabled: Boolean = false,
    var isHidePriceEnabled: Boolean? = null,
    var tilesMinimizationExptEnabled: Boolean = false,
    var isPriceToConsumerEnabled: Boolean = false,
    var webViewTobacco: WebViewTobacco? = null,
    var shouldHandleBannerLinkInternally: Boolean = false,
    var streamlinedBannersEnabled: Boolean = false,
    var groupedFreeGoodsEnabled: Boolean = false,
    var movePromotionTileToLastPosition: Boolean = false,
    var isExtendedSearchEnabled: Boolean = false,
) {
    /**
     * Browse screens are the Compose (hexa DSM) ones.
     */
    fun isComposeEnabled(): Boolean = hexaDSMEnabled

    /**
     * Account relationships (partner stores) are looked up.
     */
    fun isAccountRelationshipsEnabled(): Boolean = isPartnerStoreEnable

    /**
     * The web-exclusives configuration under the name the products page reads it by: the vendors'
     * own (web) list, or registering with them to buy.
     */
    val vendorListOrRegisterToBuy: WebExclusives? get() = webExclusives
}
