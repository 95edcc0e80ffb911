package com.dranero.android.beesdsm.components.hexadsm.progresstracker.compose.attrs

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** The colours of the connector halves left ([start]) and right ([end]) of a step's counter. */
data class ConnectorColor(@ColorRes val start: Int, @ColorRes val end: Int)

/** A step of a progress tracker: done, the one in progress, or still to come. */
enum class ProgressTrackerState(
    val connectorColor: ConnectorColor,
    @ColorRes val borderColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
) {
    COMPLETED(
        ConnectorColor(R.color.bz_color_neutral_100, R.color.bz_color_neutral_100),
        R.color.bz_color_neutral_100,
        R.color.bz_color_neutral_100,
        R.color.bz_color_neutral_0,
    ),
    CURRENT(
        ConnectorColor(R.color.bz_color_neutral_100, R.color.bz_color_neutral_30),
        R.color.bz_color_neutral_100,
        R.color.bz_color_neutral_0,
        R.color.bz_color_interface_label_primary,
    ),
    UNCOMPLETED(
        ConnectorColor(R.color.bz_color_neutral_30, R.color.bz_color_neutral_30),
        R.color.bz_color_neutral_30,
        R.color.bz_color_neutral_0,
        R.color.bz_color_interface_label_disabled,
    ),
}
