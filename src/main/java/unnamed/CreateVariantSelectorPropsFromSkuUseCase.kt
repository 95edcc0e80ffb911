package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.rewards.data.domain.model.Sku

/**
 * The package selector of a challenge SKU with variants: the SKU's own package, then each
 * variant's, the one of [selected] chosen. None without multiple packages, or when there is no
 * other package to pick.
 */
class CreateVariantSelectorPropsFromSkuUseCase {

    operator fun invoke(sku: Sku, selected: ItemPackageId?, isMultiplePackagesEnabled: Boolean): VariantSelectorProps? {
        if (!isMultiplePackagesEnabled) return null
        val packages = (listOf(sku) + sku.variants.orEmpty()).mapNotNull { it.pack }
        if (packages.size < 2) return null
        return VariantSelectorProps(
            packages.mapNotNull { pack ->
                pack.itemPackageId?.let { VariantItem(id = it, label = pack.name.orEmpty(), isSelected = it == selected) }
            }
        )
    }
}
