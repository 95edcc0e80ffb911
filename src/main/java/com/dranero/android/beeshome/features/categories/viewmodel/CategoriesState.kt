/*
 * Holds the immutable UI state for the categories screen, with defaults for every field.
 */
package com.dranero.android.beeshome.features.categories.viewmodel

import androidx.compose.ui.unit.Dp

/**
 * Every field has a default, so CategoriesState() gives empty lists with both category sections
 * hidden.
 */
data class CategoriesState(
    val topSixCategories: List<List<CategoryData>> = emptyList(),
    val allCategories: List<CategoryData> = emptyList(),
    val moreCategories: List<CategoryData> = emptyList(),
    val showCategories: Boolean = false,
    val paddingPopularCategories: Dp = Dp(16f),
    val showMoreCategories: Boolean = false,
    val tileMinimizationEnabled: Boolean = false,
)
