/*
 * Builds the BrowseFlags settings object from three sources: on/off values from
 * FeatureFlagProvider, browse values from the Firebase remote-config provider, and general configs
 * from GeneralRepository. buildBrowseSettings is the main path. It calls getBrowseConfigs again
 * for each browse field and getGeneralConfigs once, so no config object is kept between fields or
 * between builds. The resolver holds no state beyond its three injected dependencies, and its
 * methods can be called in any order. Endpoints are read on their own through getEndpoints and are
 * not part of BrowseFlags.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseEndpoints
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.sdk.featureflag.provider.enums.BrowseFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag

/**
 * Feature-flag values come from three enums. BrowseFeatureFlag covers most of them,
 * MultiContractFeatureFlag covers multiContractEnabled and the searchV2 gate, and
 * GeneralFeatureFlag covers isDsmPostMvpBrowseEnabled. When adding a BrowseFlags field, match it
 * to its source by the mapping, not by the name: isPartnerStoreEnable reads isPartnerStoreEnabled,
 * hexaDSMEnabled reads hexaDsmEnabled, and shareBtnEnabled reads sharedButtonEnabled. For
 * searchV2Enabled, && stops once MULTI_CONTRACT_ENABLED is off, so SEARCH_V2_ENABLED is then never
 * queried. With multi-contract on and search v2 off, the result is false.
 */
