/*
 * Mutable display state for one contact entry, hidden by default, with a click action that does
 * nothing.
 */
package com.dranero.android.crs.features.section.ui

import android.text.SpannableString
import android.view.View

data class ContactFieldView(
    var type: ContactType = ContactType.PHONE,
    var visibility: Int = View.GONE,
    var label: SpannableString? = null,
    var click: () -> Unit = {}
)
