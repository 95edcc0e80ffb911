/*
 * Maps a picker item onto the dropdown menu's Item, keeping its text, selection and icon but
 * dropping its value.
 */
@file:JvmName("DropdownIncrementPickerItemKt")

package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item

fun DropdownIncrementPickerItem.toDropdownMenuItem(): Item = Item(
    this.text,
    this.selected,
    this.icon
)
