/*
 * Maps each meaning of an alert to its background colour, its content colour (text, icon and
 * actions) and its icon, which Alert reads through parameters.type.
 */
package com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name

/** The alert's meaning: its background, text colour and icon. */
enum class AlertType(@ColorRes val background: Int, @ColorRes val content: Int, val icon: Name) {
    INFO(R.color.bz_color_semantic_info_background, R.color.bz_color_semantic_info_text, Name.INFO),
    SUCCESS(R.color.bg_success_secondary, R.color.bz_color_semantic_success_text, Name.CHECK_2),
    WARNING(R.color.bg_warning_secondary, R.color.txt_warning, Name.ALERT_OCTAGON_ICON),
    ERROR(R.color.bg_error_secondary, R.color.bz_color_semantic_error_text, Name.ALERT_OCTAGON_ICON),
    /**
     * Inverted neutral scheme: light content on the dark neutral background.
     */
    USER_TRIGGERED(R.color.bz_color_neutral_100, R.color.bz_color_neutral_0, Name.INFO),
}
