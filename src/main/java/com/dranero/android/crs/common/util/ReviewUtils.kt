package com.dranero.android.crs.common.util

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.util.Locale

/** A size in bytes as megabytes with two decimals, e.g. 1572864 → "1.50 MB". */
fun Int.bytesToMegabytes(): String = String.format(Locale.US, "%.2f MB", this / (1024.0 * 1024.0))

/** The fragment's text for [id] in its current locale. */
fun Fragment.getStringResource(@StringRes id: Int): String = getString(id)

/** Runs [action] on a tap of the view (a tap is a touch that did not scroll). */
fun View.handleScrollTouch(action: () -> Unit) {
    setOnClickListener { action() }
}
