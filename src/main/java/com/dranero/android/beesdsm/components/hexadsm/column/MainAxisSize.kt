package com.dranero.android.beesdsm.components.hexadsm.column

/** MAX fills the parent's width, MIN wraps the content. */
enum class MainAxisSize { MIN, MAX }
