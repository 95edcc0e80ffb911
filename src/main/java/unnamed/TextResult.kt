package unnamed

import androidx.annotation.StringRes

/**
 * A text a product cell shows: plain text, or a string resource with its arguments.
 */
data class TextResult(
    val text: String? = null,
    @StringRes val resId: Int? = null,
    val args: List<Any> = emptyList(),
)
