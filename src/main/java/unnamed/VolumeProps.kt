/*
 * UI props for a volume row: formatted text, a returnable flag, an optional line limit and id, and
 * an icon that defaults to a box drawable.
 */
package unnamed

import androidx.annotation.DrawableRes

data class VolumeProps(
    val volumeFormatted: String = "",
    val returnable: Boolean = false,
    val maxLines: Int? = null,
    @DrawableRes val icon: Int = R.drawable.ic_checkout_counter_box,
    val id: Int? = null
): BaseProps()
