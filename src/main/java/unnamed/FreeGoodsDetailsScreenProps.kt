package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps

/**
 * What the free goods details screen shows: the promotion's cell (a single item's deal, or the
 * deal itself when it has several items), the items that count toward it with what they must add
 * up to, the goods it gives and the deal's text, and its table of bonus steps. Each part is
 * left out when null.
 */
data class FreeGoodsDetailsScreenProps(
    val promotionProps: ProductCellProps<CrossDiscountItem>? = null,
    val conditionItems: List<ProductCellProps<CrossDiscountItem>>? = null,
    val conditionsDescription: ComponentProps? = null,
    val items: List<ComboListItemProps>? = null,
    val itemsDescription: ComponentProps? = null,
    val tableItems: List<FreeGoodsTableItem>? = null,
)
