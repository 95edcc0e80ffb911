package com.dranero.android.beesdsm.components.hexadsm.pagination

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.dranero.android.beesdsm.components.hexadsm.pagination.compose.State

/**
 * What a pagination does: [onTextChanged] hears the page chosen; the arrows give the page they
 * lead to from the current one (the one before, the one after by default).
 */
data class PaginationActions(
    val onTextChanged: (page: Int) -> Unit,
    val onPreviousPageIconClicked: (page: Int) -> Int = { it - 1 },
    val onNextPageIconClicked: (page: Int) -> Int = { it + 1 },
)

/** The page field: the page typed or chosen, the caller's current page, "of", the state, the last page. */
data class PaginationTextFieldProps(
    val value: Int,
    val currentPage: Int,
    val conjunction: String,
    val state: State,
    val lastPage: Int,
    val enabled: Boolean,
)

/** What the page field's outlined decoration draws around its inner text field. */
data class CustomOutlinedDecorationBoxProps(
    val value: String,
    val innerTextField: @Composable () -> Unit,
    val colors: TextFieldColors,
    val interactionSource: MutableInteractionSource,
    val shape: Shape,
    val enabled: Boolean,
)
