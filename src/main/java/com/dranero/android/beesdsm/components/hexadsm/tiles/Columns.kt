package com.dranero.android.beesdsm.components.hexadsm.tiles

/** How many tiles a row holds. */
enum class Columns(val count: Int) { TWO(2) }
