/*
 * A ConstraintLayout that inflates the redeem footer binding into itself when it is built. Each
 * call to setProperties then writes the points text and its colour from the given VO.
 */
package com.dranero.android.rewards.ui.redeem

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.rewards.data.domain.model.RedeemFooterComponentVO
import com.dranero.android.rewards.databinding.RedeemFooterBinding
import unnamed.layoutInflater
import androidx.core.content.ContextCompat

class RedeemFooterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    val binding: RedeemFooterBinding = RedeemFooterBinding.inflate(context.layoutInflater, this)

    fun setProperties(properties: RedeemFooterComponentVO) {
        binding.pointsTextView.apply {
            text = properties.pointsText.resolve(resources)
            // pointsColor is read as a colour resource id and resolved through the view's context,
            // not used as a raw ARGB value.
            setTextColor(ContextCompat.getColor(context, properties.pointsColor))
        }
    }
}
