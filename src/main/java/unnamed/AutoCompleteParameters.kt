package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.listitem.LeadingVariant

/**
 * One row of the search's suggestion lists: the leading icon or image, the text (its part matching
 * [highlight] drawn in [highlightStyle]), an optional trailing icon button and a divider below.
 */
data class AutoCompleteParameters(
    val leadingVariant: LeadingVariant? = null,
    val text: String,
    val trailingName: Name? = null,
    val hasDivider: Boolean = false,
    val maxLines: Int = 1,
    val highlight: String? = null,
    val highlightStyle: SpanStyle? = null,
    val fontWeight: FontWeight? = null,
)
