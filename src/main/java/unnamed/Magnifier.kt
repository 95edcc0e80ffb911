package unnamed

/**
 * Interface holding a magnifier implementation.
 */
internal interface Magnifier {
    /**
     * The center of the magnifier.
     */
    val center: Long

    /**
     * Sets the source center, the glass center and the zoom in one call.
     */
    fun update(
        /**
         * The center of the magnified source.
         */
        sourceCenter: Long,
        /**
         * The center of the magnifying glass.
         */
        magnifierCenter: Long,
        /**
         * The scale factor of the magnifier.
         */
        zoom: Float
    )

    fun show()

    fun dismiss()
}
