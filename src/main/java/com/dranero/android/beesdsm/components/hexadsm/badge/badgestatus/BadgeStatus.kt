/*
 * A ConstraintLayout badge that inflates its layout and then applies Parameters: the text only
 * when it is non-null, and the background colour every time. Each constructor assigns the binding
 * before calling initBadgeStatus, because that method writes through the binding. The XML
 * constructors read attributes through the BadgeStatus styleable, and a null AttributeSet falls
 * back to default Parameters. The Parameters constructor skips parsing, and updateParameters
 * reapplies values later.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus

import androidx.core.content.res.use

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.databinding.BadgeStatusBinding

import androidx.core.content.ContextCompat

class BadgeStatus : ConstraintLayout {

    // region Properties
    private val binding: BadgeStatusBinding
    private var value: Parameters? = null
    // endregion

    // region Constructors
    constructor(context: Context) : super(context) {
        binding = BadgeStatusBinding.inflate(LayoutInflater.from(context), this, true)
        initBadgeStatus(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = BadgeStatusBinding.inflate(LayoutInflater.from(context), this, true)
        initBadgeStatus(attrs?.parse())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = BadgeStatusBinding.inflate(LayoutInflater.from(context), this, true)
        initBadgeStatus(attrs?.parse())
    }

    constructor(context: Context, parameters: Parameters) : super(context) {
        binding = BadgeStatusBinding.inflate(LayoutInflater.from(context), this, true)
        initBadgeStatus(parameters)
    }
    // endregion

    private fun initBadgeStatus(parameters: Parameters?) {
        // A null argument, as from a null AttributeSet, means the default Parameters are used.
        val localValue = parameters ?: Parameters()
        // A null text leaves the current label unchanged, so updating with null text keeps the
        // earlier text.
        localValue.text?.let { setText(it) }
        setBackgroundContent(localValue.color)
    }

    // region Parse Methods
    private fun AttributeSet.parse(): Parameters {
        // Inside this AttributeSet extension the receiver is the attribute set, so context
        // resolves to the view's own context.
        val context = context
        val typedArray = context.theme.obtainStyledAttributes(
            this,
            R.styleable.BadgeStatus,
            0,
            0
        )
        // use recycles the TypedArray after the package-level TypedArray.parse has read it.
        return typedArray.use { it.parse() }
    }
    // endregion

    // region Private Methods
    private fun setBackgroundContent(color: Color) {
        // Requires the badgeContent background to be a GradientDrawable, otherwise the cast throws
        // ClassCastException.
        val gradientDrawable = binding.badgeContent.background as GradientDrawable
        // color.color is a colour resource id, resolved against this view's context and theme.
        gradientDrawable.setColor(ContextCompat.getColor(this.context, color.color))
    }
    // endregion

    // region Public Methods
    /**
     * Add components status text
     */
    fun setText(text: String) {
        binding.badgeTextView.text = text
    }

    /**
     * Runs the same path as construction, so only the background is certain to change.
     */
    fun updateParameters(parameters: Parameters) {
        initBadgeStatus(parameters)
    }
    // endregion
}
