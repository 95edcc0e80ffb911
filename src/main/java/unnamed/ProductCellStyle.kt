package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle

/** How a product's detail component draws its quantity control. */
data class ProductCellStyle(
    val addQuantifierStyle: AddQuantifierStyle = AddQuantifierStyle(),
)
