package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle

/** How a product's detail component draws its quantity control; the View cell's margins (dimension resources) and whether it sets them on its root. */
data class ProductCellStyle(
    val addQuantifierStyle: AddQuantifierStyle = AddQuantifierStyle(),
    val verticalMargin: Int? = null,
    val horizontalMargin: Int = 0,
    val shouldAddMargins: Boolean = false,
) : StyleBase()
