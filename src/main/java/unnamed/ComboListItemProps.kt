/*
 * Holds the display props for one combo list item. Title, image and volume are required; the rest
 * default to null, false, or a quantity ellipsize limit of 4.
 */
package unnamed

data class ComboListItemProps(
    val titleProps: ComponentProps,
    val imageProps: ImageProps,
    val volumeProps: VolumeProps,
    val amountProps: ComponentProps? = null,
    val showOutOfStock: Boolean? = false,
    val isFree: Boolean = false,
    val quantityEllipsizeLimit: Int = 4,
    val suggestedPriceProps: SuggestedPriceProps? = null
) : BaseProps()
