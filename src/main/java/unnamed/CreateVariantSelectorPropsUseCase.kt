package unnamed

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.VariantOptionItemProps
import com.dranero.android.rewards.data.domain.model.VariantSelectorProps

/**
 * The package selector of a redeemable with variants: the combo's own package first (selected),
 * then each variant's; none when the combo has no variant or a package is unknown.
 */
class CreateVariantSelectorPropsUseCase {

    operator fun invoke(combo: Combo): VariantSelectorProps? {
        val combos = listOf(combo) + combo.variants.orEmpty()
        if (combos.size < 2) return null
        val options = combos.mapIndexed { index, it ->
            val packageId = it.pack?.itemPackageId ?: return null
            VariantOptionItemProps(variant = packageId, variantName = it.pack.name.orEmpty(), isSelected = index == 0)
        }
        return VariantSelectorProps(options)
    }
}
