/*
 * Draws an editable, reorderable list of PAR items with a header toggle and alert, a centred save
 * button and an optional confirm dialog, all driven by an optional view model. The view model's
 * list flow is turned into the cards, its cell state sets the header alert, and its event stream
 * can trigger back navigation. User actions (toggle, save, delete, quantity taps, drag reordering)
 * go straight to view model methods, and some of them return new quantity props that the card
 * keeps in local state. A long press followed by a drag moves items through the drag-drop state,
 * auto-scrolls near the edges, and on release forces the cards' quantity props to rebuild.
 */
package com.dranero.android.rio.presentation.component.compose.pareditlist

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.rio.presentation.component.compose.editcart.ParEditCard
import com.dranero.android.rio.presentation.component.compose.editcart.ParEditCardActions
import com.dranero.android.rio.presentation.component.compose.turnoffdialog.TurnOffDialog
import com.dranero.android.rio.presentation.component.utils.dragAndDropEffect
import com.dranero.android.rio.presentation.viewmodel.HEXAParEditListViewModel

import unnamed.CardImageStyle
import unnamed.ParAlertState
import unnamed.ParEditCardProps
import unnamed.ParEditCardStyle
import unnamed.ParEditListActions
import unnamed.ParList
import unnamed.TurnOffDialogActions
import unnamed.UiState
import unnamed.ViewEvent
import unnamed.ImageContent
import unnamed.ComponentProps
import unnamed.rememberDragDropListState
import com.dranero.android.rio.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PAREditListScreen(
    modifier: Modifier = Modifier,
    actions: ParEditListActions? = null,
    viewModel: HEXAParEditListViewModel? = null,
) {
    // These three states are null when no view model is passed, so every later read falls back to
    // its default, and the screen then shows an empty list with the toggle off.
    val cellState = viewModel?.cellState?.observeAsState()
    val updateState = viewModel?.events?.observeAsState()
    val parLevelState = viewModel?.enabled?.collectAsState()
    var showAlert by remember { mutableStateOf(false) }
    var quantityLabel by remember { mutableStateOf(0) }
    var updateQuantity by remember { mutableStateOf(false) }
    // The list is empty both when there is no view model and when its list flow holds null.
    val items = viewModel?.parList?.collectAsState()
        ?.value?.let { ParList.from(it) }?.items ?: emptyList()
    val scope = rememberCoroutineScope()
    var overscrollJob by remember { mutableStateOf<Job?>(null) }
    // The destination index is passed on one lower than the index received (for example toIndex 3
    // calls moveItem(fromIndex, 2)), while fromIndex is passed unchanged; the leading Spacer item
    // takes list index 0.
    val dragDropListState = rememberDragDropListState(
        onMove = { fromIndex, toIndex -> viewModel?.moveItem(fromIndex, toIndex - 1) }
    )

    // This branch runs during composition, so its assignments and the back call repeat on every
    // recomposition that sees the same state.
    when (cellState?.value) {
        is UiState.Loading -> {
            // While loading, the header shows no alert and a label of zero.
            showAlert = false
            quantityLabel = 0
        }
        is UiState.Content -> {
            // The alert turns on if any item is quantifiable, but the label counts all items: with
            // 5 items of which 2 are quantifiable, showAlert is true and quantityLabel is 5.
            showAlert = items.count { it.isQuantifiable() } > 0
            quantityLabel = items.size
        }
        is UiState.Error -> Unit
        is UiState.Empty -> {
            // An empty list leaves the screen instead of drawing an empty editor.
            actions?.onBack?.invoke()
        }
        else -> Unit
    }

    // Both a failed update and an explicit navigate event close the screen, while success keeps it
    // open.
    when (updateState?.value) {
        is ViewEvent.Success -> Unit
        is ViewEvent.Failed,
        ViewEvent.Navigate -> {
            actions?.onBack?.invoke()
        }
        else -> Unit
    }

    // Tracking runs once for each new non-null enabled value, and again when the list first loads,
    // not on every recomposition.
    LaunchedEffect(parLevelState?.value, items.isEmpty()) {
        // Inside run, this is the non-null enabled flag, and it is passed to both tracking calls;
        // the list is read from the view model at that moment and becomes empty when it holds
        // null.
        parLevelState?.value?.run {
            viewModel?.trackToggle(this)
            viewModel?.trackParList(this, viewModel.parList.value?.getParItems() ?: emptyList())
        }
    }

    // The header's alert props come from the locals set above, and its toggle writes back through
    // setParEnabled, which is expected to update the enabled flow read here.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            PAREditListHeader(
                modifier = Modifier.testTag("parEditListScreenHeaderComponent"),
                props = ParAlertState(
                    isAlertAvailable = showAlert,
                    quantityLabel = quantityLabel,
                    isParEnabled = parLevelState?.value ?: false,
                    textAlert = R.string.parAlertMessage
                ),
                toggleAction = {
                    viewModel?.setParEnabled(it)
                }
            )
        },
        floatingActionButton = {
            Button(
                modifier = Modifier.testTag("parEditListScreenSaveButton"),
                parameters = Parameters(
                    size = Size.LARGE,
                    variant = ButtonVariant.PRIMARY,
                    text = stringResource(R.string.parSaveButton)
                ),
                onClick = {
                    viewModel?.saveParList()
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The dialog shows only when a view model exists and its flag is exactly true;
                // discarding or dismissing are left to the view model, which is expected to clear
                // the flag.
                val alertVisible = viewModel?.confirmDialogVisible?.value

                if (viewModel != null && alertVisible == true) {
                    TurnOffDialog(
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        TurnOffDialogActions(
                            { viewModel.discardChanges() },
                            { viewModel.dismissConfirmDialog() }
                        )
                    )
                }
                // pointerInput(Unit) installs the gesture handler once and keeps it across
                // recompositions, so the handler reads the drag state and the overscroll job
                // through remembered objects and never through fresh values.
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValues)
                        .testTag("parEditListScreenLazyColumn")
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // Dragging starts only after a long press, so plain taps and scrolls
                            // still reach the cards and the list. Both the end and the cancel of a
                            // drag flip updateQuantity, which makes every visible card rebuild its
                            // quantity props.
                            detectDragGesturesAfterLongPress(
                                onDragStart = { offset -> dragDropListState.onDragStart(offset) },
                                onDragEnd = {
                                    dragDropListState.onDragEnd()
                                    updateQuantity = !updateQuantity
                                },
                                onDragCancel = {
                                    dragDropListState.onDragEnd()
                                    updateQuantity = !updateQuantity
                                },
                                onDrag = { change, offset ->
                                    change.consume()
                                    dragDropListState.onDrag(offset)
                                    // An auto-scroll is already running while the item is held at the edge
                                    if (overscrollJob?.isActive == true) {
                                        // This returns from the onDrag callback alone, so the item
                                        // still follows the finger, but no second scroll job
                                        // starts.
                                        return@detectDragGesturesAfterLongPress
                                    }
                                    dragDropListState.computeAutoScrollDelta()
                                        .takeIf { it != 0f }
                                        ?.let { overscroll ->
                                            overscrollJob = scope.launch {
                                                // Each launch scrolls once by the computed delta. A
                                                // zero delta cancels any running job, which stops
                                                // auto-scroll once the item leaves the edge zone.
                                                dragDropListState.lazyListState.scrollBy(overscroll)
                                            }
                                        }
                                        ?: run { overscrollJob?.cancel() }
                                }
                            )
                        },
                    state = dragDropListState.lazyListState,
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.parListSpacing)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.parListSpacing))
                ) {
                    // The empty spacers at both ends, combined with spacedBy, add one gap above
                    // the first card and one below the last.
                    item { Spacer(modifier = Modifier) }
                    items(
                        count = items.size,
                    ) { index ->
                        var quantityProps by remember {
                            // The initial props are remembered per item slot; the items have no
                            // key, so the slot follows the position and not the item.
                            mutableStateOf(
                                viewModel?.buildTapQuantifierProps(items[index])
                            )
                        }
                        val dragIndex = dragDropListState.getIndex()
                        // Only the card whose position equals the drag state's index gets the
                        // active drag effect; no card is active when that index is null.
                        val activeItem = dragIndex?.let { index == it } ?: false
                        // Rebuilt on every composition, in a group keyed by the drag-end toggle
                        key(updateQuantity) {
                            // Because this assignment runs during composition, it replaces any
                            // props set earlier by a quantity callback with a fresh build from the
                            // current item at this index.
                            quantityProps = viewModel?.buildTapQuantifierProps(items[index])
                        }

                        Box(
                            modifier = Modifier.dragAndDropEffect(dragDropListState, activeItem)
                        ) {
                            // The card's content is drawn only when props exist, so without a view
                            // model each card stays empty.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(dimensionResource(R.dimen.parListSpacing)),
                                elevation = dimensionResource(R.dimen.parCardElevation),
                                content = {
                                    quantityProps?.let { props ->
                                        val value = items[index]
                                        // Each quantity callback sends the typed or stepped value
                                        // to the view model for the item at this index and stores
                                        // the props it returns, which redraws the card. A null
                                        // result keeps the old props, and deletion passes the same
                                        // item to removeItem.
                                        value.let { item ->
                                            ParEditCard(
                                                modifier = Modifier.padding(dimensionResource(R.dimen.parListSpacing)),
                                                props = ParEditCardProps(
                                                    image = ImageContent(baseUrl = item.parItem.imageUrl, contentDescription = item.parItem.name),
                                                    component = ComponentProps(value = item.parItem.name),
                                                    isNew = item.parItem.isNew,
                                                    showParSelector = item.isQuantifiable(),
                                                    tapQuantifierProps = props
                                                ),
                                                actions = ParEditCardActions(
                                                    onDelete = { viewModel?.removeItem(items[index]) },
                                                    tapQuantifierActions = TapQuantifierActions(
                                                        onValueTyped = { quantity -> viewModel?.setQuantity(quantity, items[index])?.let { quantityProps = it } },
                                                        onValueDown = { quantity -> viewModel?.decrementQuantity(quantity, items[index])?.let { quantityProps = it } },
                                                        onValueUp = { quantity -> viewModel?.incrementQuantity(quantity, items[index])?.let { quantityProps = it } }
                                                    )
                                                ),
                                                style = ParEditCardStyle(
                                                    CardImageStyle(
                                                        size = dimensionResource(R.dimen.parCardImageSize)
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }
                    // The trailing spacer mirrors the leading one, so the last card gets the same
                    // gap as the rest and isn't flush with the padding edge.
                    item { Spacer(modifier = Modifier) }
                }
            }
        }
    )
}
