/*
 * Immutable inputs for a par product card: par settings and a new badge, plus optional props for
 * each part of the card.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.shared_components.Price

/**
 * With no arguments, flags are false, parValue is 0, the image gets null, the quantifier uses its
 * defaults and the optional props stay null.
 */
data class ParCardProps(
    val isParEnabled: Boolean = false,
    val parValue: Int = 0,
    val isNew: Boolean = false,

    val imageProps: ImageProps = ImageProps(null),
    val titleProps: ComponentProps? = null,
    val priceProps: Price? = null,
    val volumeProps: VolumeProps? = null,
    val outOfStockProps: OutOfStockProps? = null,
    val addQuantifierProps: AddQuantifierProps = AddQuantifierProps(),
    val parQuantity: Int? = null,
    val limitQuantity: Int? = null
)
