/*
 * Renders the screen for editing a shopping list: a scaffold with a large primary floating button,
 * an optional confirmation dialog, and a lazy list whose rows depend on props.state. Data arrives
 * only through props (state, productsList, showConfirmationDialog), and every user action leaves
 * through the actions callbacks, so the composable keeps no list data of its own. Drag gestures on
 * the list go to a remembered drag-drop state and the composition's coroutine scope, and reorders
 * are reported through onUpdateItems. When the state reports that editing finished without error,
 * the screen calls onNavigateBack.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.editscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.shoppinglist.ui.presentation.components.confirmationdialog.ConfirmationDialog
import com.dranero.android.shoppinglist.ui.presentation.components.editscreen.item.ShoppingListEditItem
import com.dranero.android.shoppinglist.ui.presentation.components.editscreen.skeleton.ShoppingListEditItemSkeleton
import com.dranero.android.shoppinglist.ui.presentation.utils.dragAndDropEffect
import com.dranero.android.shoppinglist.ui.presentation.utils.detectDragAndDrop
import unnamed.ConfirmationDialogActions
import unnamed.ShoppingListEditItemActions
import unnamed.ShoppingListEditScreenContentActions
import unnamed.ShoppingListEditItemProps
import unnamed.ShoppingListEditScreenContentProps
import unnamed.rememberDragDropListState

@Composable
fun ShoppingListEditScreenContent(
    modifier: Modifier,
    actions: ShoppingListEditScreenContentActions,
    props: ShoppingListEditScreenContentProps
) {
    // Creates a CoroutineScope bound to the Composition
    val scope = rememberCoroutineScope()
    // The destination index is lowered by one before it reaches onUpdateItems, while the source
    // index passes through unchanged; for example, onMove(2, 5) calls onUpdateItems(2, 4).
    val dragDropListState = rememberDragDropListState(
        onMove = { from, to -> actions.onUpdateItems(from, to - 1) }
    )

    // The floating button uses the DEFAULT state only when props.state.isEnabled() is true and
    // DISABLED otherwise, and its click always calls performListEditing.
    Scaffold(
        modifier = modifier,
        floatingActionButton = {
            Button(
                modifier = Modifier.testTag("shoppingListEditButton"),
                parameters = Parameters(
                    text = stringResource(com.dranero.android.shoppinglist.R.string.editButtonLabel),
                    variant = ButtonVariant.PRIMARY,
                    size = Size.LARGE,
                    state = if (props.state.isEnabled()) State.DEFAULT else State.DISABLED
                ),
                onClick = { actions.performListEditing() }
            )
        },
        floatingActionButtonPosition = FabPosition.End
    ) { paddingValues ->
        Box(modifier = modifier) {

            // The dialog is emitted only while showConfirmationDialog is true. Confirm calls
            // dismissDialog before onNavigateBack, and dismiss calls only dismissDialog.
            if (props.showConfirmationDialog) {
                ConfirmationDialog(
                    modifier = Modifier,
                    actions = ConfirmationDialogActions(
                        onDismissClick = { actions.dismissDialog() },
                        onConfirmClick = {
                            actions.dismissDialog()
                            actions.onNavigateBack.invoke()
                        }
                    )
                )
            }

            // Read once per composition and used as the horizontal padding for both skeleton rows
            // and product rows.
            val itemPadding = dimensionResource(R.dimen.bz_space_4)

            if (props.state.isFinishedWithoutError()) {
                // A Unit key means the effect starts when this branch enters composition and does
                // not restart on recomposition while the state stays finished. If the state leaves
                // this case and later returns, the effect runs again and calls onNavigateBack a
                // second time.
                LaunchedEffect(Unit) {
                    actions.onNavigateBack()
                }
            }

            // The drag detector is keyed on Unit, so it is installed once and not restarted on
            // recomposition. The list uses dragDropListState.lazyListState so the drag logic and
            // the list share the same scroll and layout state.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .testTag("shoppingListEditList")
                    .pointerInput(Unit) { detectDragAndDrop(dragDropListState, scope = scope) },
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.bz_space_4),
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                state = dragDropListState.lazyListState
            ) {
                // A leading empty spacer that, with spacedBy, leaves one gap above the first row.
                // Product rows therefore start at lazy-list position 1, while their item index
                // still starts at 0.
                item {
                    Spacer(modifier = Modifier)
                }

                when {
                    // When editing has finished without error, no rows are emitted; navigation
                    // back is triggered once from a composition effect outside the list content.
                    props.state.isFinishedWithoutError() -> {
                    }

                    // The skeleton state and the error state both show exactly six placeholder
                    // rows, tagged with indices 0 through 5.
                    props.state.isSkeletonOrError() -> {
                        items(6) {
                            ShoppingListEditItemSkeleton(
                                modifier = Modifier
                                    .padding(horizontal = itemPadding)
                                    .testTag("shoppingListEditItemSkeleton_$it")
                            )
                        }
                    }

                    props.state.isLoaded() -> {
                        // One row per product. The index here is the product's position in
                        // productsList, and the row gets the drag effect only when that index
                        // equals dragDropListState.getIndex(). Delete and undo both call
                        // onDeleteItem with the same index, passing true for delete and false for
                        // undo.
                        items(props.productsList.size) { index ->
                            Box(
                                modifier = Modifier.dragAndDropEffect(
                                    dragDropListState,
                                    index == dragDropListState.getIndex()
                                )
                            ) {
                                // create product to item card as props for item card UI
                                val itemProps =
                                    ShoppingListEditItemProps(
                                        itemName = props.productsList[index].name,
                                        imageUrl = props.productsList[index].imageUrl
                                    )

                                // item card UI that represents each product on edit shopping list screen
                                ShoppingListEditItem(
                                    modifier = Modifier
                                        .padding(horizontal = itemPadding)
                                        .testTag("shoppingListEditItem_$index"),
                                    props = itemProps,
                                    actions = ShoppingListEditItemActions(
                                        onDeleteClick = {
                                            actions.onDeleteItem(
                                                index,
                                                true
                                            )
                                        },
                                        onUndoClick = {
                                            actions.onDeleteItem(
                                                index,
                                                false
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }
                }

                // A trailing spacer that leaves one gap below the last row. It is emitted in every
                // state, including the finished state, where the list holds only the two spacers.
                item {
                    Spacer(modifier = Modifier)
                }
            }
        }
    }
}
