/*
 * Holds optional analytics context for an item quantity edit. Every field defaults to null or
 * false, so callers set only what they have.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.segment.model.EditMethod
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import unnamed.ItemEditQuantityValues as QuantityValues

/**
 * QuantityValues is an import alias for ItemEditQuantityValues.
 */
class ItemEditTrackingData (
    val item: Item? = null,
    val trackingInfo: TrackingInfo? = null,
    val recommender: Recommender? = null,
    val quantityValues: QuantityValues? = null,
    val editMethod: EditMethod? = null,
    val isAddMethod: Boolean = false,
    val isRemoveMethod: Boolean = false,
    val buttonInfo: ButtonInfo? = null,
    val moduleName: String? = null,
)
