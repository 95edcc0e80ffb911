package unnamed

import com.dranero.android.beesdsm.components.hexadsm.text.TextProps

/**
 * The package a product cell is sold in ("Unit", "Box"), shown by the variant label after the
 * "which pack" caption.
 */
data class UnitOfMeasureProps(
    val containerQuantity: TextProps,
) : BaseProps()
