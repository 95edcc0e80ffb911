/*
 * Holds item-details styling defaults: a quantity ellipsize limit of 4, a default shadow, and an
 * image sized by R.dimen.size_raw_48_px.
 */
package unnamed

import com.dranero.android.beesdsm.R

data class ItemDetailsStyle(
    val quantityEllipsizeLimit: Int = 4,
    val shadowStyle: ShadowStyle = ShadowStyle(),
    val imageStyle: ImageStyle = ImageStyle(size = dimenSize(R.dimen.size_raw_48_px))
)
