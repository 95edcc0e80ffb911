/*
 * Builds the shopping list screen as a top navigation bar with a back icon and a menu, with the
 * list content as its body. The product state sets the header subtitle, sets the menu flags and
 * triggers a retry event. Navigation and search go out through actions, and list events go through
 * onScreenEvents. The same state, actions and event sink are passed down to
 * ShoppingListScreenContent.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.shoppinglist.ui.presentation.components.shopinglistmenu.ShoppingListMenu
import com.dranero.android.shoppinglist.ui.presentation.components.shopinglistmenu.ShoppingListMenuActions
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationInteriorParameters
import unnamed.ProductListAction
import unnamed.ShoppingListProductsState as ProductListState
import com.dranero.android.shoppinglist.R
import unnamed.ShoppingListScreenActions
import unnamed.ShoppingListHeaderData
import unnamed.ShoppingListMenuProps
import unnamed.ShoppingListScreenEvents

@Composable
fun ShoppingListScreen(
    modifier: Modifier,
    actions: ShoppingListScreenActions,
    viewState: ProductListState,
    onScreenEvents: ShoppingListScreenEvents
) {
    // Runs on first composition and again each time isSuccess changes value, sending OnRetry each
    // time. Recompositions that leave isSuccess unchanged do not run it again.
    LaunchedEffect(viewState.isSuccess) {
        onScreenEvents.onEvent(ProductListAction.OnRetry)
    }
    // An empty list shows the count string formatted with 0; any other state shows the generic
    // subtitle string.
    val subtitleString = if (viewState.isEmpty) {
        stringResource(R.string.shopping_list_items_count, 0)
    } else {
        stringResource(R.string.shopping_list_subtitle)
    }

    Column(modifier) {
        val title = stringResource(R.string.shopping_list_title)
        // The back icon is a platform View built from the current context, and its click listener
        // calls navigateBack.
        val navigationIcon = Icon(LocalContext.current, Parameters(Size.LARGE, Name.ARROW_LEFT)).apply {
            setOnClickListener { actions.navigateBack() }
        }
        // The menu gets edit-screen navigation, a search opener that passes a fixed screen name,
        // and flags taken from isSuccess and isEmpty.
        TopNavigationInterior(
            modifier,
            TopNavigationInteriorParameters(
                headerText = title,
                backIconComponent = navigationIcon,
                menuComponentView = {
                    ShoppingListMenu(
                        Modifier,
                        ShoppingListMenuActions(
                            actions.navigateToEditScreen,
                            { actions.openSearch("shopping_list_screen") }
                        ),
                        ShoppingListMenuProps(viewState.isSuccess, viewState.isEmpty, false)
                    )
                }
            ),
            TopNavigationInteriorViews(
                {
                    // Header data is the header title, the subtitle chosen above and the add-all
                    // label; the content gets the same modifier, actions, state and event sink as
                    // this screen.
                    ShoppingListScreenContent(
                        modifier,
                        actions,
                        ShoppingListHeaderData(
                            stringResource(R.string.shopping_list_header_title),
                            subtitleString,
                            stringResource(R.string.shopping_list_add_all)
                        ),
                        viewState,
                        onScreenEvents
                    )
                }
            ),
            false
        )
    }
}
