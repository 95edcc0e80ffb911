/*
 * Shows an icon as a View: a square, sized from the size resource, holding the generic drawable
 * with the chosen tint and the first word of the glyph name written over it. onMeasure fits that
 * word to the square and widens the view when the word is still too long. onDraw fills any extra
 * width with the tint, draws the image, and then writes the word in white or black to stand out
 * against the tint.
 */
package com.dranero.android.beesdsm.components.hexadsm.icon

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import com.dranero.android.beesdsm.R

/**
 * The View form of a design-system icon, sized from [Parameters.size] and tinted by [setIconColor]. The art is one
 * placeholder square, so the square carries the name's first word (widened to hold it at a readable size), in black or
 * white against the tint, as the Compose form draws it.
 */
@SuppressLint("ViewConstructor")
class Icon(context: Context, val parameters: Parameters) : AppCompatImageView(context) {

    init {
        // Every instance takes this same id, so a lookup by it returns only the first icon in a
        // hierarchy.
        id = R.id.hexa_dsm_icon
        // One dimension sets both sides; onMeasure may widen the view later.
        val side = resources.getDimensionPixelSize(parameters.size.dimen)
        layoutParams = ViewGroup.LayoutParams(side, side)
        setImageResource(R.drawable.ic_generic)
        contentDescription = parameters.name.name
        // Without a colour resource no tint is set, and onDraw treats the missing tint as black.
        parameters.color?.let { setIconColor(ContextCompat.getColor(context, it)) }
    }

    /**
     * The text up to the first underscore: CHEVRON_DOWN gives CHEVRON, and X gives X.
     */
    private val word = parameters.name.name.substringBefore('_')
    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Typeface.DEFAULT_BOLD; textAlign = Paint.Align.CENTER }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The text size starts at half the height. The next line shrinks it so the word takes at
        // most 90% of the width, but never below 9sp: in a 24px view the start is 12px, and a word
        // measuring 40px becomes 12 × 21.6 / 40 ≈ 6.5px, which the floor then raises to 9sp.
        wordPaint.textSize = measuredHeight / 2f
        wordPaint.textSize = maxOf(wordPaint.textSize * minOf(1f, measuredWidth * 0.9f / wordPaint.measureText(word)), 9 * resources.displayMetrics.scaledDensity)
        // If the word is still wider than the view at the final size, the width grows to the word
        // plus a margin. density is truncated before doubling, so a density of 2.75 gives a 4px
        // margin.
        setMeasuredDimension(maxOf(measuredWidth, wordPaint.measureText(word).toInt() + 2 * resources.displayMetrics.density.toInt()), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val tint = imageTintList?.getColorForState(drawableState, Color.BLACK) ?: Color.BLACK
        // A widened view shows the square drawable only in its middle, so the whole area is
        // painted with the tint first to read as one block.
        if (width > height) canvas.drawColor(tint)
        super.onDraw(canvas)
        // A luminance below 0.5 means a dark tint, so the word is drawn white; any other tint gets
        // black.
        wordPaint.color = if (ColorUtils.calculateLuminance(tint) < 0.5) Color.WHITE else Color.BLACK
        // Placing the baseline at half of (height − ascent − descent) centres the glyphs
        // vertically; ascent is negative, so subtracting it moves the baseline down.
        canvas.drawText(word, width / 2f, (height - wordPaint.ascent() - wordPaint.descent()) / 2, wordPaint)
    }

    fun setIconColor(colorStateList: ColorStateList?) {
        ImageViewCompat.setImageTintList(this, colorStateList)
    }

    fun setIconColor(@ColorInt color: Int) {
        setIconColor(ColorStateList.valueOf(color))
    }
}
