package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * The product in the package chosen in its variant selector: its variant in [packageId], which then
 * carries the product as its own variant, so the selector still offers both; the product itself when
 * it has no variant in that package.
 */
class GetSelectedVariantUseCase {
    operator fun invoke(product: Item, packageId: ItemPackageId): Item {
        if (product.itemPackageId == packageId) return product
        val variant = product.variants.firstOrNull { it.itemPackageId == packageId } ?: return product
        return variant.copy(variants = listOf(product.copy(variants = emptyList())))
    }
}
