/*
 * Draws a popular-categories section from a CategoryViewModel. It shows an error block (the title
 * plus an empty-state section) when the error flag is set. Otherwise it shows a titled block of
 * category tiles, but only when categories are marked visible and the top-six rows are non-empty;
 * in every other case it draws nothing. Every tile click calls the view model's click handler and
 * then its tracking call. Both blocks use the same title composable, which hides itself when its
 * string resolves blank.
 */
package com.dranero.android.beeshome.features.categories.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.components.hexadsm.tiles.Columns
import com.dranero.android.beesdsm.components.hexadsm.tiles.TilesContent
import com.dranero.android.beesdsm.components.hexadsm.tiles.TilesParameters
import com.dranero.android.beesdsm.components.hexadsm.tiles.compose.Tile
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beeshome.features.categories.presentation.experiment.tileminimization.TileListComponent
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryViewModel
import com.dranero.android.browsecommons.compose.EmptyStateSection


@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PopularCategories(
    categoryViewModel: CategoryViewModel
) {
    // collectAsState makes this composable recompose on each new categories state, so every branch
    // below reads the latest snapshot.
    val categoriesState by categoryViewModel.categoriesState.collectAsState()
    val errorState by categoryViewModel.errorState
    val titleCategory = categoryViewModel.titleCategory

    // The branches are checked in order, so the error block wins even when categories are also
    // available.
    when {
        errorState -> {
            Column(
                modifier = Modifier
                    .padding(
                        bottom = categoriesState.paddingPopularCategories,
                    )
                    .semantics { testTagsAsResourceId = true }
                    .testTag("POPULAR_CATEGORIES_ERROR_TEST_TAG"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PopularCategoriesTitle(
                    modifier = Modifier.align(Alignment.Start),
                    idTitle = titleCategory
                )
                EmptyStateSection()
            }
        }
        // Both conditions gate the whole block. The tile-list path draws allCategories, yet it
        // still appears only when topSixCategories has at least one row.
        categoriesState.showCategories && categoriesState.topSixCategories.isNotEmpty() -> {
            // This runs during composition, so the viewed event fires on every recomposition of
            // this branch, with the full category list.
            categoryViewModel.trackPopularCategoriesTileViewed(categoriesState.allCategories)

            Column(
                modifier = Modifier
                    .padding(
                        bottom = categoriesState.paddingPopularCategories,
                    )
                    .semantics { testTagsAsResourceId = true }
                    .testTag("POPULAR_CATEGORIES_TEST_TAG"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                PopularCategoriesTitle(
                    modifier = Modifier.align(Alignment.Start),
                    idTitle = titleCategory
                )
                // The flag selects a single list over allCategories; otherwise a two-column grid
                // is built from the topSixCategories rows.
                if (categoriesState.tileMinimizationEnabled) {
                    TileListComponent(
                        categoriesState.allCategories,
                        onClick = { category ->
                            categoryViewModel.onCategoryTileClicked(category)
                            categoryViewModel.trackCategoryTileClicked(category)
                        }
                    )
                } else {
                    // Each element is one row list. Its first entry fills the left column and its
                    // last fills the right. For example, row [A, B] gives A left and B right. Each
                    // row must be non-empty, because first() throws on an empty list.
                    categoriesState.topSixCategories.forEach {
                        Tile(
                            TilesParameters(
                                Columns.TWO,
                                TilesContent(
                                    {
                                        // The click handler runs before the tracking call, for the
                                        // same category object.
                                        TileComponent(category = it.first()) {
                                            categoryViewModel.onCategoryTileClicked(it.first())
                                            categoryViewModel.trackCategoryTileClicked(it.first())
                                        }
                                    },
                                    {
                                        // The second column stays empty when the row holds a single category
                                        if (it.size > 1) {
                                            // With size > 1, last() is a different entry from
                                            // first(), so one category never fills both columns.
                                            TileComponent(category = it.last()) {
                                                categoryViewModel.onCategoryTileClicked(it.last())
                                                categoryViewModel.trackCategoryTileClicked(it.last())
                                            }
                                        }
                                    }
                                )
                            )
                        )
                    }
                }
            }
        }
        else -> Unit
    }
}

/**
 * Draws a left-aligned section heading, indented 16dp from the start. The caller's modifier is
 * applied first, so Modifier.align from the parent Column keeps the heading at the start edge
 * while the Column centres its other children.
 */
@Composable
fun PopularCategoriesTitle(
    modifier: Modifier,
    idTitle: Int
) {
    val title = stringResource(idTitle)
    // A blank resolved string skips the Text entirely, so no padding or test tag is laid out
    // either.
    if (title.isNotBlank()) {
        Text(
            text = title,
            modifier = modifier
                .padding(start = 16.dp)
                .testTag("popular_categories_title_test_tag"),
            color = colorResource(R.color.title_text),
            fontSize = 24.sp,
            fontWeight = barlowSemiBold.weight,
            fontFamily = barlowFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 32.sp
        )
    }
}
