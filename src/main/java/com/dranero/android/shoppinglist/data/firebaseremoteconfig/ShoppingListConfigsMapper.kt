/*
 * Turns the parsed DTO into the domain ShoppingListConfigs by copying its fourteen flags and
 * appending the locale and build type that the caller supplies.
 */
package com.dranero.android.shoppinglist.data.firebaseremoteconfig

import java.util.Locale

class ShoppingListConfigsMapper {
    fun toDomain(
        dto: ShoppingListConfigsDTO,
        locale: Locale,
        buildType: String
    ): ShoppingListConfigs = dto.run {
        // Arguments are positional, so this order must match ShoppingListConfigs' constructor.
        ShoppingListConfigs(
            inCartEnabled,
            emptyTitleEnabled,
            emptySubTitleEnabled,
            hidePackageInformation,
            comboAvailableQuantity,
            isBehaviorDefinedByOptimizely,
            isPostOffPriceEnabled,
            isDealsMessageEnabled,
            isOutOfStockEnabled,
            isMultiLanguageEnabled,
            isSkuLimitEnabled,
            isModulePerVendorEnabled,
            isOOSReplacementEnabled,
            isFeaturedOffersEnabled,
            locale,
            buildType
        )
    }
}
