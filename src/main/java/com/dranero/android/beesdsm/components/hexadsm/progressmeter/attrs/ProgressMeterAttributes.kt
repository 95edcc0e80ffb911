package com.dranero.android.beesdsm.components.hexadsm.progressmeter.attrs

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** The track's thickness. */
enum class ProgressMeterSize(@DimenRes val height: Int) {
    SMALL(R.dimen.bz_space_1),
    MEDIUM(R.dimen.bz_space_2),
}

/** Where the label stands above the track. */
enum class ProgressMeterLabelAlignment { LEFT, CENTER, RIGHT }

/**
 * A progress meter: [progress] out of [maxProgress] drawn on a track (in [progressColor], the
 * success colour by default), an optional [label] above it and, below it, the [errorMessage] when
 * set or else the [successMessage] once the meter is full, each with its glyph.
 */
data class ProgressMeterParameters(
    val progress: Float = 0f,
    val maxProgress: Float = 1f,
    @ColorRes val progressColor: Int? = null,
    val size: ProgressMeterSize? = ProgressMeterSize.SMALL,
    val label: String? = null,
    val labelAlignment: ProgressMeterLabelAlignment? = ProgressMeterLabelAlignment.LEFT,
    val successMessage: String? = null,
    val errorMessage: String? = null,
    val successIcon: com.dranero.android.beesdsm.components.hexadsm.icon.Name? = null,
    val errorIcon: com.dranero.android.beesdsm.components.hexadsm.icon.Name? = null,
) {
    /** The filled share of the track, from 0 to 1. */
    val fraction: Float
        get() = if (maxProgress <= 0f) 0f else (progress / maxProgress).coerceIn(0f, 1f)

    val isComplete: Boolean
        get() = maxProgress > 0f && progress >= maxProgress
}
