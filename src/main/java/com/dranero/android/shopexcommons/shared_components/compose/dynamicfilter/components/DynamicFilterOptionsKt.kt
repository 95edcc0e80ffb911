/*
 * Composables for the screen that lists a filter's options. dynamicFilterOptions shows a toolbar
 * and then either a loading indicator or the options, chosen from the backend call state and a
 * remembered flag that is set when close is clicked. setupContent waits until an effect keyed on
 * the options has run before it builds anything. content then adds an error overlay in the ERROR
 * state and picks an alphabetic or regular list from isButtonList; both lists go through
 * listItems, which puts a title row before their items.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterState
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.compose.ApplyButton
import com.dranero.android.shopexcommons.ui.fragments.compose.Toolbar
import unnamed.DynamicFilterOptionActions
import unnamed.FilterItemProps

@Composable
fun alphabeticList(
  modifier: Modifier,
  filterOptionsInternal: FilterItemProps,
  onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
) {
  // Options sorted by name and grouped by their first letter.
  val sortedList = filterOptionsInternal.options
    .sortedBy { it.optionName }
    .groupBy { it.optionName.firstOrNull() ?: ' ' }
    .map { Pair(it.key, it.value) }
  // There is one lazy item per letter group, not per option. For example, Apple, Avocado and
  // Banana give two items, 'A' and 'B'. An option with an empty name falls into the ' ' group.
  listItems(modifier, filterOptionsInternal) {
    items(sortedList.size) { index ->
      AlphabeticListItemContent(sortedList, index, onOptionSelected, filterOptionsInternal)
    }
  }
}

@Composable
fun content(
  modifier: Modifier,
  filterOptionsInternal: FilterItemProps,
  onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
  backendCallState: DynamicFilterState,
  onHideError: () -> Unit,
) {
  Box(modifier) {
    // GenericError is composed alongside the list, not in place of it.
    if (backendCallState == DynamicFilterState.ERROR) {
      GenericError(onHideError)
    }
    if (!filterOptionsInternal.isButtonList) {
      alphabeticList(Modifier, filterOptionsInternal, onOptionSelected)
    } else {
      regularList(Modifier, filterOptionsInternal, onOptionSelected)
    }
  }
}

@Composable
fun dynamicFilterOptions(
  filterOptionsInternal: FilterItemProps?,
  showApply: MutableState<Boolean>,
  backendCallState: DynamicFilterState,
  actions: DynamicFilterOptionActions,
) {
  val hasUpdated = remember { mutableStateOf(false) }
  // These checks run during composition. The flag is not cleared here, so navigateBack is called
  // on each recomposition while the flag is set and the state is SUCCESS.
  if (getHasUpdated(hasUpdated) && backendCallState == DynamicFilterState.SUCCESS) {
    actions.navigateBack()
  }
  // Clearing the flag makes onBackendError fire once per close click, and it lets the list be
  // shown again.
  if (getHasUpdated(hasUpdated) && backendCallState == DynamicFilterState.ERROR) {
    actions.onBackendError()
    setHasUpdated(hasUpdated, false)
  }
  Column(
    modifier = Modifier.fillMaxSize().testTag("Filter Options List"),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // With null options the column stays empty, with no toolbar.
    if (filterOptionsInternal != null) {
      val title: String = filterOptionsInternal.filter.translatedName
      Toolbar(
        title,
        true,
        onClickBack = actions.onClickBack,
        onClickClose = {
          actions.onClickClose()
          setHasUpdated(hasUpdated, true)
        },
      )
      // The loading indicator is shown while the state is LOADING. It is also shown after close
      // has been clicked and the state is SUCCESS, so the list is not redrawn while navigating
      // back.
      if (!(getHasUpdated(hasUpdated) && backendCallState == DynamicFilterState.SUCCESS) &&
        backendCallState != DynamicFilterState.LOADING
      ) {
        setupContent(
          Modifier.fillMaxWidth().weight(1.0f),
          filterOptionsInternal,
          actions,
          backendCallState,
          showApply,
        )
      } else {
        GenericLoading()
      }
    }
  }
}

fun getHasUpdated(`$state`: MutableState<Boolean>): Boolean {
  return `$state`.value
}

fun setHasUpdated(`$state`: MutableState<Boolean>, value: Boolean) {
  `$state`.value = value
}

@Composable
fun listItems(
  modifier: Modifier,
  filterOptionsInternal: FilterItemProps,
  content: LazyListScope.() -> Unit,
) {
  LazyColumn(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    item {
      ListItemTitleContent(filterOptionsInternal)
    }
    content()
  }
}

@Composable
fun regularList(
  modifier: Modifier,
  filterOptionsInternal: FilterItemProps,
  onOptionSelected: (FilterEnum, Int, Boolean) -> Unit,
) {
  listItems(modifier, filterOptionsInternal) {
    val options = filterOptionsInternal.options
    // Items are keyed by each option's originalIndex. Lazy list keys must be unique, so no two
    // options may share an originalIndex.
    items(options.size, key = RegularListKey({ _, option -> option.originalIndex }, options)) { index ->
      RegularListItemContent(options, index, onOptionSelected, filterOptionsInternal)
    }
  }
}

@Composable
fun setupContent(
  modifier: Modifier,
  filterOptionsInternal: FilterItemProps,
  actions: DynamicFilterOptionActions,
  backendCallState: DynamicFilterState,
  showApply: MutableState<Boolean>,
) {
  // The flag starts false, so the first composition for new options shows nothing. When the
  // options change, onDispose clears the flag and the new effect sets it again, which triggers a
  // rebuild.
  val shouldBuild = remember { mutableStateOf(false) }
  // The content is only built once the effect has run for the current options.
  DisposableEffect(filterOptionsInternal) {
    setShouldBuild(shouldBuild, true)
    onDispose {
      setShouldBuild(shouldBuild, false)
    }
  }
  if (getShouldBuild(shouldBuild)) {
    content(modifier, filterOptionsInternal, actions.onOptionSelected, backendCallState, actions.onHideError)
    // ApplyButton is emitted after the list into the caller's layout. It reads showApply to decide
    // whether it is visible.
    ApplyButton(showApply, actions.onClickApply)
  }
}

fun getShouldBuild(`$state`: MutableState<Boolean>): Boolean {
  return `$state`.value
}

fun setShouldBuild(`$state`: MutableState<Boolean>, value: Boolean) {
  `$state`.value = value
}
