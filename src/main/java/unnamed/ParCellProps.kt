/*
 * Props for a par cell: the display props have defaults, the prices and parItem are required,
 * isParEnabled defaults to false, and quantityCart can be reassigned.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.Price

data class ParCellProps(
    val imageInfo: ImageProps = ImageProps(null),
    val productNameInfo: ComponentProps = ComponentProps(),
    val volumetryInfo: VolumeProps = VolumeProps(),
    val parValue: ComponentProps = ComponentProps(),
    var quantityCart: ComponentProps = ComponentProps(),
    val priceInfo: Price.SimplePrice,
    val postOffPriceInfo: Price.PostOffPrice,
    val parItem: ParItem,
    val isParEnabled: Boolean = false
) : BaseProps()
