/*
 * Bundles feature flags with a locale and a build type into one immutable value.
 */
package com.dranero.android.shoppinglist.data.firebaseremoteconfig

import java.util.Locale

/**
 * Every flag is nullable, so readers must handle null as a third state besides true and false;
 * locale and buildType can never be null.
 */
data class ShoppingListConfigs(
    val inCartEnabled: Boolean?,
    val emptyTitleEnabled: Boolean?,
    val emptySubTitleEnabled: Boolean?,
    val hidePackageInformation: Boolean?,
    val comboAvailableQuantity: Boolean?,
    val isBehaviorDefinedByOptimizely: Boolean?,
    val isPostOffPriceEnabled: Boolean?,
    val isDealsMessageEnabled: Boolean?,
    val isOutOfStockEnabled: Boolean?,
    val isMultiLanguageEnabled: Boolean?,
    val isSkuLimitEnabled: Boolean?,
    val isModulePerVendorEnabled: Boolean?,
    val isOOSReplacementEnabled: Boolean?,
    val isFeaturedOffersEnabled: Boolean?,
    val locale: Locale,
    val buildType: String
)
