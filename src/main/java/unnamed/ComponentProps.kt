package unnamed

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A text a component shows: a plain [value], or a string resource ([text]) filled with
 * [formatValues]; or an image ([img]) in its place. Empty when it has none.
 */
data class ComponentProps(
    val value: String? = null,
    @StringRes val text: Int? = null,
    val formatValues: List<String> = emptyList(),
    @DrawableRes val img: Int? = null,
) {

    /** The resource's text when there is one, else the value (empty when none). */
    @Composable
    fun asString(): String = text?.let { stringResource(it, *formatValues.toTypedArray()) } ?: value.orEmpty()

    /** [asString] outside Compose. */
    fun resolve(resources: Resources): String =
        text?.let { resources.getString(it, *formatValues.toTypedArray()) } ?: value.orEmpty()

    /** Whether there is nothing to show. */
    fun isEmpty(): Boolean = text == null && value.isNullOrEmpty() && img == null
}
