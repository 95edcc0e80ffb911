/*
 * Gives each day state its background, number and dot colours. The view model assigns DEFAULT,
 * SECONDARY, SELECTED and CURRENT. STATE_1 and STATE_2 carry the success and info dot colours.
 */
package com.dranero.android.beesdsm.components.hexadsm.calendar

import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.R

/** How a day cell is drawn: its background, text and dot colours. */
enum class DayState(
    @ColorRes val background: Int,
    @ColorRes val foreground: Int,
    @ColorRes val detailColor: Int
) {
    /**
     * DEFAULT and SECONDARY give the dot the background's colour and differ only in the number's
     * colour.
     */
    DEFAULT(R.color.bz_color_interface_surface_clear, R.color.bz_color_interface_label_primary, R.color.bz_color_interface_surface_clear),
    SECONDARY(R.color.bz_color_interface_surface_clear, R.color.bz_color_interface_label_secondary, R.color.bz_color_interface_surface_clear),
    /**
     * A selected day inverts to light text and dot on the darkest neutral.
     */
    SELECTED(R.color.bz_color_neutral_100, R.color.bz_color_neutral_0, R.color.bz_color_neutral_0),
    CURRENT(R.color.bz_color_interface_surface_secondary, R.color.bz_color_interface_label_primary, R.color.bz_color_interface_label_primary),
    STATE_1(R.color.bz_color_interface_surface_clear, R.color.bz_color_interface_label_primary, R.color.bz_color_semantic_success_basis),
    STATE_2(R.color.bz_color_interface_surface_clear, R.color.bz_color_interface_label_primary, R.color.bz_color_semantic_info_basis);

    fun isState1OrState2(): Boolean = this == STATE_1 || this == STATE_2

    fun isSelected(): Boolean = this == SELECTED

    fun isCurrent(): Boolean = this == CURRENT
}
