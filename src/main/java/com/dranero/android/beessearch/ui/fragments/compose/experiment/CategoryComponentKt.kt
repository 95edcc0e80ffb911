package com.dranero.android.beessearch.ui.fragments.compose.experiment

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdsm.components.hexadsm.ComposerHelpersKt
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.ButtonKt
import com.dranero.android.beesdsm.theme.TypeKt
import com.dranero.android.beessearch.ui.fragments.compose.SearchComposeFragmentKt
import com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile.SmallTileComponentKt
import com.dranero.android.browsecommons.extensions.ModifierExtensionsKt

import unnamed.ColorResources
import unnamed.DimensionResources
import unnamed.StringResources
import unnamed.CategoryItem
import unnamed.ChangedFlags
import unnamed.ColumnItemScope
import unnamed.ComposableLambdas
import unnamed.ComposeChecks
import unnamed.DpSizes
import unnamed.EmptyStateData
import unnamed.ItemAlignment
import unnamed.NodeApplier
import unnamed.ScreenMetrics
import unnamed.SkippableNodeUpdater
import unnamed.TextAlignment
import unnamed.TileRowScope
import unnamed.ValueState
import com.dranero.android.beessearch.R

/**
 * Vertically scrolling column that shows the content first, then the categories title, then the
 * category tiles. Bits 2 and 8 of defaultFlags select defaults for modifier and
 * onPartiallyVisible.
 */
