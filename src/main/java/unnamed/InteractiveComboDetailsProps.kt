package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals

/**
 * What the interactive combo details screen shows: the combo's cell, its groups of items, its
 * description and the add button. Only descriptionProps may be null.
 */
data class InteractiveComboDetailsProps(
    val promotion: Deals,
    val productCellProps: ProductCellProps<Deals>,
    val interactiveComboGroups: List<ComboListGroupProps<CrossDiscountItem>>,
    val descriptionProps: ComponentProps?,
    val buttonProps: ButtonProps
)
