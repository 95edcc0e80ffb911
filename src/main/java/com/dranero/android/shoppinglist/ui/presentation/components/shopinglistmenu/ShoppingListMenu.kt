/*
 * Pairs a set of tap callbacks with a composable that draws up to three toolbar controls. Each
 * control is tied to one flag of ShoppingListMenuProps and one callback of
 * ShoppingListMenuActions. The actions default to no-ops, so a screen passes only the taps it
 * handles.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.shopinglistmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.shoppinglist.R
import unnamed.ShoppingListMenuProps

/**
 * The shopping list menu's taps: the list's edit, its search, and the edit screen's reset (which
 * asks whether to leave without saving).
 */
data class ShoppingListMenuActions(
    val onEditClick: () -> Unit = {},
    val onSearchClick: () -> Unit = {},
    val onShowResetDialog: () -> Unit = {},
)

/**
 * The toolbar's menu of the shopping list screens: each button shows as [shoppingListMenuProps]
 * says.
 */
@Composable
fun ShoppingListMenu(
    modifier: Modifier,
    shoppingListMenuActions: ShoppingListMenuActions,
    shoppingListMenuProps: ShoppingListMenuProps,
) {
    // Controls appear left to right in the order below, spaced by the design system's bz_space_4;
    // a hidden control leaves no gap.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(com.dranero.android.beesdsm.R.dimen.bz_space_4))
    ) {
        // showSaveMenuButton governs the edit icon, whose tap calls onEditClick.
        if (shoppingListMenuProps.showSaveMenuButton) {
            DSMIcon(
                Parameters(Size.LARGE, Name.EDIT_2),
                Modifier.testTag("shoppingListMenuEdit").clickable(onClick = shoppingListMenuActions.onEditClick)
            )
        }
        // showDeleteMenuButton governs the search icon, whose tap calls onSearchClick.
        if (shoppingListMenuProps.showDeleteMenuButton) {
            DSMIcon(
                Parameters(Size.LARGE, Name.SEARCH_ICON),
                Modifier.testTag("shoppingListMenuSearch").clickable(onClick = shoppingListMenuActions.onSearchClick)
            )
        }
        // The reset control is text rather than an icon; tapping it only calls onShowResetDialog,
        // leaving the dialog and any reset to the caller.
        if (shoppingListMenuProps.showResetMenuButton) {
            Text(
                modifier = Modifier.testTag("shoppingListMenuReset").clickable(onClick = shoppingListMenuActions.onShowResetDialog),
                text = stringResource(R.string.shopping_list_menu_reset),
                fontFamily = workSansFontFamily
            )
        }
    }
}
