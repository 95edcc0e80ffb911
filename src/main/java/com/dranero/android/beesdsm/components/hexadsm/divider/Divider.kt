/*
 * Builds a plain Android View that serves as a divider line. Its size and colour are set once, at
 * construction, from the parameters, and nothing in the class changes them afterwards.
 */
package com.dranero.android.beesdsm.components.hexadsm.divider

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dranero.android.beesdsm.R

/** A hairline View: full width when horizontal, full height when vertical. */
@SuppressLint("ViewConstructor")
class Divider(context: Context, parameters: Parameters?) : View(context) {

    init {
        // A null parameters gives a horizontal divider in the default colour.
        val params = parameters ?: Parameters()
        val thickness = resources.getDimensionPixelSize(R.dimen.divider_size)
        // The divider_size thickness runs across the line and the other side matches the parent: a
        // VERTICAL divider is that thickness wide and full height.
        layoutParams = if (params.orientation == Orientation.VERTICAL) {
            ViewGroup.LayoutParams(thickness, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thickness)
        }
        // color holds a resource id, resolved to a colour here once.
        setBackgroundColor(ContextCompat.getColor(context, params.color ?: R.color.bz_color_interface_label_secondary))
    }
}
