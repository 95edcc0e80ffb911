package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.MaxLineContract
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.rewards.data.domain.model.Sku

/**
 * The quantity action of a challenge product card, from the SKU's [QuantitySelector]: none where
 * no quantity is chosen; else a picker in steps of the multiplier (1 when the selector is
 * disabled) up to what may be picked, within the challenge's [limit] of picker lines, its add
 * button off while disabled.
 */
class CreatePromotionTitleUseCase {

    operator fun invoke(quantitySelector: QuantitySelector, sku: Sku, limit: Int): QuantityAction? = when (quantitySelector) {
        QuantitySelector.NoneSelection -> null
        QuantitySelector.DisabledSelection -> QuantityAction(1, sku.truckQuantity, sku.boxSize ?: 0, limit, enabled = false)
        is QuantitySelector.Dropdown -> QuantityAction(
            quantitySelector.quantityMultiplier,
            quantitySelector.availabilityCount,
            quantitySelector.boxSize,
            limit,
            enabled = true
        )
    }

    /** A product card's picker: its steps, maximum, box size, lines and whether it adds. */
    class QuantityAction(
        private val increment: Int,
        private val maxQuantity: Int,
        private val boxSize: Int,
        private val maxLines: Int,
        private val enabled: Boolean
    ) {
        /** The picker with [selected] chosen; it adds while the choice differs from the truck's [truckQuantity]. */
        fun buildTracker(selected: Int, truckQuantity: Int): QuantityProps = QuantityProps.Dropdown(
            DropdownIncrementPickerProps(
                selected = selected,
                start = 0,
                increment = increment,
                boxSize = boxSize,
                maxLineContract = MaxLineContract(maxQuantity = maxQuantity, maxLine = maxLines),
                addButtonEnabled = enabled && selected != truckQuantity
            )
        )
    }
}
