package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.sdk.featureflag.provider.enums.BrowseFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag

/**
 * Assembles BrowseFlags from three sources: the feature flag provider, the browse remote config
 * provider and the general repository.
 */
class BrowseSettingsResolver(
  private val featureFlags: FeatureFlagProvider,
  private val browseFirebaseConfig: BrowseFirebaseRemoteConfigProvider,
  private val generalRepository: GeneralRepository,
) {

  /**
   * Reads browseFirebaseConfig.configs on every call and keeps no copy. buildBrowseSettings calls
   * it once for each field.
   */
  fun getBrowseConfigs(): BrowseConfigs =
    browseFirebaseConfig.configs

  /**
   * Fetched on every call. buildBrowseSettings uses it only for dropdownIncrementLineLimits.
   */
  fun getGeneralConfigs(): GeneralConfigs =
    generalRepository.getConfigs()

  /**
   * Returns a new BrowseFlags built from the values read during this call. Several flags take a
   * config field with a different name: newDiscountsLayoutEnabled reads
   * crossDiscountPromotionsEnabled, prioritySortEnabled reads relevanceSortEnabled,
   * pricePerUomEnabled reads pricePerSellableUnitEnabled, and pricePerMeasureEnabled reads
   * pricePerUomEnabled. Pair each flag with its argument, not its name.
   */
  fun buildBrowseSettings(): BrowseFlags {
    // searchV2Enabled is true only when both MULTI_CONTRACT_ENABLED and SEARCH_V2_ENABLED are on.
    // webExclusives, webExclusivesConfig and webViewTobacco stay null when their config entry is
    // null. dealsPagination and partnerStore are converted without a null check.
    return BrowseFlags(
      crossCategoryEnabled = getBrowseConfigs().crossCategoryEnabled,
      discountedPriceRemoved = featureFlags.isFeatureEnabled(BrowseFeatureFlag.REMOVE_DISCOUNTED_PRICE_ENABLED),
      outOfStockMessaging = featureFlags.isFeatureEnabled(BrowseFeatureFlag.OOS_MESSAGING_ENABLED),
      outOfStockAdjustingEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.OOS_ADJUSTING_ENABLED),
      outOfStockAdjustingDetailsEnabled = getBrowseConfigs().outOfStockAdjustingDetailsEnabled,
      palletizationEnabled = getBrowseConfigs().palletizationEnabled,
      pricePerUnitEnabled = getBrowseConfigs().pricePerUnitEnabled,
      skuLimitsEnabled = getBrowseConfigs().skuLimitsEnabled,
      newDiscountsLayoutEnabled = getBrowseConfigs().crossDiscountPromotionsEnabled,
      comboEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.COMBOS_ENABLED),
      discountsSeparated = featureFlags.isFeatureEnabled(BrowseFeatureFlag.DISCOUNTS_ENABLED),
      freeGood = featureFlags.isFeatureEnabled(BrowseFeatureFlag.FREE_GOODS_ENABLED),
      interactiveCombo = featureFlags.isFeatureEnabled(BrowseFeatureFlag.INTERACTIVE_COMBOS_ENABLED),
      isICPlaceholderEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.IC_PLACEHOLDER_ENABLED),
      isFreeGoodTableEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.FREE_GOODS_TABLE_ENABLED),
      isBannerEndpointCmsEnabled = getBrowseConfigs().bannersCmsEndpointEnabled,
      isCategoryTileServerResizeEnabled = getBrowseConfigs().categoryTileServerResizeEnabled,
      lighthouseSortFilterEnable = getBrowseConfigs().lighthouseSortFilterEnable,
      isInteractiveComboSkuInDiscount = featureFlags.isFeatureEnabled(BrowseFeatureFlag.IC_PROMOTION_ENABLED),
      postOffPriceEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.POST_OFF_PRICE_ENABLED),
      discountAbsoluteNumbersEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.DISCOUNT_ABSOLUTE_NUMBERS_ENABLED),
      stockAccountControlEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.STOCK_ACCOUNT_CONTROL_ENABLED),
      webExclusives = getBrowseConfigs().promotionsTile?.toPromotionsTile(),
      promotionPageSize = getBrowseConfigs().promotionPageSize,
      dealsMessagingEnabled = featureFlags.isFeatureEnabled(BrowseFeatureFlag.DEALS_MESSAGING_ENABLED),
      extendedPDP = getBrowseConfigs().extendedPDP,
      pricePerUomEnabled = getBrowseConfigs().pricePerSellableUnitEnabled,
      pricePerMeasureEnabled = getBrowseConfigs().pricePerUomEnabled,
      discountRangesEnabled = getBrowseConfigs().discountRangesEnabled,
      promoFusionV3Enabled = getBrowseConfigs().promoFusionV3Enabled,
      paginationEnabled = getBrowseConfigs().dealsPagination.toPageSizes(),
      prioritySortEnabled = getBrowseConfigs().relevanceSortEnabled,
      discountCuesEnabled = getBrowseConfigs().discountCuesEnabled,
      isPartnerStoresEnabled = getBrowseConfigs().isPartnerStoreEnabled,
      partnerStores = getBrowseConfigs().partnerStore.toPartnerStores(),
      multiContractEnabled = featureFlags.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED),
      backToBeesBarEnabled = getBrowseConfigs().backToBeesBarEnabled,
      searchV2Enabled = featureFlags.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED) &&
        featureFlags.isFeatureEnabled(BrowseFeatureFlag.SEARCH_V2_ENABLED),
      isHomeSameStoreEnabled = getBrowseConfigs().homeSameStoreEnabled,
      isZptmEnabled = getBrowseConfigs().zptmEnabled,
      fifoPromofusionDisabled = getBrowseConfigs().fifoPromofusionDisabled,
      experienceEnabled = getBrowseConfigs().experienceEnabled,
      dealsTabsOrder = getBrowseConfigs().dealsTabsOrder,
      discountDescriptionEnabled = getBrowseConfigs().discountDescriptionEnabled,
      topDealsEnabled = getBrowseConfigs().topDealsEnabled,
      hexaDsmEnabled = getBrowseConfigs().hexaDsmEnabled,
      categoriesV3Enabled = getBrowseConfigs().categoriesV3Enabled,
      webExclusivesConfig = getBrowseConfigs().webExclusives?.toWebExclusives(),
      isDsmPostMvpBrowseEnabled = featureFlags.isFeatureEnabled(GeneralFeatureFlag.IS_DSM_POST_MVP_BROWSE_ENABLED),
      vatLabelEnabled = getBrowseConfigs().vatLabelEnabled,
      parEnabled = getBrowseConfigs().parEnabled,
      sortFilterType = getBrowseConfigs().sortFilterType,
      pdpCatalogDiscountTableEnabled = getBrowseConfigs().pdpCatalogDiscountTableEnabled,
      dropdownIncrementLineLimits = getGeneralConfigs().dropdownIncrementLineLimits,
      marketplaceEnabled = getBrowseConfigs().isMarketplaceEnabled,
      leanHomeEnabled = getBrowseConfigs().leanHomeEnabled,
      legacyCategoryTileId = getBrowseConfigs().legacyCategoryTileId,
      dsmSearchQuantityPickerEnabled = getBrowseConfigs().dsmSearchQuantityPickerEnabled,
      variantsEnabled = getBrowseConfigs().variantsEnabled,
      topSixCategoriesEnabled = getBrowseConfigs().isTopSixCategoriesEnabled,
      newProductsEnabled = getBrowseConfigs().newProductsEnabled,
      newProductsCategoryId = getBrowseConfigs().newProductsCategoryId,
      isHomepageBffEnabled = getBrowseConfigs().homepageBffEnabled,
      hidePartnerStoreSection = getBrowseConfigs().hidePartnerStoreSection,
      isRegisterToBuyComponentEnabled = getBrowseConfigs().isRegisterToBuyComponentEnabled,
      showPricelessItems = getBrowseConfigs().showPricelessItems,
      showSoldBy = getBrowseConfigs().isSoldByEnabled,
      sharedButtonEnabled = getBrowseConfigs().sharedButtonEnabled,
      deeplinkBaseUrl = getBrowseConfigs().deeplinkBaseUrl,
      showDTaaSAccountViews = getBrowseConfigs().showDTaaSAccountViews,
      shouldRedirectToStorefrontIfDtaas = getBrowseConfigs().shouldRedirectToStorefrontIfDtaas,
      shouldHideMiNegocioIconIfDtaas = getBrowseConfigs().shouldHideMiNegocioIconIfDtaas,
      shouldHideBannersIfDtaas = getBrowseConfigs().shouldHideBannersIfDtaas,
      dtaasOnlyAccountEnabled = getBrowseConfigs().dtaasOnlyAccountEnabled,
      categoryTilesExperimentEnabled = getBrowseConfigs().categoryTilesExperimentEnabled,
      categoryTilesOnSearchExptEnabled = getBrowseConfigs().categoryTilesOnSearchExptEnabled,
      shopByBrandExptEnabled = getBrowseConfigs().shopByBrandExptEnabled,
      breadcrumbsEnabled = getBrowseConfigs().isBreadcrumbsEnabled,
      zedeliveryTileExpEnabled = getBrowseConfigs().zedeliveryTileExpEnabled,
      discountStandardizationEnabled = getBrowseConfigs().isDiscountStandardizationEnabled,
      tilesMinimizationExptEnabled = getBrowseConfigs().tilesMinimizationExptEnabled,
      isPriceToConsumerEnabled = getBrowseConfigs().isPriceToConsumerEnabled,
      webViewTobacco = getBrowseConfigs().webViewTobacco?.toWebViewTobacco(),
      shouldHandleBannerLinkInternally = getBrowseConfigs().shouldHandleBannerLinkInternally,
      streamlinedBannersEnabled = getBrowseConfigs().streamlinedBannersEnabled,
      groupedFreeGoodsEnabled = getBrowseConfigs().groupedFreeGoodsEnabled,
      movePromotionTileToLastPosition = getBrowseConfigs().movePromotionTileToLastPosition
    )
  }

  /**
   * Converts the endpoints config again on every call and keeps no result.
   */
  fun getEndpoints(): BrowseEndpoints =
    browseFirebaseConfig.endpoints.toBrowseEndpoints()

}
