/*
 * Renders a list screen driven by two view-model sources. A LiveData result picks which state
 * branch applies, and a flow's value is mapped into the cell props shown as cards. The branches
 * set remembered flags during composition: alert visibility, item count, empty-list mode and a
 * toggle. The Scaffold's header, bottom tray and content then read those flags. Each card keeps
 * its quantifier props in per-item state, which the view model's quantity methods replace. With a
 * null view model no branch matches, so an empty list and a total of 0 are shown.
 */
package com.dranero.android.rio.presentation.component.compose.parlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.rio.presentation.component.compose.card.ParCard
import com.dranero.android.rio.presentation.component.compose.emptylist.PAREmptyList
import com.dranero.android.rio.presentation.component.compose.parbottomtray.ParBottomTray
import com.dranero.android.rio.presentation.component.compose.parbottomtray.ParBottomTrayActions
import com.dranero.android.rio.presentation.viewmodel.HEXAParListViewModel

import unnamed.CardImageStyle
import unnamed.OutOfStockUtils
import unnamed.ParAlertState
import unnamed.ParBottomTrayProps
import unnamed.ParCardProps
import unnamed.ParCardState
import unnamed.ParCardStyle
import unnamed.ParCellProps
import unnamed.ParListActions
import unnamed.ProductItemMapper
import unnamed.Result5

