package com.dranero.android.browsecommons.compose.carouselcomponent

import unnamed.ColorRes

/**
 * The arguments are named, so inactive can be listed before active.
 */
enum class Theme(val active: Int, val inactive: Int) {
    DARK(
        inactive = ColorRes.c,
        active = ColorRes.d
    ),
    LIGHT(
        inactive = ColorRes.e,
        active = ColorRes.h
    )
}
