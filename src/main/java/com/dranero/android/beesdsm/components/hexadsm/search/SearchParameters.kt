package com.dranero.android.beesdsm.components.hexadsm.search

/** The search field's height: 40 dp or 48 dp. */
enum class SizeSearch { SMALL, LARGE }

/** INPUT: a field to type in; BUTTON: a field-looking button that opens the search elsewhere. */
enum class TypeSearch { INPUT, BUTTON }

/** Whether the field shows the filter slot before its search glyph. */
enum class FilterButton { ON, OFF }

/**
 * A search field: its [text], [size], [type], placeholder, error border, filter slot, whether it
 * takes input and whether it takes the focus (and the keyboard) when shown.
 */
data class SearchParameters(
    val text: String = "",
    val size: SizeSearch? = SizeSearch.SMALL,
    val type: TypeSearch? = TypeSearch.INPUT,
    val placeHolderText: String? = null,
    val isError: Boolean = false,
    val filterButton: FilterButton? = FilterButton.OFF,
    val enabled: Boolean = true,
    val hasAutoFocus: Boolean = false,
) {
    val sizeVal: SizeSearch get() = size ?: SizeSearch.SMALL
    val typeVal: TypeSearch get() = type ?: TypeSearch.INPUT
    val filterButtonVal: FilterButton get() = filterButton ?: FilterButton.OFF
}
