package com.dranero.android.sdk.customviews

import android.view.View

/** Makes the view visible. */
internal fun View.show() {
    visibility = View.VISIBLE
}
