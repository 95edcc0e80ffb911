package unnamed

/**
 * A free good's row: its image, title and volume.
 */
data class FreeGoodListItemProps(
    val image: ImageProps = ImageProps(null),
    val title: ComponentProps = ComponentProps(),
    val volume: VolumeProps = VolumeProps()
) : BaseProps()
