package com.dranero.android.rewards.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.IconType
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.rewards.base.extensions.testTag

/**
 * Reusable Button component
 *
 * @property buttonText Button text
 * @property icon Button Icon
 * @property iconType of Button Icon
 * @property buttonIsEnabled Enable flag to enable/disable the button
 * @property buttonIsVisible Visibility flag to show/hide the button
 * @property size Button Size
 * @property buttonVariant Button Variant
 * @property onClick OnClick action for the Button
 */
class RewardsButton(
    context: Context,
    attributeSet: AttributeSet
) : AbstractComposeView(context, attributeSet) {

    /**
     * Each property is Compose state, so assigning it from outside the composition recomposes
     * Content.
     */
    var buttonText by mutableStateOf("")
    var icon by mutableStateOf<Icon?>(null)
    var iconType by mutableStateOf<IconType?>(null)
    var buttonIsEnabled by mutableStateOf(false)
    /**
     * The no-op default means Button always has a handler, even before configure is called.
     */
    var onClick by mutableStateOf(fun() {})
    var size by mutableStateOf(Size.MEDIUM)
    /**
     * The button starts hidden, and configure makes it visible by default.
     */
    var buttonIsVisible by mutableStateOf(false)
    var buttonVariant by mutableStateOf(ButtonVariant.PRIMARY)
    var buttonWidth by mutableStateOf(ButtonWidth.CONTAINED)
    /**
     * A non-null buttonState takes priority over buttonIsEnabled. The enabled flag only matters
     * while this is null.
     */
    var buttonState by mutableStateOf<State?>(null)

    /**
     * Configure the Button with required parameters
     *
     * @param buttonText Button text
     * @param isEnabled Button state initial value
     * @param onClick OnClick action for the Button
     * @param icon Button Icon
     * @param size Button Size
     * @param isVisible Button visibility initial value
     * @param buttonVariant Button Variant
     */
    fun configure(
        buttonText: String,
        isEnabled: Boolean,
        onClick: () -> Unit,
        icon: Icon? = null,
        type: IconType? = null,
        size: Size = Size.MEDIUM,
        isVisible: Boolean = true,
        buttonVariant: ButtonVariant = ButtonVariant.PRIMARY,
        buttonWidth: ButtonWidth = ButtonWidth.CONTAINED,
        state: State? = null
    ) {
        this.buttonText = buttonText
        this.buttonIsEnabled = isEnabled
        this.onClick = onClick
        this.size = size
        this.icon = icon
        this.buttonIsVisible = isVisible
        this.buttonVariant = buttonVariant
        this.buttonWidth = buttonWidth
        this.buttonState = state
        this.iconType = type
    }

    /**
     * This overload takes a Kotlin function and only replaces the Compose onClick. It does not
     * register a View.OnClickListener, so the View's own listener is not used by the button.
     */
    fun setOnClickListener(onButtonClicked: () -> Unit) {
        this@RewardsButton.onClick = { onButtonClicked() }
    }

    @Composable
    override fun Content() {
        // When the button is hidden, Button is not composed at all.
        if (buttonIsVisible) {
            Button(
                parameters = Parameters(
                    text = buttonText,
                    icon = icon,
                    iconType = iconType ?: IconType.LEADING,
                    size = size,
                    variant = buttonVariant,
                    width = buttonWidth,
                    state = buttonState ?: if (buttonIsEnabled) {
                        State.DEFAULT
                    } else {
                        State.DISABLED
                    }
                ),
                onClick = onClick,
                modifier = Modifier.testTag("rewards_button")
            )
        }
    }
}
