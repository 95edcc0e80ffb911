/*
 * Describes a user-visible string as a literal, a string resource or a plurals resource, the
 * resource forms with optional format arguments, and resolves it to a plain String against a
 * Context. Resolution first produces the raw string for the case at hand, then applies at most one
 * post-processing step chosen by the two flags. The composable overload takes the Context from the
 * current composition.
 */
package com.dranero.android.beesdsm.components.hexadsm.text

import androidx.core.text.HtmlCompat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Every subclass overrides both flags with its own constructor properties, so toText reads the
 * subclass values, not the ones passed to this constructor.
 */
sealed class TextProps(open val useHtmlFormat: Boolean = false, open val parseBreakLine: Boolean = false) {

    /**
     * Must be called inside a composition because it reads LocalContext.
     */
    @Composable
    fun toText() = this.toText(context = LocalContext.current)

    /**
     * Without params, getText is used and any styling is dropped by toString; with params,
     * getString fills the resource's format placeholders.
     */
    private fun TextRes.textResString(context: Context) = if (params.isEmpty()) {
        context.getText(textRes).toString()
    } else {
        context.getString(textRes, *params.toTypedArray()).toString()
    }

    /**
     * The quantity selects the plural form, while params, when present, fill the placeholders,
     * e.g. quantity 3 with params ["3"].
     */
    private fun PluralsRes.pluralsResString(context: Context) = (
            if (params.isEmpty()) context.resources.getQuantityString(pluralsRes, pluralsQuantity)
            else context.resources.getQuantityString(
                pluralsRes,
                pluralsQuantity,
                *params.toTypedArray()
            )).toString()

    infix fun toText(context: Context): String = this.run {
        when (this) {
            is TextRes -> this.textResString(context)
            is PluralsRes -> this.pluralsResString(context)
            is Text -> this.text
        }
    }.let {
        // Only the first true flag applies, so when parseBreakLine and useHtmlFormat are both set,
        // HTML is not parsed.
        when {
            // Turns the two-character sequence backslash-n into a real newline, e.g. a\nb becomes
            // the two lines a and b.
            parseBreakLine -> it.replace("\\n", "\n")
            // Parses HTML in legacy mode and keeps only the plain text, so tags such as <b> are
            // removed rather than rendered as styling.
            useHtmlFormat -> HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            else -> it
        }
    }

    data class Text(
        val text: String,
        override val useHtmlFormat: Boolean = false,
        override val parseBreakLine: Boolean = false
    ) : TextProps()

    data class TextRes(
        val textRes: Int,
        val params: List<String> = emptyList(),
        override val useHtmlFormat: Boolean = false,
        override val parseBreakLine: Boolean = false
    ) : TextProps()

    data class PluralsRes(
        val pluralsRes: Int,
        val pluralsQuantity: Int,
        val params: List<String> = emptyList(),
        override val useHtmlFormat: Boolean = false,
        override val parseBreakLine: Boolean = false
    ) : TextProps()
}
