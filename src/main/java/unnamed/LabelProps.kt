package unnamed

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * What a label component shows: a text, else a string resource, else a plural resource for
 * [quantity]; [formatArgs] fill the resource's placeholders. Literal "\n" pairs become new lines
 * when [replaceNewlines] is set, otherwise HTML is parsed when [isHtml] is set.
 */
data class LabelProps(
    val text: String? = null,
    @StringRes val textRes: Int? = null,
    @PluralsRes val quantityRes: Int? = null,
    val quantity: Int = 0,
    val formatArgs: List<Any> = emptyList(),
    val replaceNewlines: Boolean = false,
    val isHtml: Boolean = false
) : BaseProps()
