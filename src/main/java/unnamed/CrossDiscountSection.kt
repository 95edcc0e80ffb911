package unnamed

import com.dranero.android.browsecommons.shared_components.Price

/**
 * The card of a cross discount: the image, title and price of the product that unlocks it, and
 * the link to its details.
 */
data class CrossDiscountSection(
    val title: LabelProps? = null,
    val price: Price? = null,
    val showMore: LabelProps? = null,
    val image: String? = null,
) : BaseProps()
