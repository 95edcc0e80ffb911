/*
 * Callback for an action on an empty item at a list position, with sponsored and replacement
 * details.
 */
package unnamed

import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData

interface EmptyItemActionListener {
    fun onEmptyItemAction(
        position: Int,
        item: EmptiesViewData.EmptyItemViewData,
        action: String,
        sponsoredAdSkus : Int,
        isReplacementItem: Boolean
    )
}
