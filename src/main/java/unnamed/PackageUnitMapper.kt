package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

class PackageUnitMapper {

    fun mapToPackageUnits(
        selectedVariant: Item,
        selectedMaxQuantity: Int,
        otherMaxQuantity: Int
    ): VariantSelectorProps2? {
        // Any missing package, id lookup or unit yields null rather than a partial selector.
        val selectedPackage = selectedVariant.variants.firstOrNull() ?: return null
        val firstVariant = ItemPackageIdLookup.fromType(selectedVariant.itemPackage?.packageId) ?: return null
        val secondVariant = ItemPackageIdLookup.fromType(selectedPackage.itemPackage?.packageId) ?: return null
        val firstUnit = selectedVariant.itemPackage?.unitOfMeasurement ?: return null
        val secondUnit = selectedPackage.itemPackage?.unitOfMeasurement ?: return null
        // A max quantity above zero means on sale; zero or negative means unavailable.
        val firstOnSale = selectedMaxQuantity > 0
        val secondOnSale = otherMaxQuantity > 0

        // If both units are unavailable, then return null so no selection happens.
        if (firstOnSale.not() && secondOnSale.not()) return null

        // The fourth argument is true only for the selectedVariant's own package; sorting may
        // reorder both options.
        val firstUnitOption = VariantOption(firstVariant, firstUnit, firstOnSale, true)
        val secondUnitOption = VariantOption(secondVariant, secondUnit, secondOnSale, false)

        return VariantSelectorProps2(
            listOf(firstUnitOption, secondUnitOption).sortedWith(ItemPackageOptionOrder)
        )
    }
}
