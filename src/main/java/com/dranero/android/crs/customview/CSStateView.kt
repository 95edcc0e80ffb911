/*
 * An empty-state or result panel made of an image, title, description and button, filled from the
 * CSStateView XML attributes. The binding inflates into this layout first, then the styled
 * attributes are read, and init runs last. Init forces each attribute-backed lazy through its
 * setter before the TypedArray is recycled. Callers can later change the content and attach a
 * button action.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.dranero.android.crs.R

import androidx.core.content.ContextCompat
import unnamed.CSStateViewBinding

class CSStateView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private var binding = CSStateViewBinding.inflate(LayoutInflater.from(ctx), this, true)

    val stateImageView by lazy {
        binding.stateImageView
    }
    val stateTitleView by lazy {
        binding.stateTitleView
    }
    val stateDescriptionView by lazy {
        binding.stateDescriptionView
    }
    val stateButtonView by lazy {
        binding.stateButtonView
    }

    /**
     * The init block must stay below this initializer, because init reads this field. Each lazy
     * below has to be read in init before the array is recycled.
     */
    private val typedArray = ctx.theme.obtainStyledAttributes(
        attrs,
        R.styleable.CSStateView,
        0, 0
    )

    /**
     * If no image attribute is given, the placeholder drawable is used instead.
     */
    private val image by lazy {
        typedArray.getDrawable(R.styleable.CSStateView_image)
            ?: ContextCompat.getDrawable(ctx, R.drawable.placeholder)
    }

    private val title by lazy {
        typedArray.getString(R.styleable.CSStateView_title).orEmpty()
    }

    private val description by lazy {
        typedArray.getString(R.styleable.CSStateView_description).orEmpty()
    }

    private val button by lazy {
        typedArray.getString(R.styleable.CSStateView_button).orEmpty()
    }

    fun setImage(drawable: Drawable?) {
        stateImageView.setImageDrawable(drawable)
    }

    fun setTitle(title: String) {
        stateTitleView.text = title
    }

    /**
     * A blank description hides its view, while the title and button keep their visibility
     * whatever their text.
     */
    fun setDescription(description: String) {
        stateDescriptionView.text = description
        stateDescriptionView.isVisible = description.isNotBlank()
    }

    fun setButton(title: String) {
        stateButtonView.text = title
    }

    /**
     * Sets the click listener on the inner button, not on this view. A later call replaces the
     * earlier action.
     */
    fun setButtonAction(action: () -> Unit) {
        stateButtonView.setOnClickListener {
            action()
        }
    }

    init {
        setImage(image)
        setTitle(title)
        setDescription(description)
        setButton(button)
        typedArray.recycle()
    }
}
