package com.dranero.android.beesdsm.components.hexadsm.button.attrs

/** DISABLED and LOADING take no clicks; LOADING shows a spinner in place of the label. */
enum class State { DEFAULT, DISABLED, SELECTED, LOADING }
