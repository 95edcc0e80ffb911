package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

/**
 * One package a product can be bought in, as the variant selector shows it: a variant that can't
 * be bought is disabled, the one shown is selected.
 */
data class VariantItem(
    val id: ItemPackageId,
    val label: String,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
)
