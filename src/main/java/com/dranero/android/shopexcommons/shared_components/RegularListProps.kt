/*
 * Serializable props holding the checkbox cell items that a regular list renders.
 */
package com.dranero.android.shopexcommons.shared_components

import java.io.Serializable
import unnamed.BaseProps

data class RegularListProps(
    val items: List<CheckboxCellProps> = emptyList()
) : BaseProps(), Serializable
