package com.dranero.android.beesdsm.components.hexadsm.pagination.compose

/** A DISABLED pagination greys its field and turns both arrows off. */
enum class State { DEFAULT, DISABLED }
