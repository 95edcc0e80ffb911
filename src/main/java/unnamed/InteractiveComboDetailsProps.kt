package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals

/**
 * Only descriptionProps may be null; all other inputs are required.
 */
data class InteractiveComboDetailsScreenProps(
    val promotion: Deals,
    val productCellProps: ProductCellProps<Deals>,
    val interactiveComboGroups: List<ComboGroup<CrossDiscountItem>>,
    val descriptionProps: DescriptionProps?,
    val buttonProps: ButtonProps
)
