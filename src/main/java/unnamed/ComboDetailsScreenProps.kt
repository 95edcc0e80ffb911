/*
 * Holds everything a combo details screen renders: cart quantity, the combo deal and its product
 * cell, daily and monthly remaining counters with their color resources, the quantifier, the item
 * and free-good lists, volume info and an optional alert.
 */
package unnamed

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals

/**
 * The internal constructor limits creation to this module, and every field except id and
 * cartQuantity has a default.
 */
data class ComboDetailsScreenProps internal constructor(
    val id: String,
    val cartQuantity: Int,
    val comboInfo: Deals? = null,
    val productCellProps: ProductCellProps<Deals>? = null,
    val dailyRemaining: ComponentProps = ComponentProps(),
    val dailyRemainingColorRes: Int = R.color.color_interface_neutral_label_primary,
    val monthlyRemaining: ComponentProps = ComponentProps(),
    val monthlyRemainingColorRes: Int = R.color.color_interface_neutral_label_secondary,
    val addQuantifierProps: AddQuantifierProps = AddQuantifierProps(),
    val items: List<ComboListItemProps> = emptyList(),
    val freeGoods: List<ComboListItemProps> = emptyList(),
    val volumeInfo: VolumeProps? = null,
    val alertMessage: Int? = null
)
