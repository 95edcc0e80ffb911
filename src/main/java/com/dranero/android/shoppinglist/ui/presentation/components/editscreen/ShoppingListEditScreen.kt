/*
 * Builds the shopping-list edit screen: a column holding an interior top navigation bar, whose
 * main view is the edit content, with each UI action passed on to the edit view model. On entry it
 * clears the selection and loads the product list once. It watches the view model's edit state,
 * and when the list-update flag turns true it navigates to the shopping list and then clears the
 * edit flags. The back arrow either raises the view model's loading flag when there are changes or
 * leaves at once. That flag is passed to the content, whose dismiss action lowers it again.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.editscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.shoppinglist.ui.presentation.components.shopinglistmenu.ShoppingListMenuActions
import com.dranero.android.shoppinglist.ui.presentation.components.shopinglistmenu.ShoppingListMenu
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListEditViewModel
import com.dranero.android.shoppinglist.R
import unnamed.ShoppingListEditScreenContentActions
import unnamed.ShoppingListEditScreenActions
import unnamed.ShoppingListEditScreenContentProps
import unnamed.ShoppingListMenuProps

/**
 * [ShoppingListEditScreen]
 *
 * This method creates the Edit Screen
 *
 * @param modifier [Modifier]
 * @param actions [ShoppingListEditScreenActions]
 * @param viewModel [ShoppingListEditViewModel]
 */

@Composable
internal fun ShoppingListEditScreen(
    modifier: Modifier,
    actions: ShoppingListEditScreenActions,
    viewModel: ShoppingListEditViewModel,
) {
    val editListState by viewModel.editState.collectAsState()
    // Wrapping derivedStateOf in remember means the effect key below changes only when
    // didEditListUpdate flips, not on every other emission of the edit state.
    val updateState by remember {
        derivedStateOf {
            editListState.didEditListUpdate
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition and not on recomposition,
    // so the selection is cleared before the product list is fetched.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.clearSelection()
        viewModel.getProductList()
    })

    // Leave the screen once the list update has completed
    LaunchedEffect(key1 = updateState) {
        // Any run where updateState is false, including the first one, does nothing. This is why
        // the key can switch back without navigating again.
        if (updateState) {
            // This runs as an effect keyed on updateState, so it fires once each time
            // updateState becomes true. clearEditFlags is called right after the callback.
            actions.onNavigateToShoppingList.invoke()
            viewModel.clearEditFlags()
        }
    }

    Column(
        modifier = modifier,
    ) {
        // stringResource is composable, so the title is read here during composition and not
        // inside the view-based callbacks.
        val toolBarCenterContent = stringResource(id = R.string.shopping_list_edit_title)
        // The context is needed to build the view-based Icon used as the back button.
        val context = LocalContext.current

        TopNavigationInterior(
            modifier = modifier,
            parameters = TopNavigationParameters(
                backIconComponent = Icon(context, Parameters(Size.LARGE, Name.ARROW_LEFT)).apply {
                    setOnClickListener {
                        // This reads editState.value at click time rather than the captured
                        // editListState, so the check uses the current state even if the listener
                        // was made in an earlier composition.
                        if (viewModel.editState.value.hasChanges()) {
                            // With changes present, the screen stays open. The raised flag reaches
                            // the content through its props, and dismissDialog sets it back to
                            // false.
                            viewModel.isLoading.value = true
                        } else actions.onNavigateBack.invoke()
                    }
                },
                headerText = toolBarCenterContent,
                menuComponentView = {
                    ShoppingListMenu(
                        modifier = Modifier,
                        shoppingListMenuActions = ShoppingListMenuActions(
                            onShowResetDialog = { viewModel.showResetDialog() },
                        ),
                        shoppingListMenuProps = ShoppingListMenuProps(showSaveMenuButton = false,
                            showDeleteMenuButton = false,
                            showResetMenuButton = editListState.hasChanges())
                    )
                }
            ),
            views = TopNavigationInteriorViews(
                mainView = {
                    ShoppingListEditScreenContent(
                        modifier = modifier,
                        actions = ShoppingListEditScreenContentActions(
                            onNavigateBack = actions.onNavigateBack,
                            onDeleteItem = { position, selected ->
                                viewModel.setProductSelected(position, selected)
                            },
                            onUpdateItems = { from, to ->
                                viewModel.moveProduct(from, to)
                            },
                            performListEditing = { viewModel.performListEditing() },
                            dismissDialog = {viewModel.isLoading.value = false}
                        ),
                        props = ShoppingListEditScreenContentProps(
                            editListState, viewModel.productsState.value,
                            viewModel.isLoading.value
                        )
                    )
                }
            ),
            false,
        )
    }
}