class BrowseSettingsResolver(
  private val featureFlags: FeatureFlagProvider,
  private val browseFirebaseConfig: BrowseFirebaseRemoteConfigProvider,
  private val generalRepository: GeneralRepository,
) {

  /**
   * Returns whatever the Firebase provider gives on each call, with no caching at this level.
   * buildBrowseSettings calls it once per browse-config field, dozens of times per build, so the
   * cost of getConfigs() is paid for each field. If the provider can return different values
   * between calls, one BrowseFlags may hold values from different reads.
   */
  fun getBrowseConfigs(): BrowseConfigs =
    browseFirebaseConfig.getConfigs()

  /**
   * buildBrowseSettings reads this once, and only for dropdownIncrementLineLimits; every other
   * BrowseFlags field comes from a feature flag or from getBrowseConfigs. Like getBrowseConfigs,
   * it passes straight through to its source and keeps nothing, so each call reaches
   * GeneralRepository.getConfigs().
   */
  fun getGeneralConfigs(): GeneralConfigs =
    generalRepository.getConfigs()

  /**
   * Returns a new BrowseFlags built from the values read during this call.
   */
  fun buildBrowseSettings(): BrowseFlags {
    // searchV2Enabled is true only when both MULTI_CONTRACT_ENABLED and SEARCH_V2_ENABLED are on.
    // promotionsTile, webExclusives and webViewTobacco stay null when their config entry is null.
    return BrowseFlags(
      crossCategoryEnabled = getBrowseConfigs().crossCategoryEnabled,
      removeDiscountedPrice = featureFlags.isFeatureEnabled(BrowseFeatureFlag.REMOVE_DISCOUNTED_PRICE_ENABLED),
      outOfStockMessagingEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.OOS_MESSAGING_ENABLED),
      outOfStockAdjustingEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.OOS_ADJUSTING_ENABLED),
      outOfStockAdjustingDetailsEnabled = getBrowseConfigs().outOfStockAdjustingDetailsEnabled,
      palletizationEnabled = getBrowseConfigs().palletizationEnabled,
      pricePerUnitEnabled = getBrowseConfigs().pricePerUnitEnabled,
      skuLimitsEnabled = getBrowseConfigs().skuLimitsEnabled,
      crossDiscountPromotionsEnabled = getBrowseConfigs().crossDiscountPromotionsEnabled,
      comboPromotionsEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.COMBOS_ENABLED),
      discountPromotionsEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.DISCOUNTS_ENABLED),
      freeGoodPromotionsEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.FREE_GOODS_ENABLED),
      interactiveComboEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.INTERACTIVE_COMBOS_ENABLED),
      placeholderForInteractiveCombo = featureFlags.isFeatureEnabled(BrowseFeatureFlag.IC_PLACEHOLDER_ENABLED),
      freeGoodOptionsTableEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.FREE_GOODS_TABLE_ENABLED),
      bannersCmsEndpointEnabled = getBrowseConfigs().bannersCmsEndpointEnabled,
      categoryTileServerResizeEnabled = getBrowseConfigs().categoryTileServerResizeEnabled,
      lighthouseSortFilterEnable = getBrowseConfigs().lighthouseSortFilterEnable,
      unifiedPromotionICEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.IC_PROMOTION_ENABLED),
      postOffPriceEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.POST_OFF_PRICE_ENABLED),
      discountInAbsoluteNumbersEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.DISCOUNT_ABSOLUTE_NUMBERS_ENABLED),
      outOfStockAccountControlEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.STOCK_ACCOUNT_CONTROL_ENABLED),
      promotionsTile = getBrowseConfigs().promotionsTile,
      promotionPageSize = getBrowseConfigs().promotionPageSize,
      dealsMessagingEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.DEALS_MESSAGING_ENABLED),
      extendedPDP = getBrowseConfigs().extendedPDP,
      pricePerSellableUnitEnabled = getBrowseConfigs().pricePerSellableUnitEnabled,
      pricePerUomEnabled = getBrowseConfigs().pricePerUomEnabled,
      discountRangesEnabled = getBrowseConfigs().discountRangesEnabled,
      promoFusionV3Enabled = getBrowseConfigs().promoFusionV3Enabled,
      dealsPagination = getBrowseConfigs().dealsPagination,
      relevanceSortEnabled = getBrowseConfigs().relevanceSortEnabled,
      discountCuesEnabled = getBrowseConfigs().discountCuesEnabled,
      isPartnerStoreEnable = getBrowseConfigs().isPartnerStoreEnabled,
      partnerStore = getBrowseConfigs().partnerStore,
      multiContractEnabled = featureFlags.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED),
      backToBeesBarEnabled = getBrowseConfigs().backToBeesBarEnabled,
      searchV2Enabled = featureFlags.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED) &&
        featureFlags.isFeatureEnabled(BrowseFeatureFlag.SEARCH_V2_ENABLED),
      homeSameStoreEnabled = getBrowseConfigs().homeSameStoreEnabled,
      zptmEnabled = getBrowseConfigs().zptmEnabled,
      fifoPromofusionDisabled = getBrowseConfigs().fifoPromofusionDisabled,
      experienceEnabled = getBrowseConfigs().experienceEnabled,
      dealsTabsOrder = getBrowseConfigs().dealsTabsOrder,
      discountDescriptionEnabled = getBrowseConfigs().discountDescriptionEnabled,
      topDealsEnabled = getBrowseConfigs().topDealsEnabled,
      hexaDSMEnabled = getBrowseConfigs().hexaDsmEnabled,
      categoriesV3Enabled = getBrowseConfigs().categoriesV3Enabled,
      webExclusives = getBrowseConfigs().webExclusives,
      isDsmPostMvpBrowseEnabled = featureFlags.isFeatureEnabled(GeneralFeatureFlag.IS_DSM_POST_MVP_BROWSE_ENABLED),
      vatLabelEnabled = getBrowseConfigs().vatLabelEnabled,
      parEnabled = getBrowseConfigs().parEnabled,
      sortFilterType = getBrowseConfigs().sortFilterType,
      pdpCatalogDiscountTableEnabled = getBrowseConfigs().pdpCatalogDiscountTableEnabled,
      dropdownIncrementLineLimits = getGeneralConfigs().dropdownIncrementLineLimits,
      isMarketplaceEnabled = getBrowseConfigs().isMarketplaceEnabled,
      leanHomeEnabled = getBrowseConfigs().leanHomeEnabled,
      legacyCategoryTileId = getBrowseConfigs().legacyCategoryTileId,
      dsmSearchQuantityPickerEnabled = getBrowseConfigs().dsmSearchQuantityPickerEnabled,
      variantsEnabled = getBrowseConfigs().variantsEnabled,
      isTopSixCategoriesEnabled = getBrowseConfigs().isTopSixCategoriesEnabled,
      newProductsEnabled = getBrowseConfigs().newProductsEnabled,
      newProductsCategoryId = getBrowseConfigs().newProductsCategoryId,
      homepageBffEnabled = getBrowseConfigs().homepageBffEnabled,
      hidePartnerStoreSection = getBrowseConfigs().hidePartnerStoreSection,
      isRegisterToBuyComponentEnabled = getBrowseConfigs().isRegisterToBuyComponentEnabled,
      showPricelessItems = getBrowseConfigs().showPricelessItems,
      isSoldByEnabled = getBrowseConfigs().isSoldByEnabled,
      shareBtnEnabled = getBrowseConfigs().sharedButtonEnabled,
      deeplinkBaseUrl = getBrowseConfigs().deeplinkBaseUrl,
      showDTaaSAccountViews = getBrowseConfigs().showDTaaSAccountViews,
      shouldRedirectToStorefrontIfDtaas = getBrowseConfigs().shouldRedirectToStorefrontIfDtaas,
      shouldHideMiNegocioIconIfDtaas = getBrowseConfigs().shouldHideMiNegocioIconIfDtaas,
      shouldHideBannersIfDtaas = getBrowseConfigs().shouldHideBannersIfDtaas,
      dtaasOnlyAccountEnabled = getBrowseConfigs().dtaasOnlyAccountEnabled,
      categoryTilesExperimentEnabled = getBrowseConfigs().categoryTilesExperimentEnabled,
      categoryTilesOnSearchExptEnabled = getBrowseConfigs().categoryTilesOnSearchExptEnabled,
      shopByBrandExptEnabled = getBrowseConfigs().shopByBrandExptEnabled,
      isBreadcrumbsEnabled = getBrowseConfigs().isBreadcrumbsEnabled,
      zedeliveryTileExpEnabled = getBrowseConfigs().zedeliveryTileExpEnabled,
      isDiscountStandardizationEnabled = getBrowseConfigs().isDiscountStandardizationEnabled,
      tilesMinimizationExptEnabled = getBrowseConfigs().tilesMinimizationExptEnabled,
      isPriceToConsumerEnabled = getBrowseConfigs().isPriceToConsumerEnabled,
      webViewTobacco = getBrowseConfigs().webViewTobacco,
      shouldHandleBannerLinkInternally = getBrowseConfigs().shouldHandleBannerLinkInternally,
      streamlinedBannersEnabled = getBrowseConfigs().streamlinedBannersEnabled,
      groupedFreeGoodsEnabled = getBrowseConfigs().groupedFreeGoodsEnabled,
      movePromotionTileToLastPosition = getBrowseConfigs().movePromotionTileToLastPosition
    )
  }

  /**
   * Reads the endpoints config again on every call and keeps no result.
   */
  fun getEndpoints(): BrowseEndpoints =
    browseFirebaseConfig.getEndpoints()

}
