package com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker

/** Whether the tracked quantity is still being reached or has been reached. */
enum class QuantityTrackerState { IN_PROGRESS, COMPLETED }
