/*
 * Forwards a clicked menu position to the activity's DSM bottom menu.
 */
package com.dranero.android.tapwiser.ui


class DsmMenuItemClickListener(private val activity: MainActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.dsmBeesBottomMenu.onItemClicked(position)
    }
}
