/*
 * Shows a tap quantifier whose count is kept in saveable Compose state, starting from the
 * parameter value or 0.0. CreateView builds plus, minus, changed and typed handlers over that
 * state. SetTapQuantifierProperties writes the count back into the shared parameters, resolves the
 * size, and links each quantifier action to a local update followed by a delegate event.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import unnamed.AnalyticsLogger

import org.koin.core.context.GlobalContext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.QuantifierParameters
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate


@RegisterComponent(name = "quantifier")
class QuantifierUIComponent(
    private val parameters: QuantifierParameters,
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // rememberSaveable keeps the count through recomposition and saved-state restore, so
        // redrawing does not reset it to the parameter.
        val value = rememberSaveable { mutableStateOf(parameters.value ?: 0.0) }

        val onPlus = {
            if (parameters.value != null && parameters.value!! < 9999) {
                value.value++
            }
        }
        val onMinus = {
            if (parameters.value != null && parameters.value!! > 0) {
                value.value--
            }
        }
        val onValueChanged: (Int) -> Unit = { value.value = it.toDouble() }
        // Typed input is capped, so 12000 is stored as 9999.0 and 500 as 500.0.
        val onValueTyped: (Int) -> Unit = {
            val newValue = it.toDouble()
            value.value = if (newValue > 9999) 9999.0 else newValue
        }

        SetTapQuantifierProperties(
            delegate = delegate,
            mutableValue = value.value,
            onPlus = onPlus,
            onMinus = onMinus,
            onValueChanged = onValueChanged,
            onValueTyped = onValueTyped
        )
    }

    @Composable
    fun SetTapQuantifierProperties(
        delegate: UIDelegate,
        mutableValue: Double?,
        onPlus: () -> Unit,
        onMinus: () -> Unit,
        onValueChanged: (Int) -> Unit,
        onValueTyped: (Int) -> Unit
    ) {
        // This runs on every composition so that the plus and minus guards and the props built
        // next read the current count.
        parameters.value = mutableValue
        val props = parameters.toQuantifierParameters()
        // Matches the size name against the Size entries, ignoring case; unknown names are logged and dropped
        val size = parameters.size?.let { sizeName ->
            try {
                val normalizedName = sizeName.normalizeEnumName()
                // first throws NoSuchElementException when no entry matches. The catch logs it and
                // returns null, which leaves the style without a size.
                Size.values().first { it.name.normalizeEnumName().equals(normalizedName, ignoreCase = true) }
            } catch (e: Throwable) {
                // The logger is fetched from the global Koin container only when a lookup fails.
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${Size::class.simpleName}> for: $sizeName", e)
                null
            }
        }

        // Up sends onPlusPressed and down sends onMinusPressed, while changed and typed both send
        // onChanged. Each event is sent after the local count is updated.
        TapQuantifier(
            props = props,
            actions = TapQuantifierActions(
                onValueUp = {
                    onPlus()
                    delegate.onEvent(parameters.onPlusPressed)
                },
                onValueDown = {
                    onMinus()
                    delegate.onEvent(parameters.onMinusPressed)
                },
                onValueChanged = {
                    onValueChanged(it)
                    delegate.onEvent(parameters.onChanged)
                },
                onValueTyped = {
                    onValueTyped(it)
                    delegate.onEvent(parameters.onChanged)
                },
            ),
            style = TapQuantifierStyle(size = size)
        )
    }
}
