/*
 * UI properties for an editable cell, with an image, product name, quantity selector and flags.
 * Every field has a default.
 */
package unnamed

data class ParEditCellProps(
    val imageInfo: ImageProps = ImageProps(null),
    val productNameInfo: ComponentProps = ComponentProps(),
    val quantitySelectorInfo: QuantitySelectorProps = QuantitySelectorProps(),
    val isParEnabled: Boolean = false,
    val isNew: Boolean = false,
) : BaseProps()
