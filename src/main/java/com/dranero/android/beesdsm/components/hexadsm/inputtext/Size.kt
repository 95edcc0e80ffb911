package com.dranero.android.beesdsm.components.hexadsm.inputtext

/** An input text's height in dp, by size. */
enum class Size(val heightDp: Int) {
    SMALL(32),
    MEDIUM(40),
    LARGE(48)
}
