package unnamed

import androidx.compose.runtime.Composable

/**
 * Represents the colors used by a text field and its icons in different states.
 */
interface TextFieldColorsWithIcons : TextFieldColors {
    /**
     * Represents the color used for the leading icon of this text field.
     *
     * @param enabled whether the text field is enabled or not
     * @param isError whether the text field's current value is in error
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    fun leadingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> = leadingIconColor(enabled, isError)

    /**
     * Represents the color used for the trailing icon of this text field.
     *
     * @param enabled whether the text field is enabled or not
     * @param isError whether the text field's current value is in error
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    fun trailingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> = trailingIconColor(enabled, isError)
}
