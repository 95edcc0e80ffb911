/*
 * Carries the checkbox cell props for an alphabet list; it is empty by default and Serializable.
 */
package com.dranero.android.shopexcommons.shared_components

import java.io.Serializable
import unnamed.BaseProps

internal data class AlphabetListProps(
    val items: List<CheckboxCellProps> = emptyList()
) : BaseProps(), Serializable
