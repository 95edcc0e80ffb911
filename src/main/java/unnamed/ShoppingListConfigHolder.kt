/*
 * Keeps shopping-list feature settings as mutable state in a singleton object shared by every
 * caller, and fills them from a ShoppingListConfigs through update. The flags and build type start
 * as null until update runs, while locale starts as the device default.
 */
package unnamed

import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListConfigs

import java.util.Locale

internal object ShoppingListConfigHolder {
    /**
     * Like every nullable field here, this stays null until the first update with non-null
     * configs.
     */
    internal var inCartEnabled: Boolean? = null
    internal var emptyTitleEnabled: Boolean? = null
    internal var emptySubTitleEnabled: Boolean? = null
    internal var hidePackageInformation: Boolean? = null
    internal var comboAvailableQuantity: Boolean? = null
    internal var behaviorDefinedByOptimizely: Boolean? = null
    internal var postOffPriceEnabled: Boolean? = null
    internal var dealsMessageEnabled: Boolean? = null
    internal var outOfStockEnabled: Boolean? = null
    internal var multiLanguageEnabled: Boolean? = null
    internal var skuLimitEnabled: Boolean? = null
    internal var modulePerVendorEnabled: Boolean? = null
    internal var oosReplacementEnabled: Boolean? = null
    internal var featuredOffersEnabled: Boolean? = null
    internal var buildType: String? = null
    /**
     * This is public and non-null, unlike the other fields, and it holds the default locale
     * captured when the object is first initialised.
     */
    var locale: Locale = Locale.getDefault()

    /**
     * A null argument is ignored and leaves every field as it was. A non-null one overwrites all
     * sixteen fields, so a reader sees either the old set of values or the source's values after
     * the call returns.
     */
    fun update(configs: ShoppingListConfigs?) {
        configs?.let {
            inCartEnabled = it.inCartEnabled
            emptyTitleEnabled = it.emptyTitleEnabled
            emptySubTitleEnabled = it.emptySubTitleEnabled
            hidePackageInformation = it.hidePackageInformation
            comboAvailableQuantity = it.comboAvailableQuantity
            behaviorDefinedByOptimizely = it.isBehaviorDefinedByOptimizely
            postOffPriceEnabled = it.isPostOffPriceEnabled
            dealsMessageEnabled = it.isDealsMessageEnabled
            outOfStockEnabled = it.isOutOfStockEnabled
            multiLanguageEnabled = it.isMultiLanguageEnabled
            skuLimitEnabled = it.isSkuLimitEnabled
            modulePerVendorEnabled = it.isModulePerVendorEnabled
            oosReplacementEnabled = it.isOOSReplacementEnabled
            featuredOffersEnabled = it.isFeaturedOffersEnabled
            locale = it.locale
            buildType = it.buildType
        }
    }
}
