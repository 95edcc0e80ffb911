package com.dranero.android.beerrecommender.ui.components

/**
 * What the out-of-stock checks ask of the classic card they run on: log the alert or the quantity
 * edit, disable its buttons, set its quantity, hide its deals message, keep whether the alert was
 * seen and whether the buttons take input. Each defaults to a no-op.
 */
data class OutOfStockActions(
    val logAlertDisplayed: () -> Unit = {},
    val logQuantityEdited: () -> Unit = {},
    val disablePlusButton: () -> Unit = {},
    val disableAddToCart: () -> Unit = {},
    val disableButtonsForOutOfStock: () -> Unit = {},
    val updateAlertDisplayedViewed: (Boolean) -> Unit = {},
    val updateShouldEnableButtons: (Boolean) -> Unit = {},
    val updateCurrentQuantity: (Int) -> Unit = {},
    val setBeerRecommenderQtyWithoutListener: (String) -> Unit = {},
    val setCurrentQtyWithComboAvailabilityMaxLimit: () -> Unit = {},
    val hideDealsMessageComponent: () -> Unit = {}
)
