package com.dranero.android.beesdsm.components.hexadsm.calendar

/** How much of the calendar one page shows: a whole month, or two weeks. */
enum class Variant {
    MONTH,
    TWO_WEEK
}
