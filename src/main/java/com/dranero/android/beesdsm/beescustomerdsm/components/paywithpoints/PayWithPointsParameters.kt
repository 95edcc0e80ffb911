/*
 * Holds the inputs for the pay-with-points component: locale, icon, labels, error and alert texts,
 * point counts, toggle state, tray settings and money values.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import java.util.Locale

/**
 * Only zeroMaskQuantity has a default (null), so every other field must be passed; as a data class
 * it compares by value.
 */
data class PayWithPointsParameters(
    val locale: Locale,
    val icon: Name,
    val titleText: String,
    val pointsAvailable: Int,
    val pointsSelected: Int,
    val minPoints: Int,
    val pointsText: String,
    val pointsSubText: String,
    val toggleChecked: Boolean,
    val tray: PayWithPointsTrayParameters,
    val pricePerPoint: Double,
    val errorTextAboveMax: String,
    val errorTextBelowMin: String,
    val pointsTextAlertMsg: String,
    val clearText: String,
    val useAllText: String,
    val zeroMaskQuantity: String? = null,
    val orderTotalValue: Double
)
