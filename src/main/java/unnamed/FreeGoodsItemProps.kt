package unnamed

/** A good a free goods deal gives: its name, image and volume. */
data class FreeGoodsItemProps(
    val componentProps: ComponentProps,
    val imageState: ImageProps,
    val volumeInfo: VolumeProps
)
