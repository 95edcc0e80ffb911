/*
 * Builds a two-option unit selector from an item and its first variant, pairing each option's
 * package id with its unit of measurement. A missing variant, package id match or unit yields
 * null. Null also comes back when both max quantities are zero or less.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

class PackageUnitMapper {

    fun mapToPackageUnits(
        selectedVariant: Item,
        selectedMaxQuantity: Int,
        otherMaxQuantity: Int
    ): VariantSelectorProps? {
        // The item's first variant supplies the second option.
        val selectedPackage = selectedVariant.variants.firstOrNull() ?: return null
        val firstVariant = ItemPackageId.entries.firstOrNull { it.type == selectedVariant.itemPackage?.packageId } ?: return null
        val secondVariant = ItemPackageId.entries.firstOrNull { it.type == selectedPackage.itemPackage?.packageId } ?: return null
        val firstUnit = selectedVariant.itemPackage?.unitOfMeasurement ?: return null
        val secondUnit = selectedPackage.itemPackage?.unitOfMeasurement ?: return null
        // A max quantity above zero marks its option as on sale; for example 0 and 5 give a
        // disabled first option and an enabled second one.
        val firstOnSale = selectedMaxQuantity > 0
        val secondOnSale = otherMaxQuantity > 0

        // If both units are unavailable, then return null so no selection happens.
        if (firstOnSale.not() && secondOnSale.not()) return null

        // Only the selectedVariant's own package is selected; sorting may reorder both options.
        val firstUnitOption = VariantItem(firstVariant, firstUnit, isSelected = true, isDisabled = !firstOnSale)
        val secondUnitOption = VariantItem(secondVariant, secondUnit, isSelected = false, isDisabled = !secondOnSale)

        return VariantSelectorProps(
            listOf(firstUnitOption, secondUnitOption).sortedWith(ItemPackageOptionOrder)
        )
    }
}
