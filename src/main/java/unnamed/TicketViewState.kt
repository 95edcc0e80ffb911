/*
 * Bundles a string resource ID, two visibility values and a view ID for scroll focus.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.annotation.StringRes

class TicketViewState(
    @StringRes val text: Int,
    val ticketInformationVisibility: Int,
    val publicCommentsVisibility: Int,
    @IdRes val scrollFocusOnView: Int
)
