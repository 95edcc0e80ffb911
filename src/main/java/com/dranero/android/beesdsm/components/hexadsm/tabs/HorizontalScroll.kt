package com.dranero.android.beesdsm.components.hexadsm.tabs

/** OFF spreads the tabs over the row's width; ON lets the tab row scroll sideways. */
enum class HorizontalScroll { ON, OFF }
