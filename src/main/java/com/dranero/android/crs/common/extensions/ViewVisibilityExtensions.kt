/*
 * Shows and hides views; hide uses GONE, so the view gives up its layout space.
 */
package com.dranero.android.crs.common.extensions

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
