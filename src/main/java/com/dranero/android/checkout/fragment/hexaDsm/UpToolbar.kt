package com.dranero.android.checkout.fragment.hexaDsm

import androidx.core.content.ContextCompat
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar
import com.dranero.android.checkout.R

/**
 * A HexaDsm step's own toolbar: its title, a back arrow running [backButtonInteraction], on the surface
 * colour ([Background.MONO]) or the brand colour ([Background.COLORED]).
 */
fun BeesToolbar.configUpToolbar(title: String, backButtonInteraction: () -> Unit, background: Background) {
    this.title = title
    setTruckIconVisible(false)
    navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_back)
    setNavigationOnClickListener { backButtonInteraction() }
    setBackgroundColor(
        ContextCompat.getColor(
            context,
            when (background) {
                Background.MONO -> R.color.bz_color_interface_surface_primary
                Background.COLORED -> R.color.bz_color_brand_primary_basis
            }
        )
    )
}
