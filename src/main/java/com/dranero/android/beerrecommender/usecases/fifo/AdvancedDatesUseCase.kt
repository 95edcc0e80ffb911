/*
 * Builds props for an advanced date chip from an aging-group colour name, an expiration date and
 * the days left. It returns null when the colour or date is null, the date is blank, daysLeft is
 * null or showComponent is false.
 */
package com.dranero.android.beerrecommender.usecases.fifo

import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps

class AdvancedDatesUseCase {

    operator fun invoke(
        color: String?,
        expirationDate: String?,
        daysLeft: Int?,
        showComponent: Boolean = true
    ): AdvancedDateChipProps? {
        return color?.let { agingGroup ->
            expirationDate?.let {
                if (!expirationDate.isBlank() && daysLeft != null && showComponent) {
                    // These returns leave invoke itself, not just the let blocks.
                    return AdvancedDateChipProps(
                        expirationDate = expirationDate,
                        daysLeft = daysLeft,
                        color = getAdvancedDateColor(agingGroup)
                    )
                } else {
                    return null
                }
            }
        }
    }

    private fun getAdvancedDateColor(agingGroup: String): AdvancedDateChipColorEnum {
        // Enum names are matched exactly, so only "ORANGE" and "RED" map to themselves; any other
        // string, including lowercase ones, becomes YELLOW.
        return when (agingGroup) {
            AdvancedDateChipColorEnum.ORANGE.name -> AdvancedDateChipColorEnum.ORANGE
            AdvancedDateChipColorEnum.RED.name -> AdvancedDateChipColorEnum.RED
            else -> AdvancedDateChipColorEnum.YELLOW
        }
    }
}
