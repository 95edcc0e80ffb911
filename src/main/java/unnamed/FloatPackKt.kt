package unnamed

// The distance bits go into the upper 32 bits, the layer flag into the lowest bit.
internal fun packDistanceAndFlag(
    distance: Float,
    isInLayer: Boolean
): DistanceAndInLayer = DistanceAndInLayer(
    ((if (isInLayer) 1L else 0L) and 0xffffffffL) or (distance.toBits().toLong() shl 32)
)

/**
 * Example: distance 1.0f with isInLayer true packs to 0x3F800000_00000001.
 */
internal fun distanceAndInLayerOf(
    distance: Float,
    isInLayer: Boolean
): DistanceAndInLayer = packDistanceAndFlag(distance, isInLayer)
