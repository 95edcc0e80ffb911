package com.dranero.android.beesdsm.components.toolbar

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The app toolbar of the fragment's activity, or null when it has none. */
fun Fragment.getBeesToolbar(): BeesToolbar? = activity?.window?.decorView?.let { findBeesToolbar(it) }

private fun findBeesToolbar(view: View): BeesToolbar? = when (view) {
    is BeesToolbar -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findBeesToolbar(view.getChildAt(it)) }
    else -> null
}
