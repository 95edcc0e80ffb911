/*
 * Stands in for a component name the render library cannot map. In debug builds it shows a "not
 * found" text for that name, passing 30 as the size. Otherwise it shows nothing and reports an SDK
 * error through the injected logger.
 */
package com.brisafen.sdk.renderui.ui.compose.internalcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import org.koin.java.KoinJavaComponent

import unnamed.AnalyticsLogger

class UndefinedUIComponentExample(
    private val isDebug: Boolean,
    val name: String,
    override val nodeId: String? = null
) : UIComponent<UIDelegate> {
    /**
     * Koin's inject resolves the logger lazily, on first access, which only the non-debug branch
     * reaches.
     */
    private val sdkLogs: AnalyticsLogger by KoinJavaComponent.inject<AnalyticsLogger>(AnalyticsLogger::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        if (isDebug) {
            ComposeTextView("Component $name not found", 30, Modifier)
        } else {
            // Keyed on name, so the error is logged when the view enters composition rather than
            // on every recomposition.
            LaunchedEffect(name) {
                sdkLogs.logSdkError("Component:$name not mapped on render lib", null)
            }
        }
    }
}
