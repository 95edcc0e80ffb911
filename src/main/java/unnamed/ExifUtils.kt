/*
 * Reads an image file's EXIF orientation tag and maps it to a rotation of 0, 90, 180 or 270
 * degrees.
 */
package unnamed

import android.media.ExifInterface
import java.io.File

@Suppress("MagicNumber", "SwallowedException", "TooGenericExceptionCaught")
public fun File.readExifRotationDegrees(): Float {
    return try {
        val exifOrientation = ExifInterface(this.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        exifOrientation.orientationToDegrees()
    } catch (e: Exception) {
        0f
    }
}

/**
 * Flipped, transposed and unknown orientation values also map to 0f.
 */
public fun Int.orientationToDegrees(): Float = when (this) {
    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
    else -> 0f
}
