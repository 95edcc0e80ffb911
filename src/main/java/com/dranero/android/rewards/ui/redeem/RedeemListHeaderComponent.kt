/*
 * A ConstraintLayout that inflates the redeem list header binding into itself when it is built.
 * setProperties sets the header text from the state's amount, paired through withSmallLabel with
 * the state's label.
 */
package com.dranero.android.rewards.ui.redeem

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.rewards.base.extensions.withSmallLabel
import unnamed.HeaderState
import com.dranero.android.rewards.databinding.RedeemListHeaderBinding
import unnamed.layoutInflater

class RedeemListHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    val binding: RedeemListHeaderBinding = RedeemListHeaderBinding.inflate(context.layoutInflater, this)

    fun setProperties(propertiesRedeem: HeaderState) {
        binding.headerTextView.text =
            propertiesRedeem.amount.withSmallLabel(
                propertiesRedeem.label.resolve(resources).lowercase(propertiesRedeem.locale),
                propertiesRedeem.locale
            )
    }
}