public fun categoryComponent(
  categoryData: List<CategoryItem>,
  modifier: Modifier?,
  onClickTile: (CategoryItem) -> Unit,
  onPartiallyVisible: ((CategoryItem) -> Unit)?,
  content: (ColumnItemScope, Composer, Int) -> Unit,
  composer: Composer,
  changed: Int,
  defaultFlags: Int,
) {
  val composer2 = composer.startRestartGroup(1000228232)
  // Each bit of defaultFlags marks a parameter that falls back to its default value
  val modifier2: Modifier = if ((defaultFlags and 2) != 0) Modifier else modifier!!
  // Bit 8 swaps in a no-op, so the tiles always have a visibility callback to invoke.
  val onPartiallyVisible2: ((CategoryItem) -> Unit)? = if ((defaultFlags and 8) != 0) {
    { _: CategoryItem -> }
  } else {
    onPartiallyVisible
  }
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(
        1000228232,
        changed,
        -1,
        "com.dranero.android.beessearch.ui.fragments.compose.experiment.CategoryComponent (CategoryComponent.kt:48)"
    )
  }
  // The scroll state starts at offset 0 and is remembered, so the position survives recomposition.
  val columnModifier = SizeKt.l(
      ScrollKt.f(
          modifier2,
          ScrollKt.rememberScrollState(0, composer2, 0, 1),
          false,
          null,
          false,
          14,
          null
      ),
      0.0f,
      1,
      null
  ).then(modifier2)
  val verticalArrangement = Arrangement.h()
  val alignments = ItemAlignment.Companion
  val horizontalAlignment = alignments.columnAlignment()
  composer2.C(-483455358)
  val measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer2, 54)
  composer2.C(-1323940314)
  val density = composer2.consume(CompositionLocalsKt.e())
  val layoutDirection = composer2.consume(CompositionLocalsKt.k())
  val viewConfiguration = composer2.consume(CompositionLocalsKt.o())
  val nodeSetters = ComposeUiNode.Companion
  val nodeFactory = nodeSetters.a()
  val materializer = LayoutKt.b(columnModifier)
  // The column node can only be inserted into a UI node tree; any other applier fails here.
  if (composer2.m() !is NodeApplier) {
    ComposeChecks.invalidApplier()
  }
  composer2.I()
  if (composer2.i()) {
    composer2.createNode(nodeFactory)
  } else {
    composer2.s()
  }
  composer2.J()
  val updater = Updater.a(composer2)
  Updater.c(updater, measurePolicy, nodeSetters.d())
  Updater.c(updater, density, nodeSetters.b())
  Updater.c(updater, layoutDirection, nodeSetters.c())
  Updater.c(updater, viewConfiguration, nodeSetters.f())
  composer2.d()
  materializer.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer2)), composer2, 0)
  composer2.C(2058660585)
  val columnScope: ColumnItemScope = ColumnScopeInstance
  // The content lambda's bits 13–15 move down to bits 4–6 of its own flags, so 0x6000 becomes
  // 0x30. The low 6 covers the column scope argument.
  content.invoke(columnScope, composer2, ((changed shr 9) and 0x70) or 6)
  val spacing = DimensionResources.dimension(R.dimen.spacing, composer2, 0)
  val title = StringResources.string(R.string.categoriesTitle, composer2, 0)
  val textAlign = TextAlignment.Companion.defaultAlign()
  val fontSize = ComposerHelpersKt.textSizeResource(
      com.dranero.android.beesdsm.R.dimen.bz_font_size_3,
      composer2,
      0
  )
  val fontFamily = TypeKt.getBarlowFontFamily()
  val fontWeight = TypeKt.getBarlowSemiBold().a()
  val color = ColorResources.color(R.color.categoryTitle, composer2, 0)
  // Padding mask 6 defaults top and end, so only start and bottom get spacing. The title sits
  // between the content and the tiles.
  TextKt.c(
      title,
      columnScope.align(
          PaddingKt.m(Modifier, spacing, 0.0f, 0.0f, spacing, 6, null),
          alignments.titleAlignment()
      ),
      color,
      fontSize,
      null,
      fontWeight,
      fontFamily,
      0L,
      null,
      TextAlignment.box(textAlign),
      0L,
      0,
      false,
      0,
      0,
      null,
      null,
      composer2,
      0,
      0,
      130448
  )
  // tilesFlowComponent expects onClickTile in bits 10–12 and onPartiallyVisible in bits 13–15,
  // three bits higher than here, so both are shifted left by 3. For example, onClickTile's 0x100
  // becomes 0x800. defaultFlags 6 sets bits 2 and 4, so the null modifier and the 0 row limit are
  // replaced by Modifier and 3 tiles per row.
  val shiftedChanged = changed shl 3
  tilesFlowComponent(
      categoryData,
      null,
      0,
      onClickTile,
      onPartiallyVisible2,
      composer2,
      (shiftedChanged and 0x1c00) or 8 or (shiftedChanged and 0xe000),
      6
  )
  // These closes mirror the three groups and the node opened above, innermost first. Dropping or
  // reordering one leaves the composer unbalanced.
  composer2.T()
  composer2.v()
  composer2.T()
  composer2.T()
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd()
  }
  // Lets the runtime recompose this component with the same arguments
  val scope = composer2.endRestartGroup()
  // The restart block reuses modifier2 and onPartiallyVisible2, already resolved from
  // defaultFlags. It also sets bit 0 of changed so the rerun is not skipped as unchanged.
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      categoryComponent(
          categoryData,
          modifier2,
          onClickTile,
          onPartiallyVisible2,
          content,
          restartComposer,
          ChangedFlags.update(changed or 1),
          defaultFlags
      )
    }
  }
}

/**
 * Category screen with dynamic search results above the title. Bit 2 of defaultFlags defaults
 * onPartiallyVisible.
 */
