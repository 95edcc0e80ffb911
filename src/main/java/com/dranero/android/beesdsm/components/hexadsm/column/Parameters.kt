package com.dranero.android.beesdsm.components.hexadsm.column

/**
 * The Parameters data class is a data class that contains all the parameters for the Column element.
 *
 * The Parameters data class is used by the [Column] composable element. It has a default constructor that does
 * not require any parameters.
 * It provides a way to aggregate all the parameters that are possible to apply to the Column element.
 *
 * @param paddingTop sets the top padding of the element.
 * @param paddingBottom sets the bottom padding of the element.
 * @param paddingLeft sets the left padding of the element.
 * @param paddingRight sets the right padding of the element.
 * @param padding  sets the padding for all sides of the element.
 *
 */

data class Parameters(
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val paddingLeft: Int = 0,
    val paddingRight: Int = 0,
    val padding: Int? = null,
    val verticalArrangement: VerticalArrangement = VerticalArrangement.START,
    val horizontalAlignment: HorizontalAlignment = HorizontalAlignment.START,
    val mainAxisSize: MainAxisSize = MainAxisSize.MAX
)
