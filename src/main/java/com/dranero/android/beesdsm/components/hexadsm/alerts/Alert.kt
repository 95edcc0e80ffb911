/*
 * Hosts the Compose Alert inside a classic View so it can be declared in XML layouts. The
 * constructor reads the styled attributes once into a Compose state holder, and Content renders
 * the Alert from that state, so any later write through params or setActions recomposes it.
 * Attribute values that are missing or out of range fall back to defaults rather than failing.
 * Actions declared in XML get empty click handlers; setActions is the way to attach real
 * callbacks.
 */
package com.dranero.android.beesdsm.components.hexadsm.alerts

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.content.res.getIntOrThrow
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters

/**
 * Represents an alert component that can be customized with various parameters.
 *
 * @property context The context in which the alert is being created.
 * @property attrs Optional set of attributes for customizing the alert appearance.
 * @property defStyle Optional default style for the alert.
 */
class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Public access to the same state as parameters; assigning it replaces every field at once and
     * triggers recomposition.
     */
    var params: Parameters
        get() = parameters
        set(value) {
            parameters = value
        }

    /**
     * Backed by Compose state so writes recompose Content; this empty-text placeholder is always
     * overwritten in init.
     */
    private var parameters: Parameters by
    mutableStateOf(
        Parameters(
            text = "",
        ),
    )

    init {
        // Default style attribute and style resource are passed as 0, so only values from the XML
        // attrs and theme are read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Alert, 0, 0)

        val text = attributes.getString(R.styleable.Alert_bees_dsm_alert_text).orEmpty()
        val type = getAlertType(attributes)
        val alertTime = getAlertTime(attributes)
        // Omitting the attribute means the alert is not dismissible.
        val isDismissible = attributes.getBoolean(R.styleable.Alert_bees_dsm_alert_dismissible, false)
        val primaryActionText =
            attributes.getString(R.styleable.Alert_bees_dsm_alert_primary_action_text)
        val secondaryActionText =
            attributes.getString(R.styleable.Alert_bees_dsm_alert_secondary_action_text)

        // XML can only supply the label, so the click handler is a no-op until setActions replaces
        // the action.
        val primaryAction = primaryActionText?.let { ActionParameters(it) { } }
        val secondaryAction = secondaryActionText?.let { ActionParameters(it) { } }

        parameters =
            Parameters(
                type = type,
                alertTime = alertTime,
                text = text,
                dismissible = isDismissible,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
            )

        // Must stay after every read, since a TypedArray cannot be used once recycled.
        attributes.recycle()
    }

    /**
     * Missing or non-integer values become null and then Default; for example 2 maps to Long,
     * while 7 or null maps to Default.
     */
    private fun getAlertTime(attributes: TypedArray) =
        if (attributes.hasValue(R.styleable.Alert_bees_dsm_alert_time)) {
            runCatching {
                attributes.getIntOrThrow(R.styleable.Alert_bees_dsm_alert_time)
            }.getOrNull()
        } else {
            null
        }.let {
            when (it) {
                0 -> AlertTime.Fast
                1 -> AlertTime.Default
                2 -> AlertTime.Long
                3 -> AlertTime.Fixed
                else -> AlertTime.Default
            }
        }

    /**
     * The integer is used as an index into AlertType.values(); a missing value, a non-integer, or
     * an index outside the array (caught by runCatching) all yield INFO.
     */
    private fun getAlertType(attributes: TypedArray) =
        if (attributes.hasValue(R.styleable.Alert_bees_dsm_alert_type)) {
            runCatching {
                attributes.getIntOrThrow(R.styleable.Alert_bees_dsm_alert_type)
            }.getOrNull()
        } else {
            null
        }?.let { runCatching { AlertType.values()[it] }.getOrNull() } ?: AlertType.INFO

    @Composable
    override fun Content() {
        Alert(
            parameters = parameters,
        )
    }

    /**
     * setActions
     *
     * @param onCloseClick - Callback on click to close the Alert, by default it does nothing
     * @param primaryAction - Primary button of the Alert
     * @param secondaryAction - Secondary button of the Alert
     */
    fun setActions(
        onCloseClick: () -> Unit = {},
        primaryAction: ActionParameters? = null,
        secondaryAction: ActionParameters? = null,
    ) {
        // Type, time, text, dismissible and keepVisibleWhenClicked are copied from the current
        // state. Actions are replaced, so calling with the null defaults removes actions that came
        // from XML. Any Parameters field not passed here takes its constructor default.
        parameters =
            Parameters(
                type = parameters.type,
                alertTime = parameters.alertTime,
                text = parameters.text,
                dismissible = parameters.dismissible,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
                onCloseClick = onCloseClick,
                keepVisibleWhenClicked = parameters.keepVisibleWhenClicked,
            )
    }
}