public fun experimentDynamicResult(
  categoryData: List<CategoryItem>,
  onPartiallyVisible: ((CategoryItem) -> Unit)?,
  onClickTile: (CategoryItem) -> Unit,
  searchHistory: List<SearchHistory>,
  searchText: ValueState<String>,
  doSearch: (String) -> Unit,
  composer: Composer,
  changed: Int,
  defaultFlags: Int,
) {
  val composer2 = composer.startRestartGroup(1261934268)
  val onPartiallyVisible2: ((CategoryItem) -> Unit)? = if ((defaultFlags and 2) != 0) {
    { _: CategoryItem -> }
  } else {
    onPartiallyVisible
  }
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(
        1261934268,
        changed,
        -1,
        "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentDynamicResult (CategoryComponent.kt:240)"
    )
  }
  // onClickTile sits in bits 7–9 in both signatures, so 0x380 passes it through unshifted.
  // onPartiallyVisible moves from bits 4–6 to 10–12 (shift left by 6). 0x6038 supplies fixed bits
  // for categoryData, the modifier and the content lambda. With defaultFlags 0, every argument,
  // including the modifier, is used as given.
  categoryComponent(
      categoryData,
      SizeKt.l(Modifier, 0.0f, 1, null),
      onClickTile,
      onPartiallyVisible2,
      ComposableLambdas.composableLambda(composer2, 1075934044, true) { columnScope: ColumnItemScope, contentComposer: Composer, contentChanged: Int ->
        var dirty = contentChanged
        // When the caller left the scope's bits unset, the scope is compared directly. 4 records a
        // change and 2 records the same value.
        if ((dirty and 0xe) == 0) {
          dirty = dirty or (if (contentComposer.U(columnScope)) 4 else 2)
        }
        // Under mask 0x5b, 18 (0x12) means the scope and the next slot both report unchanged and
        // bit 0 is clear. Only in that case can the body be skipped.
        if ((dirty and 0x5b) == 18 && contentComposer.l()) {
          contentComposer.N()
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1075934044,
                dirty,
                -1,
                "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentDynamicResult.<anonymous> (CategoryComponent.kt:253)"
            )
          }
          // Remembers the search callback until doSearch changes
          contentComposer.C(1157296644)
          val searchChanged = contentComposer.U(doSearch)
          var onSearch = contentComposer.D()
          // Composer.Empty means nothing is stored yet, so the first composition always builds the
          // wrapper.
          if (searchChanged || onSearch === Composer.Empty) {
            onSearch = { text: String -> doSearch.invoke(text) }
            contentComposer.t(onSearch)
          }
          contentComposer.T()
          // searchText's bits 13–15 shift down by 9 to 4–6, its slot as the second argument. 0x200
          // is a fixed bit in searchHistory's slot.
          DynamicResultsExperimentKt.dynamicResultsExperiment(
              columnScope,
              searchText,
              searchHistory,
              onSearch as (String) -> Unit,
              contentComposer,
              (dirty and 0xe) or 0x200 or ((changed shr 9) and 0x70)
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
      } as (ColumnItemScope, Composer, Int) -> Unit,
      composer2,
      (changed and 0x380) or 0x6038 or ((changed shl 6) and 0x1c00),
      0
  )
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd()
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      experimentDynamicResult(
          categoryData,
          onPartiallyVisible2,
          onClickTile,
          searchHistory,
          searchText,
          doSearch,
          restartComposer,
          ChangedFlags.update(changed or 1),
          defaultFlags
      )
    }
  }
}

/**
 * Category screen with the fixed init-search content above the title. Bit 2 of defaultFlags
 * defaults onPartiallyVisible.
 */
public fun experimentInitSearch(
  categoryData: List<CategoryItem>,
  onPartiallyVisible: ((CategoryItem) -> Unit)?,
  onClickTile: (CategoryItem) -> Unit,
  composer: Composer,
  changed: Int,
  defaultFlags: Int,
) {
  val composer2 = composer.startRestartGroup(564239600)
  val onPartiallyVisible2: ((CategoryItem) -> Unit)? = if ((defaultFlags and 2) != 0) {
    { _: CategoryItem -> }
  } else {
    onPartiallyVisible
  }
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(
        564239600,
        changed,
        -1,
        "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentInitSearch (CategoryComponent.kt:125)"
    )
  }
  categoryComponent(
      categoryData,
      SizeKt.l(Modifier, 0.0f, 1, null),
      onClickTile,
      onPartiallyVisible2,
      `ComposableSingletons$CategoryComponentKt`.initSearchContent(),
      composer2,
      (changed and 0x380) or 0x6038 or ((changed shl 6) and 0x1c00),
      0
  )
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd()
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      experimentInitSearch(
          categoryData,
          onPartiallyVisible2,
          onClickTile,
          restartComposer,
          ChangedFlags.update(changed or 1),
          defaultFlags
      )
    }
  }
}

