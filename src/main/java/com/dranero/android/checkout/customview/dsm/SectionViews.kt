package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A checkout section as a vertical list of text lines, rebuilt each time its data is set.
 */
abstract class TextSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    protected fun showLines(lines: List<String>) {
        removeAllViews()
        lines.forEach { line -> addView(TextView(context).apply { text = line }) }
    }
}
