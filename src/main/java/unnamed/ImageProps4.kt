/*
 * Carries an image URL with optional description and two drawable resources, both defaulting to
 * the shared placeholder.
 */
package unnamed

import androidx.annotation.DrawableRes

data class ImageProps(
    val imageUrl: String?,
    val imageDescription: String? = null,
    @DrawableRes val placeholder: Int = ImageDefaults.placeholderResId,
    @DrawableRes val loadImageResId: Int = ImageDefaults.placeholderResId,
) : BaseProps() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