/**
 * Category screen headed by a nothing-found title for searchText, an empty state and a
 * search-again button.
 */
public fun experimentNotFoundSearch(
  categoryData: List<CategoryItem>,
  searchText: String,
  onPartiallyVisible: ((CategoryItem) -> Unit)?,
  onClickTile: (CategoryItem) -> Unit,
  searchAgainClick: (() -> Unit)?,
  composer: Composer,
  changed: Int,
  defaultFlags: Int,
) {
  val composer2 = composer.startRestartGroup(-1241298030)
  // Bit 4 defaults onPartiallyVisible and bit 0x10 defaults searchAgainClick, both to no-ops.
  val onPartiallyVisible2: ((CategoryItem) -> Unit)? = if ((defaultFlags and 4) != 0) {
    { _: CategoryItem -> }
  } else {
    onPartiallyVisible
  }
  val searchAgainClick2: (() -> Unit)? = if ((defaultFlags and 0x10) != 0) {
    {}
  } else {
    searchAgainClick
  }
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(
        -1241298030,
        changed,
        -1,
        "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentNotFoundSearch (CategoryComponent.kt:182)"
    )
  }
  // Here onClickTile is the fourth parameter (bits 10–12) and onPartiallyVisible the third (bits
  // 7–9). They shift right and left by 3 to land in categoryComponent's bits 7–9 and 10–12.
  categoryComponent(
      categoryData,
      SizeKt.l(Modifier, 0.0f, 1, null),
      onClickTile,
      onPartiallyVisible2,
      ComposableLambdas.composableLambda(composer2, 1134194738, true) { columnScope: ColumnItemScope, contentComposer: Composer, contentChanged: Int ->
        val dirty = if ((contentChanged and 0xe) == 0) {
          (if (contentComposer.U(columnScope)) 4 else 2) or contentChanged
        } else {
          contentChanged
        }
        if ((dirty and 0x5b) == 18 && contentComposer.l()) {
          contentComposer.N()
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1134194738,
                contentChanged,
                -1,
                "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentNotFoundSearch.<anonymous> (CategoryComponent.kt:194)"
            )
          }
          val title = StringResources.string(R.string.nothingFoundTitle, contentComposer, 0)
          // searchText moves from bits 4–6 to 7–9, its slot as searchTitle's third argument.
          SearchComposeFragmentKt.searchTitle(
              TestTagKt.testTag(
                  columnScope.align(Modifier, ItemAlignment.Companion.titleAlignment()),
                  "Nothing Found Title"
              ),
              title,
              searchText,
              contentComposer,
              (changed shl 3) and 0x380,
              0
          )
          EmptyStatePageLevelKt.emptyStatePageLevel(
              EmptyStateData(
                  0.0f,
                  0.0f,
                  StringResources.string(R.string.emptyStateTitle, contentComposer, 0),
                  StringResources.string(R.string.emptyStateDescription, contentComposer, 0),
                  3,
                  null
              ),
              `ComposableSingletons$CategoryComponentKt`.emptyStateContent(),
              ComposableLambdas.composableLambda(contentComposer, -636639082, true) { buttonComposer: Composer, buttonChanged: Int ->
                if ((buttonChanged and 0xb) == 2 && buttonComposer.l()) {
                  buttonComposer.N()
                } else {
                  if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -636639082,
                        buttonChanged,
                        -1,
                        "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentNotFoundSearch.<anonymous>.<anonymous> (CategoryComponent.kt:222)"
                    )
                  }
                  val parameters = Parameters(
                      null,
                      null,
                      null,
                      Size.SMALL,
                      null,
                      null,
                      StringResources.string(R.string.searchAgainButton, buttonComposer, 0),
                      ButtonVariant.SECONDARY,
                      null,
                      null,
                      823,
                      null
                  )
                  // Remembers the click callback until searchAgainClick changes
                  buttonComposer.C(1157296644)
                  // The wrapper is rebuilt only when searchAgainClick2 compares as changed, so the
                  // button keeps one callback instance across recompositions.
                  val clickChanged = buttonComposer.U(searchAgainClick2)
                  var onClick = buttonComposer.D()
                  if (clickChanged || onClick === Composer.Empty) {
                    onClick = { searchAgainClick2!!.invoke() }
                    buttonComposer.t(onClick)
                  }
                  buttonComposer.T()
                  ButtonKt.Button(
                      parameters,
                      onClick as () -> Unit,
                      null,
                      null,
                      buttonComposer,
                      Parameters.`$stable`,
                      12
                  )
                  if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                  }
                }
              } as (Composer, Int) -> Unit,
              contentComposer,
              432,
              0
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
      } as (ColumnItemScope, Composer, Int) -> Unit,
      composer2,
      ((changed shr 3) and 0x380) or 0x6038 or ((changed shl 3) and 0x1c00),
      0
  )
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd()
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      experimentNotFoundSearch(
          categoryData,
          searchText,
          onPartiallyVisible2,
          onClickTile,
          searchAgainClick2,
          restartComposer,
          ChangedFlags.update(changed or 1),
          defaultFlags
      )
    }
  }
}

