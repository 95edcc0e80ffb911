/*
 * Empty listing source with vertical orientation: getCount reports zero, getItems returns an empty
 * list, and spacing comes from PackedSize.zero().
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

private object ScrollDefaults : ListingSource {

    override fun getCount() = DEFAULT_INDEX

    override fun getItems() = emptyItems

    val orientation: Orientation = Orientation.Vertical

    val emptyItems: List<ItemInfo> = emptyList()

    val defaultSpacing: Long = PackedSize.zero()

    private const val DEFAULT_INDEX = 0
}
