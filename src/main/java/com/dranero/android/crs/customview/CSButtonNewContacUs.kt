/*
 * A clickable row that inflates an icon and a title into itself and fills them from XML
 * attributes. When the attributes are absent it uses the contact-us drawable and an empty title.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import unnamed.CsButtonNewContactUsBinding
import unnamed.R

class CSButtonNewContacUs @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    /**
     * Property initializers run in order, so binding and typedArray exist before the init block
     * uses them.
     */
    private var binding = CsButtonNewContactUsBinding.inflate(LayoutInflater.from(ctx), this, true)
    private val titleTextView: TextView by lazy { binding.titleText }
    private val iconImageView: ImageView by lazy { binding.iconImage }

    private val typedArray = ctx.theme.obtainStyledAttributes(
        attrs, R.styleable.CSButtonNewContacUs, 0, 0
    )

    /**
     * The icon and title lazies must first be read before typedArray.recycle in init. After that
     * their cached values are safe to read.
     */
    private val icon: Drawable? by lazy {
        typedArray.getDrawable(R.styleable.CSButtonNewContacUs_icon) ?: ContextCompat
            .getDrawable(ctx, R.drawable.ic_contact_us)
    }

    private val title: String by lazy {
        typedArray.getString(R.styleable.CSButtonNewContacUs_title) ?: ""
    }

    init {
        setIcon(icon)
        setTitle(title)
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    /**
     * The click listener receives this row, cast back from the generic View.
     */
    fun setListener(listener: (CSButtonNewContacUs) -> Unit) {
        setOnClickListener { listener(it as CSButtonNewContacUs) }
    }
}
