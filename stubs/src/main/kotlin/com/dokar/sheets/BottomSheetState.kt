// Stand-in for com.dokar.sheets (not served by any registry): the sheet's state, kept in Compose state; expanding shows the sheet, collapsing hides it.
package com.dokar.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

enum class BottomSheetValue { Collapsed, Expanded }

@Stable
class BottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Collapsed) {
    var value: BottomSheetValue by mutableStateOf(initialValue)
        internal set

    /** True while the sheet is shown. */
    val visible: Boolean get() = value != BottomSheetValue.Collapsed

    suspend fun expand() {
        value = BottomSheetValue.Expanded
    }

    suspend fun collapse() {
        value = BottomSheetValue.Collapsed
    }

    /** Shows the sheet expanded. */
    suspend fun show() = expand()

    /** Hides the sheet. */
    suspend fun hide() = collapse()
}

@Composable
fun rememberBottomSheetState(initialValue: BottomSheetValue = BottomSheetValue.Collapsed): BottomSheetState =
    remember { BottomSheetState(initialValue) }
