/*
 * Display data for a product section: header, description, optional sold-by info and product cells
 * built over CartItem2.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps

class ProductSectionProps(
    val header: ComponentProps,
    val description: ComponentProps,
    val soldByProps: SoldByProps?,
    val items: List<ProductCellProps<CartItem2>>
)
