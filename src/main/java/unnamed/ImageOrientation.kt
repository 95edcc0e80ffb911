package unnamed

/**
 * Class to define how the image should be rotated or flipped by the library.
 * @param isFlipped Indicates if the image should be horizontally flipped
 * @param rotationDegrees Defines how much the image is rotated
 */
internal class ImageOrientation(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        /**
         * No flip and zero rotation, so the image is left as it is.
         */
        val DEFAULT = ImageOrientation(isFlipped = false, rotationDegrees = 0)
    }
}
