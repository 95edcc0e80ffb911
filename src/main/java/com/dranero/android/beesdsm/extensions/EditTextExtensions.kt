package com.dranero.android.beesdsm.extensions

import android.text.InputFilter
import android.widget.EditText

/** Limits the text to at most [maxLength] characters, keeping the field's other filters. */
fun EditText.setMaxLength(maxLength: Int) {
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(maxLength)
}
