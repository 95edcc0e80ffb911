package unnamed

import com.dranero.android.browsecommons.R

/** The art of a product cell's deals message. */
object DealsResources {
    /** Shown in place of a deal's title when the product has several deals. */
    val MULTIPLE_DEALS: Int = R.drawable.ic_multiple_deals
}
