package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

/** What changed the points to pay with: typing, the add-all or clear button, or turning the toggle off. */
enum class PointsChangedTrigger { TEXT_BOX, ADD_ALL_BUTTON, CLEAR_BUTTON, TOGGLE_OFF }
