package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

import com.dranero.android.beesdsm.R

import androidx.annotation.StringRes
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State


data class DropdownIncrementPickerProps @JvmOverloads constructor(
    val selected: Int,
    val start: Int,
    val increment: Int,
    val boxSize: Int,
    private val maxLineContract: MaxLineContract,
    val addButtonEnabled: Boolean = true,
    val addButtonState: State = State.DEFAULT,
    val buttonText: String = "",
    val buttonTextRes: Int? = null,
    @StringRes val boxesSuffixStringRes: Int = R.string.boxes_suffix
) {

    /**
     * Recomputed on every read; any Throwable from calculateMaxLines yields 0 instead of
     * propagating.
     */
    val maxLines: Int
        get() = runCatching {
            maxLineContract.calculateMaxLines(boxSize, increment)
        }.getOrDefault(0)
}
