package unnamed

import com.dranero.android.browsecommons.R

/**
 * An image to load: its address (null for none), the drawable shown while it loads or when it
 * fails, and its description for accessibility.
 */
data class ImageContent(
    val baseUrl: String? = null,
    val placeholder: Int = R.drawable.image_placeholder,
    val contentDescription: String? = null
) {
    /** The same image as the View image component renders it (the placeholder shows while loading and on failure). */
    fun toImageProps() = ImageProps(baseUrl, contentDescription, placeholder, placeholder)
}
