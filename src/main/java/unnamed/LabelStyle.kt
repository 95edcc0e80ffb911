package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.shopexcommons.R

/**
 * How a label component looks: its text size (sp), colour and weight, and its padding as dimension
 * resources; start and end padding replace the horizontal one when both are set.
 */
data class LabelStyle(
    val textSize: Float = 14f,
    @ColorRes val textColorRes: Int = R.color.label_text,
    val isBold: Boolean? = null,
    val isItalic: Boolean? = null,
    val isUnderlined: Boolean? = null,
    @DimenRes val paddingHorizontalRes: Int = R.dimen.label_padding_none,
    @DimenRes val paddingVerticalRes: Int = R.dimen.label_padding_none,
    @DimenRes val paddingStartRes: Int? = null,
    @DimenRes val paddingEndRes: Int? = null
) : StyleBase()
