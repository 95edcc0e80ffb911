/*
 * Receives the selected menu item's id and the changed item list.
 */
package unnamed

import com.dranero.android.tapwiser.ui.main.menu.BeesMenuItem

interface MenuCallback {

    fun onMenuItemSelected(menuItemId: Int)

    fun onMenuItemsChanged(menuItems: List<BeesMenuItem>)
}