/**
 * Both parameters are optional, and every use of them is null-safe, so a missing one only skips
 * that call.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun PARListScreen(
  modifier: Modifier = Modifier,
  actions: ParListActions? = null,
  viewModel: HEXAParListViewModel? = null,
) {
  // Observing the LiveData as State makes each new result recompose the screen and re-run the
  // branch chain below.
  var parListResult = viewModel?.parListState
  var parList = parListResult?.observeAsState()
  var showAlert: MutableState<Boolean> = remember { mutableStateOf(false) }
  var quantityLabel: MutableState<Int> = remember { mutableStateOf(0) }
  var onAddAllButtonClicked: MutableState<Boolean> = remember { mutableStateOf(false) }
  var isOpenEmptyList: MutableState<Boolean> = remember { mutableStateOf(false) }
  var parListState = viewModel?.parListFlow?.collectAsState()
  // A null flow value maps to an empty list, so the list renders nothing rather than failing.
  var itemList: List<ParCellProps> =
      parListState?.value?.let { ProductItemMapper.mapToCartItems(it) }?.items ?: emptyList<ParCellProps>()
  // The current totalQuantity value is read at composition time, and a null falls back to 0.
  var totalUnits: Int = viewModel?.totalQuantity?.value ?: 0
  // Items are recounted from parListFlow's current value, not the collected state. With 3 items,
  // the count is 3, the empty flag is false and the toolbar gets true; with 0 items, the empty
  // flag is true and the toolbar gets false.
  if (parList?.value is Result5.Success) {
    showAlert.value = true
    var items: List<ParCellProps> =
        viewModel?.parListFlow?.value?.let { ProductItemMapper.mapToCartItems(it) }?.items ?:
            emptyList<ParCellProps>()
    quantityLabel.value = items.size
    isOpenEmptyList.value = quantityLabel.value == 0
    actions?.setToolbarProperties?.invoke(!isOpenEmptyList.value)
  } else if (parList?.value is Result5.Error || parList?.value == Result5.Empty) {
    isOpenEmptyList.value = true
    actions?.setToolbarProperties?.invoke(false)
  } else if (parList?.value is Result5.Loading) {
    // Flipping this flag re-keys every item so its quantifier props are rebuilt
    LaunchedEffect(parList?.value) {
      onAddAllButtonClicked.value = !onAddAllButtonClicked.value
    }
  } else if (parList?.value is Result5.Idle) {
    // The first-access callback fires once per Idle value because the effect is keyed on it.
    LaunchedEffect(parList?.value) {
      actions?.openEditListFirstAccess?.invoke()
    }
  } else if (parList?.value is Result5.Finished) {
    // Finished hides the header alert and zeroes the count, but leaves the empty-list flag and the
    // toolbar as they were.
    showAlert.value = false
    quantityLabel.value = 0
  }
  Scaffold(modifier = modifier.semantics { testTagsAsResourceId = true }, topBar = {
    val parListHeaderModifier = Modifier.testTag("parListScreenHeaderComponent")
        .padding(horizontal = dimensionResource(id = com.dranero.android.rio.R.dimen.horizontalPadding))
    val parAlertState = ParAlertState(showAlert.value,
        quantityLabel.value, textAlert = com.dranero.android.rio.R.string.alertText)
    PARListHeader(modifier = parListHeaderModifier, props = parAlertState)
  }, bottomBar = {
    if (!isOpenEmptyList.value) {
      // The tray shows the total as text and whether every item is selected, and add-all is
      // delegated to the view model.
      var totalProducts: String = totalUnits.toString()
      var areAllParItemsMarked: Boolean = viewModel?.allSelected?.value ?: false
      ParBottomTray(
          props = ParBottomTrayProps(totalProducts, areAllParItemsMarked), actions =
          ParBottomTrayActions(addAllClick = { viewModel?.addAllParItems() }))
    }
  }, content = { paddingValues: PaddingValues ->
    if (isOpenEmptyList.value) {
      // This branch never applies the Scaffold's paddingValues; it uses fixed design-system
      // spacing instead.
      var pARListScreenModifier: Modifier = Modifier.testTag("parListScreenEmptyList").fillMaxWidth()
          .padding(
              horizontal = dimensionResource(id = R.dimen.bz_space_6),
              vertical = dimensionResource(id = R.dimen.bz_space_12))
      PAREmptyList(modifier = pARListScreenModifier)
    } else {
      var lazyColumnModifier: Modifier = Modifier.testTag("parListScreenLazyColumn")
          .padding(paddingValues).fillMaxWidth()
      var verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dimensionResource(id =
          com.dranero.android.rio.R.dimen.itemSpacing))
      LazyColumn(modifier = lazyColumnModifier, contentPadding = PaddingValues(horizontal
          = dimensionResource(id = com.dranero.android.rio.R.dimen.itemSpacing)), verticalArrangement = verticalArrangement) {
        // The empty leading item makes spacedBy put one itemSpacing gap above the first card.
        item {
          Spacer(modifier = Modifier)
        }
        items(count = itemList.size) { index ->
          var item = itemList[index]
          // State is remembered per item slot, and its first props are built once from the view
          // model.
          var addQuantifierProps: MutableState<AddQuantifierProps?> =
              remember { mutableStateOf(viewModel?.buildAddQuantifierProps(itemList[index])) }
          // The props are rebuilt inside a group keyed on the toggle that the Loading branch
          // flips.
          key(onAddAllButtonClicked.value) {
            addQuantifierProps.value = viewModel?.buildAddQuantifierProps(itemList[index])
          }
          var outOfStockProps = OutOfStockUtils.toOutOfStockProps(item.parItem)
          // When shouldShowParQuantity is false, 0 is passed even if parValue is, say, 5; the raw
          // parValue still goes into ParCardProps separately.
          var parQuantity: Int = if (OutOfStockUtils.shouldShowParQuantity(item.parItem)) {
            itemList[index].parItem.parValue
          } else {
            0
          }
          Card(
              shape = RoundedCornerShape(dimensionResource(id = com.dranero.android.rio.R.dimen.cardCornerRadius)),
              elevation = dimensionResource(id = com.dranero.android.rio.R.dimen.cardElevation)) {
            var quantityProps = addQuantifierProps.value
            // Null props from the view model leave this Card empty.
            if (quantityProps != null) {
              // Increment, decrement and typed values each replace the props with the view model's
              // returned value, and a null return keeps the current props. The button click adds
              // the item and then rebuilds the props.
              ParCard(
                  modifier = Modifier.padding(dimensionResource(id = com.dranero.android.rio.R.dimen.itemSpacing)),
                  props = ParCardProps(itemList[index].isParEnabled, itemList[index].parItem.parValue,
                      itemList[index].parItem.isNew, itemList[index].imageInfo,
                      itemList[index].productNameInfo, itemList[index].priceInfo,
                      itemList[index].volumetryInfo, outOfStockProps, quantityProps, parQuantity,
                      itemList[index].parItem.inventorySolution?.quantity),
                  actions = ParCardState(AddQuantifierActions(
                      onValueUp = {
                        viewModel?.incrementQuantity(it,
                            itemList[index])?.let { addQuantifierProps.value = it }
                      },
                      onValueDown = {
                        viewModel?.decrementQuantity(it,
                            item)?.let { addQuantifierProps.value = it }
                      },
                      onValueTyped = {
                        viewModel?.setItemQuantity(it,
                            item)?.let { addQuantifierProps.value = it }
                      },
                      onButtonClicked = {
                        viewModel?.addParItem(itemList[index].parItem)
                        addQuantifierProps.value = viewModel?.buildAddQuantifierProps(itemList[index])
                      })),
                  style = ParCardStyle(CardImageStyle(size = dimensionResource(id = com.dranero.android.rio.R.dimen.imageSize))))
            }
          }
        }
        // The empty trailing item gives one itemSpacing gap below the last card.
        item {
          Spacer(modifier = Modifier)
        }
      }
    }
  })
}
