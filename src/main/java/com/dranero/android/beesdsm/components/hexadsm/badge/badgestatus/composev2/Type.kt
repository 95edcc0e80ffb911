/*
 * Maps each badge status to three color resource ids, for the icon, the text and the background,
 * which the badge composables resolve with colorResource.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev2

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.annotations.ExperimentalDSMType

@ExperimentalDSMType
enum class Type(
    @ColorRes val iconColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int
) {
    /**
     * NEUTRAL is the fallback when Parameters gets no type; secondary badges never read the third
     * color.
     */
    NEUTRAL(R.color.icon_neutral, R.color.txt_neutral, R.color.bg_neutral_secondary),
    PLANNED(R.color.icon_badge_planned_default, R.color.txt_badge_planned_default, R.color.bg_badge_planned_default),
    IN_PROGRESS(R.color.icon_info, R.color.txt_info, R.color.bg_info_secondary),
    SUCCESS(R.color.icon_success, R.color.txt_success, R.color.bg_success_secondary),
    WARNING(R.color.icon_warning, R.color.txt_warning, R.color.bg_warning_secondary),
    FAILED(R.color.icon_error, R.color.txt_error, R.color.bg_error_secondary),
    INVALID(R.color.icon_disabled, R.color.txt_disabled, R.color.bg_disabled)
}
