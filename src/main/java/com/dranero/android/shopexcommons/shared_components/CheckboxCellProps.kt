/*
 * Describes one checkbox cell by its item text and checked state; it is unchecked by default and
 * Serializable.
 */
package com.dranero.android.shopexcommons.shared_components

import java.io.Serializable
import unnamed.BaseProps

data class CheckboxCellProps(
    val item: String = "",
    val checked: Boolean = false
) : BaseProps(), Serializable
