/*
 * Describes the two enroll button variants: each carries a divider color resource and a check box
 * style, both defaulting to its own resources, while isPrimary is fixed per variant.
 */
package com.dranero.android.rewards.ui.enrollDynamic

import unnamed.CheckBoxStyles
import com.dranero.android.rewards.R

sealed class EnrollButtonStyle(
    open val dividerColor: Int,
    open val checkBoxStyle: Int,
    open val isPrimary: Boolean,
) {
    /**
     * The overridden properties are also passed to the base constructor, so both views hold the
     * same values.
     */
    data class Primary(
        override val dividerColor: Int = R.color.primaryDivider,
        override val checkBoxStyle: Int = CheckBoxStyles.primary,
    ) : EnrollButtonStyle(dividerColor = dividerColor, checkBoxStyle = checkBoxStyle, isPrimary = true)

    data class Secondary(
        override val dividerColor: Int = R.color.secondaryDivider,
        override val checkBoxStyle: Int = CheckBoxStyles.secondary,

    ) : EnrollButtonStyle(dividerColor = dividerColor, checkBoxStyle = checkBoxStyle, isPrimary = false)
}
