/*
 * Helpers that style a TextView and make one substring of its text clickable.
 * addOnPartClickListener rebuilds the text through applySpannable, attaches a ClickableSpan via
 * setClickableSpan, and sets LinkMovementMethod so the span receives touches.
 */
package com.dranero.android.sdk.commons.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.addOnPartClickListener(
    substring: String,
    isUnderline: Boolean,
    color: Int?,
    onClick: () -> Unit
) {
    val start = text.indexOf(substring)
    // Only the first occurrence is made clickable, and if the substring is absent the view is left
    // untouched.
    if (start < 0) return
    // color is a color resource id, resolved here to an actual color value before the span uses
    // it.
    val clickableTextColor = color?.let { ContextCompat.getColor(context, it) }
    this.applySpannable {
        setClickableSpan(
            start = start,
            end = start + substring.length,
            isUnderline = isUnderline,
            color = clickableTextColor,
            onClick = { onClick() }
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    setOnClickListener { invalidate() }
}

fun SpannableString.setClickableSpan(
    start: Int,
    end: Int,
    isUnderline: Boolean,
    color: Int?,
    onClick: () -> Unit
): SpannableString {
    setSpan(object : ClickableSpan() {
        override fun onClick(textView: View) {
            textView.invalidate()
            (textView as TextView).highlightColor = Color.TRANSPARENT
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = isUnderline
            color?.let { ds.color = it }
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun TextView.setTextColorRes(
    colorRes: Int
) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setMediumFont() {
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

fun TextView.setRegularFont() {
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
}

fun TextView.applySpannable(f: SpannableString.() -> SpannableString) {
    // Building from text.toString() discards any spans already on the text, so repeated calls keep
    // only the newest clickable part.
    text = SpannableString(text.toString()).f()
}

fun TextView.setTextColorIfContext(
    context: Context?,
    colorRes: Int
) {
    if (context != null) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