/**
 * Category screen with recent searches above the title. Bit 2 of defaultFlags defaults
 * onPartiallyVisible.
 */
public fun experimentRecentSearches(
  categoryData: List<CategoryItem>,
  onPartiallyVisible: ((CategoryItem) -> Unit)?,
  onClickTile: (CategoryItem) -> Unit,
  searchHistory: List<SearchHistory>,
  doSearch: (SearchHistory) -> Unit,
  removeFromRecent: (SearchHistory) -> Unit,
  composer: Composer,
  changed: Int,
  defaultFlags: Int,
) {
  val composer2 = composer.startRestartGroup(-451434157)
  val onPartiallyVisible2: ((CategoryItem) -> Unit)? = if ((defaultFlags and 2) != 0) {
    { _: CategoryItem -> }
  } else {
    onPartiallyVisible
  }
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(
        -451434157,
        changed,
        -1,
        "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentRecentSearches (CategoryComponent.kt:158)"
    )
  }
  categoryComponent(
      categoryData,
      SizeKt.l(Modifier, 0.0f, 1, null),
      onClickTile,
      onPartiallyVisible2,
      ComposableLambdas.composableLambda(composer2, 907030003, true) { columnScope: ColumnItemScope, contentComposer: Composer, contentChanged: Int ->
        var dirty = contentChanged
        if ((dirty and 0xe) == 0) {
          dirty = dirty or (if (contentComposer.U(columnScope)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && contentComposer.l()) {
          contentComposer.N()
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                907030003,
                dirty,
                -1,
                "com.dranero.android.beessearch.ui.fragments.compose.experiment.ExperimentRecentSearches.<anonymous> (CategoryComponent.kt:171)"
            )
          }
          // doSearch (bits 13–15) and removeFromRecent (bits 16–18) both shift right by 6. They
          // land in bits 7–9 and 10–12, matching their third and fourth positions. 0x40 is a fixed
          // bit in searchHistory's slot.
          RecentSearchesExperimentKt.recentSearchesExperiment(
              columnScope,
              searchHistory,
              doSearch,
              removeFromRecent,
              contentComposer,
              (dirty and 0xe) or 0x40 or ((changed shr 6) and 0x380) or ((changed shr 6) and 0x1c00)
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
      } as (ColumnItemScope, Composer, Int) -> Unit,
      composer2,
      (changed and 0x380) or 0x6038 or ((changed shl 6) and 0x1c00),
      0
  )
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd()
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      experimentRecentSearches(
          categoryData,
          onPartiallyVisible2,
          onClickTile,
          searchHistory,
          doSearch,
          removeFromRecent,
          restartComposer,
          ChangedFlags.update(changed or 1),
          defaultFlags
      )
    }
  }
}

