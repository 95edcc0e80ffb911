/*
 * Extension helpers for view binding that apply a font asset to a TextView and toggle a view's
 * visibility.
 */
package com.dranero.android.beerrecommender.ui.bindingadapter

import android.view.View
import android.widget.TextView

import com.dranero.android.beerrecommender.utils.Fonts
import com.dranero.android.beerrecommender.utils.SpannableStringUtil

fun TextView.setTypeface(fonts: Fonts) {
    typeface = SpannableStringUtil.getFontAsset(context, fonts)
}

fun View.updateViewVisibility(visible: Boolean) {
    // Hidden views use GONE, so they take no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
