/*
 * Holds a mutable interval list of ItemIntervalContent entries for lazy layouts.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.MutableIntervalList

class LazyItemsHolder {
    val items = MutableIntervalList<ItemIntervalContent>()
}