/**
 * Flows category tiles into rows of at most maxItemsInEachRow, with each tile sized from the
 * screen width. Default bits are 2 for the modifier, 4 for the row limit and 0x10 for
 * onPartiallyVisible; onClickTile has no default.
 */
public fun tilesFlowComponent(
  categoryData: List<CategoryItem>,
  modifier: Modifier?,
  maxItemsInEachRow: Int,
  onClickTile: (CategoryItem) -> Unit,
  onPartiallyVisible: ((CategoryItem) -> Unit)?,
  composer: Composer,
  changed: Int,
  defaultFlags: Int,
) {
  val composer2 = composer.startRestartGroup(-1984815483)
  val modifier2: Modifier = if ((defaultFlags and 2) != 0) Modifier else modifier!!
  // Three tiles per row when the caller uses the default.
  val maxItems = if ((defaultFlags and 4) != 0) 3 else maxItemsInEachRow
  val onPartiallyVisible2: ((CategoryItem) -> Unit)? = if ((defaultFlags and 0x10) != 0) {
    { _: CategoryItem -> }
  } else {
    onPartiallyVisible
  }
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(
        -1984815483,
        changed,
        -1,
        "com.dranero.android.beessearch.ui.fragments.compose.experiment.TilesFlowComponent (CategoryComponent.kt:88)"
    )
  }
  val tileWidth = ScreenMetrics.tileWidth(composer2.consume(AndroidCompositionLocals_androidKt.g()))
  val density = composer2.consume(CompositionLocalsKt.e())
  // Tile height is 63% of its width
  val tileSize = DpSizes.sizeOf(density.intToDp(tileWidth), density.floatToDp(tileWidth * 0.63f))
  // The same spacing value separates tiles horizontally and pads each tile's bottom.
  val arrangement = Arrangement.spacedBy(DimensionResources.dimension(R.dimen.spacing, composer2, 0))
  // The row limit moves from bits 7–9 to 10–12, the fourth slot of the flow call. The trailing 4
  // leaves its third argument at its default.
  FlowLayoutKt.b(
      Modifier.then(modifier2),
      arrangement,
      null,
      maxItems,
      ComposableLambdas.composableLambda(composer2, 53370224, true) { _: TileRowScope, rowComposer: Composer, rowChanged: Int ->
        if ((rowChanged and 0x51) == 16 && rowComposer.l()) {
          rowComposer.N()
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                53370224,
                rowChanged,
                -1,
                "com.dranero.android.beessearch.ui.fragments.compose.experiment.TilesFlowComponent.<anonymous> (CategoryComponent.kt:108)"
            )
          }
          // Every item gets a tile with bottom padding of spacing, since mask 7 defaults the other
          // three sides. An empty list emits no tiles, while the title above still shows.
          for (item in categoryData) {
            SmallTileComponentKt.smallTileComponent(
                ModifierExtensionsKt.onPartiallyVisible(
                    PaddingKt.m(
                        Modifier,
                        0.0f,
                        0.0f,
                        0.0f,
                        DimensionResources.dimension(R.dimen.spacing, rowComposer, 0),
                        7,
                        null
                    )
                ) { onPartiallyVisible2!!.invoke(item) },
                item,
                false,
                tileSize,
                null,
                { onClickTile.invoke(item) },
                rowComposer,
                64,
                20
            )
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        }
      } as (TileRowScope, Composer, Int) -> Unit,
      composer2,
      ((changed shl 3) and 0x1c00) or 0x6000,
      4
  )
  if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd()
  }
  val scope = composer2.endRestartGroup()
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      tilesFlowComponent(
          categoryData,
          modifier2,
          maxItems,
          onClickTile,
          onPartiallyVisible2,
          restartComposer,
          ChangedFlags.update(changed or 1),
          defaultFlags
      )
    }
  }
}
