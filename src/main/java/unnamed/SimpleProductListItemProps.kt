/*
 * Groups the title, volume, price, image and quantity props with SKU and item id; the internal
 * constructor limits creation to this module.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.Price

data class SimpleProductListItemProps
internal constructor(
    val titleInfo: ComponentProps,
    val volumeInfo: VolumeProps,
    val priceInfo: Price,
    val imageInfo: ImageProps,
    val quantityInfo: QuantitySelectorProps,
    val sku: String,
    val itemId: String,
) : BaseProps()
