/*
 * Shows the items of a snapshot list as a scrollable column inside a card that is capped at a
 * fraction of the screen, and reports taps with the item's index. The card's size limits come from
 * the current configuration. The list's scroll state is created with the first selected item as
 * its starting index. The same state drives the optional scrollbar. A preview composable renders
 * it with sample data.
 */
package com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item
import com.dranero.android.beesdsm.extensions.toPx
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.extensions.compose.simpleVerticalScrollbar

import unnamed.createPreviewList

@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun DropdownContent(
  listItem: SnapshotStateList<Item>,
  onItemSelected: (selectedIndex: Int, item: Item) -> Unit,
  screenWidthPercentage: Float = 0.5f,
  screenHeightPercentage: Float = 0.8f,
  showScrollbar: Boolean = true,
  listPaddingLeft: Dp? = null,
) {
  // Fractions above 1 are clamped, so the card never exceeds the screen: for a 400dp-wide screen,
  // 0.5 gives 200dp and 1.5 gives 400dp.
  val maxWidth = LocalConfiguration.current.screenWidthDp * screenWidthPercentage.coerceAtMost(1f)
  val maxHeight =
    LocalConfiguration.current.screenHeightDp * screenHeightPercentage.coerceAtMost(1f)
  // An explicit left padding overrides the default spacing resource.
  val listPaddings: Dp = listPaddingLeft ?: dimensionResource(R.dimen.bz_space_4)
  // First selected item, or the top of the list when nothing is selected
  val startScrollIndex =
    listItem
      .indexOfFirst { it.selected }
      .coerceAtLeast(0)
  Card(
    modifier =
      Modifier
        .sizeIn(maxWidth = maxWidth.dp, maxHeight = maxHeight.dp)
        .testTag("DropdownContent")
        .semantics {
          // Exposes the test tags below as resource IDs so UI Automator-style tests can find them.
          testTagsAsResourceId = true
        }
        .padding(start = listPaddings),
    shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_4)),
    elevation = dimensionResource(R.dimen.bz_elevation_4),
  ) {
    // The scroll state is remembered inside the card, so its initial index and offset apply only
    // when it is first created.
    val listState: LazyListState = rememberLazyListState(
      initialFirstVisibleItemIndex = startScrollIndex,
      initialFirstVisibleItemScrollOffset = -(maxHeight / 2).toPx(),
    )
    LazyColumn(
      modifier = Modifier
        .testTag("DropdownContent_LazyColumn")
        .then(
          if (showScrollbar) Modifier.simpleVerticalScrollbar(state = listState) else Modifier
        ),
      state = listState,
    ) {
      itemsIndexed(listItem) { index, item ->
        LineItem(
          item = item,
          modifier = Modifier.clickableNoRipple {
            // The index passed back is the item's position in listItem.
            onItemSelected(index, item)
          },
          paddingTop = if (index == 0) dimensionResource(R.dimen.bz_space_1) else 0.dp,
          paddingBottom = if (listItem.lastIndex == index) {
            dimensionResource(R.dimen.bz_space_1)
          } else {
            0.dp
          },
        )
      }
    }
  }
}

@Composable
@Preview
internal fun DropdownContentPreview() {
  // Uses the default width and height fractions, with the scrollbar shown.
  DropdownContent(
    listItem = createPreviewList(),
    onItemSelected = { _, _ -> },
    listPaddingLeft = dimensionResource(R.dimen.bz_space_4),
  )
}
