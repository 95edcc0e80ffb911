/*
 * Extension helpers that add plain or inset RecyclerView dividers, append a required marker icon,
 * stroke a GradientDrawable background, set colors from resources, hide empty text and toggle
 * strike-through or underline paint flags. Each one acts directly on its receiver and keeps no
 * state between calls.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDivider(showLast: Boolean = true) {
    // Does nothing for any other layout manager, including none, so call it only after the layout
    // manager is set.
    if (this.layoutManager !is LinearLayoutManager) return

    val itemDecorator = LinearDividerItemDecoration(context, showLast)

    this.addItemDecoration(itemDecorator)
}

fun View.getStringFromResource(res: Int): String =
    this.resources.getString(res)
fun RecyclerView.addInsetDivider(drawableRes: Int) {
    // If the resource resolves to no drawable, no divider is added.
    ContextCompat.getDrawable(
        context,
        drawableRes,
    )?.run {
        DividerItemDecoration(context, RecyclerView.VERTICAL).also { insetDivider ->
            val margin =
                resources.getDimensionPixelSize(R.dimen.divider_margin)

            // Insets the divider by the same margin on the left and right and keeps its full
            // height.
            val drawable = InsetDrawable(this, margin, 0, margin, 0)
            val insetColor =
                ContextCompat.getColor(context, R.color.divider)
            // Tints the wrapped original drawable, so the tint shows through the InsetDrawable.
            DrawableCompat.setTint(this, insetColor)
            insetDivider.setDrawable(drawable)

            // The label is needed because inside run, this refers to the Drawable.
            this@addInsetDivider.addItemDecoration(insetDivider)
        }
    }
}

/**
 * Sets a required icon into the end of [TextView].
 */
fun TextView.appendRequiredIcon(
    drawable: Drawable,
) {
    // For the text "Name" this builds "Name *", and lastIndexOf gives 5, which skips any asterisk
    // already in the text. The string template keeps only the plain text, so existing spans are
    // dropped.
    val textMarkedAsRequired = SpannableString("${this.text} *")
    val indexOfStar = textMarkedAsRequired.lastIndexOf("*")

    // ImageSpan draws with these bounds, so the icon keeps its intrinsic size.
    drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
    )

    // The span covers only the added asterisk, which the icon then draws over.
    textMarkedAsRequired.setSpan(
        ImageSpan(drawable),
        indexOfStar,
        indexOfStar + 1,
        0,
    )

    this.text = textMarkedAsRequired
}

internal fun Drawable.setStrokeStyle(context: Context, colorId: Int, strokeWidth: Int) {
    // Any other drawable type is left unchanged.
    if (this is GradientDrawable) {
        this.setStroke(context.dpToPx(strokeWidth), context.getColorCompat(colorId))
    }
}

fun View.setBackgroundStroke(colorId: Int, strokeWidth: Int = 1) {
    // The default width of 1 is passed to setStrokeStyle, which converts it with dpToPx.
    background.setStrokeStyle(this.context, colorId, strokeWidth)
}

fun TextView.setTextColorRes(colorId: Int) {
    this.setTextColor(ContextCompat.getColor(context, colorId))
}

fun TextView.setTextOrHide(content: String?) {
    // Null, empty or whitespace-only content hides the view. Otherwise the view is shown and the
    // text is set. A hidden view keeps its old text.
    visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
    if (visibility == View.VISIBLE) {
        text = content
    }
}

/**
 * Sets or clears only the strike-through flag; other paint flags are kept.
 */
fun TextView.setStrikeThrough(strike: Boolean) {
    paintFlags = if (strike) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // ANDing with the inverted flag clears only that bit.
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Sets or clears only the underline flag; other paint flags are kept.
 */
fun TextView.setUnderline(underline: Boolean) {
    paintFlags = if (underline) {
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
