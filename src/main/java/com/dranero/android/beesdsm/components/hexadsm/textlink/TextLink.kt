/*
 * Builds a styled text view once, in its constructor, from a Parameters value. The size resources
 * set the text size and line height, the link type picks the font and the underline, and a colour
 * state list swaps the colour while the link is pressed.
 */
package com.dranero.android.beesdsm.components.hexadsm.textlink

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum

/**
 * The text link as a view: the info text colour, the primary label colour while pressed, inline
 * links underlined. A tap calls the parameters' click listener.
 */
@SuppressLint("ViewConstructor")
class TextLink(context: Context, attr: Parameters) : AppCompatTextView(context) {

    init {
        text = attr.text
        // getDimension already returns pixels, so the size is set in px to keep it from being
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(attr.size.textSize))
        setLineHeight(resources.getDimensionPixelSize(attr.size.textHeight))
        typeface = ResourcesCompat.getFont(context, attr.textLinkType.font)
        // A state list uses the first entry that matches, and the empty set matches any state, so
        // the pressed entry has to come first.
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.bz_color_interface_label_primary),
                    ContextCompat.getColor(context, R.color.bz_color_semantic_info_text),
                )
            )
        )
        if (attr.textLinkType == TextLinkTypeEnum.INLINE) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        attr.onClickListener?.let { listener -> setOnClickListener { listener() } }
    }
}
