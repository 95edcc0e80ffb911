/*
 * Holds the picker's configuration: the selected amount, start value, step, box size and
 * add-button settings. The line limit is not stored. It is derived on each read from the private
 * contract, the box size and the increment. The secondary constructor caps the contract's own
 * limit at the given maximum before storing it.
 */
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
     * A picker of at most [maxLines] lines, fewer where the contract [isCompleted] allows fewer
     * (the form the picker's previews use).
     */
    constructor(
        selected: Int,
        start: Int,
        increment: Int,
        maxLines: Int,
        isCompleted: MaxLineContract,
        addButtonEnabled: Boolean,
        buttonText: String,
        boxSize: Int
    ) : this(
        selected,
        start,
        increment,
        boxSize,
        isCompleted.copy(maxLine = minOf(maxLines, isCompleted.maxLine)),
        addButtonEnabled,
        buttonText = buttonText
    )

    /**
     * Recomputed on every read, and any exception from the contract gives 0 instead of
     * propagating.
     */
    val maxLines: Int
        get() = runCatching {
            maxLineContract.calculateMaxLines(boxSize, increment)
        }.getOrDefault(0)
}
