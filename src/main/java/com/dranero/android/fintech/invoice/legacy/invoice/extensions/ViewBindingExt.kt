/*
 * Sets VISIBLE when true, else GONE, which also frees the view's layout space.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.extensions

import android.view.View

fun View.visibility(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
