package unnamed

import java.util.Locale

private val imageMimeTypes = arrayOf(
    "image/jpeg",
    "image/png",
    "image/gif",
    "image/jpg",
    "image/webp",
    "image/svg+xml"
)

// A utility to check if the provided MIME type is an image
fun String.isImageMimeType(): Boolean {
    // Case is ignored, but a type with parameters such as "image/png; q=1" does not match.
    return imageMimeTypes.contains(lowercase(Locale.ROOT)) // Compare in lowercase
}
