/*
 * Renders a label from LabelProps and styles it from LabelStyle. render picks the text source,
 * applies newline or HTML handling, and hides the view when the result is empty. applyStyles sets
 * the size, colour, typeface, underline and padding from resource ids. A second render overload
 * maps ComponentProps onto LabelProps, so both entry points share the same text rules.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import unnamed.BaseViewModel
import unnamed.ComponentProps
import unnamed.ComponentView
import unnamed.LabelProps
import unnamed.LabelStyle
import unnamed.ViewPadding

open class LabelComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr),
    ComponentView<LabelProps, BaseViewModel?, LabelStyle> {
    var props: LabelProps? = null
    override fun applyStyles(style: LabelStyle?) {
        // A null style returns at once and leaves all earlier styling in place.
        if (style == null) { return }
        val paddingH = context.resources.getDimension(style.paddingHorizontalRes).toInt()
        val paddingV = context.resources.getDimension(style.paddingVerticalRes).toInt()
        textSize = style.textSize
        setTextColor(ContextCompat.getColor(context, style.textColorRes))
        // Only a true flag counts; null and false both count as not set, so both null gives
        // NORMAL.
        val typeface = when {
            style.isBold == true && style.isItalic == true -> Typeface.BOLD_ITALIC
            style.isBold == true -> Typeface.BOLD
            style.isItalic == true -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        setTypeface(null, typeface)
        applyUnderline(style.isUnderlined)
        val paddingStartRes = style.paddingStartRes
        val paddingEndRes = style.paddingEndRes
        // Start/end padding wins only when both are given, paired with the vertical padding.
        // Otherwise the horizontal/vertical pair is used, and only when both are non-zero. If
        // neither case holds, the padding is left unchanged.
        if (paddingStartRes != null && paddingEndRes != null) {
            ViewPadding.setPadding(
                this,
                context.resources.getDimension(paddingStartRes).toInt(),
                context.resources.getDimension(paddingEndRes).toInt(),
                paddingV
            )
        } else if (paddingH != 0 && paddingV != 0) {
            ViewPadding.setPadding(this, paddingH, paddingV)
        }
    }

    /**
     * Sources are tried in a fixed order: a non-empty text, then the string resource, then the
     * plural resource chosen by quantity. Format arguments are applied only when present. With no
     * source the result is empty.
     */
    private fun buildText(context: Context, props: LabelProps): CharSequence {
        val baseText = props.text ?: ""
        var text: CharSequence = ""
        val labelResourceId = props.textRes
        val pluralResourceId = props.quantityRes
        if (baseText.isNotEmpty()) {
            text = baseText
        } else if (labelResourceId != null) {
            text = if (props.formatArgs.isEmpty()) {
                context.getText(labelResourceId)
            } else {
                // getString returns a plain String, so the styled spans that getText would keep
                // are lost once format arguments are used.
                context.getString(labelResourceId, *props.formatArgs.toTypedArray())
            }
        } else if (pluralResourceId != null) {
            text = if (props.formatArgs.isEmpty()) {
                context.resources.getQuantityString(pluralResourceId, props.quantity)
            } else {
                context.resources.getQuantityString(pluralResourceId, props.quantity, *props.formatArgs.toTypedArray())
            }
        }
        // The two conversions exclude each other. replaceNewlines turns each literal backslash-n
        // into a real line break and skips HTML parsing, even when isHtml is also set.
        if (props.replaceNewlines) {
            text = text.toString().replace("\\n", "\n")
        } else if (props.isHtml) {
            text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        return text
    }

    override fun render(props: LabelProps) {
        this.props = props
        val context = this.context
        text = buildText(context, props)
        // An empty result, whether it has no source or resolves to "", collapses the view with
        // GONE rather than leaving blank space.
        this.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A [ComponentProps] text (a value, or a string resource with its format values) as a label. */
    fun render(props: ComponentProps) = render(LabelProps(text = props.value, textRes = props.text, formatArgs = props.formatValues))

    /**
     * Only adds the underline flag. A false or null value does not clear a flag that is already
     * set.
     */
    private fun applyUnderline(isUnderlined: Boolean?) {
        if (isUnderlined == true) {
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
    }
}
