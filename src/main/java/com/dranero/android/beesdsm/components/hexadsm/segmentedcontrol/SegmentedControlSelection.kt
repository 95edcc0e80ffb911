package com.dranero.android.beesdsm.components.hexadsm.segmentedcontrol

/** The segment selected at first: the first, the second or the last one shown. */
enum class SegmentedControlSelection { LEFT, MIDDLE, RIGHT }
