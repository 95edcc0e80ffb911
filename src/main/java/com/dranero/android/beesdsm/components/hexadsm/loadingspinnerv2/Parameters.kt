package com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2

/**
 * Construct a [Parameters] object used to define the LoadingSpinner properties
 *
 * @param size Define the View size. It can be one of the [Size] values
 * @param buzz Define if the View will show the buzz icon or the logo indicator
 * @param color Define the View color. It can be one of the [Color] values
 * @constructor Parameters
 */
class Parameters(
    val size: Size?,
    val buzz: Buzz?,
    val color: Color?,
    val image: String? = null
)
