/*
 * Chooses a quantity picker for a product card from the selector state.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.Sku

class ProductCardQuantityFactory {
    fun createPicker(
        quantityPickerState: QuantitySelector,
        sku: Sku,
        lineLimits: Int,
    ): ProductCellStateFactory? {
        // Only the Dropdown picker uses sku and lineLimits, and any state other than
        // DisabledSelection or Dropdown yields null, so callers must handle having no picker.
        return when (quantityPickerState) {
            is QuantitySelector.DisabledSelection -> DisabledQuantityPicker()
            is QuantitySelector.Dropdown -> DropdownQuantityPicker(
                sku,
                lineLimits,
                quantityPickerState
            )

            else -> null
        }
    }
}
