/*
 * Draws a three-step progress header by inflating ProgressIndicatorBinding into this LinearLayout
 * and then choosing, for each step, the circle drawables, label visibility and colours, and which
 * check images show. The starting step comes from the page argument, replaced by the styleable
 * step attribute when it is present. init inflates the layout and applies that step. Afterwards
 * setStep repaints the views directly. getOrCreate keeps one weakly held instance and reuses it
 * only for the same Context and starting page.
 */
package com.dranero.android.crs.features.dynamicforms.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import unnamed.ProgressIndicatorBinding
import androidx.core.content.ContextCompat
import com.dranero.android.crs.R
import java.lang.ref.WeakReference

/**
 * page sets the initial step.
 */
class CustomProgressIndicator @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    page: Int = 1
) :
    LinearLayout(ctx, attrs, 0) {

    /**
     * Holds only the starting step: setStep never writes it, so after setStep(3) getOrCreate still
     * compares against the page the view was built with.
     */
    private var step: Int = page
    var fragments = mutableListOf<Fragment>()
    private lateinit var binding: ProgressIndicatorBinding

    companion object {
        @Volatile
        private var instance: WeakReference<CustomProgressIndicator>? = null

        fun getOrCreate(context: Context, page: Int): CustomProgressIndicator {
            return instance?.get()?.takeIf { it.context === context && it.step == page } ?: synchronized(this) {
                instance?.get()?.takeIf { it.context === context && it.step == page }
                    ?: CustomProgressIndicator(context, page = page).also { instance = WeakReference(it) }
            }
        }
    }

    /**
     * Must run before inflateBinding, because setStep reads step. With null attrs or no step
     * attribute, getInt returns the current step, so page stays. recycle returns the TypedArray to
     * the framework pool, and the array must not be used afterwards.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomProgressIndicator
        ).apply {
            step = getInt(R.styleable.CustomProgressIndicator_step, step)
            recycle()
        }

        inflateBinding()
    }

    /**
     * As setStep uses them, black marks the current step, green a completed one and white a later
     * one.
     */
    private fun setDrawableBlack(view: ImageView) {
        view.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.circle_black))
    }

    private fun setDrawableGreen(view: ImageView) {
        view.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.circle_green))
    }

    private fun setDrawableWhite(view: ImageView) {
        view.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.circle_white))
    }

    fun setTextVisibility(view: TextView, visibility: Int) {
        view.visibility = visibility
    }

    fun setTextColorValue(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    fun setImageVisibility(view: ImageView, visibility: Int) {
        view.visibility = visibility
    }

    // Marks the steps before the given one as done and highlights the current one
    fun setStep(step: Int) {
        // A value outside 1 to 3 matches no branch, so the views keep whatever they showed before.
        // Just after inflation, that is the layout's own defaults.
        when (step) {
            // No step is done yet: all three labels are visible, only the first has the active
            // colour, and no check image shows.
            1 -> {
                setDrawableBlack(binding.imageCircle1)
                setDrawableWhite(binding.imageCircle2)
                setDrawableWhite(binding.imageCircle3)
                setTextVisibility(binding.text1, View.VISIBLE)
                setTextVisibility(binding.text2, View.VISIBLE)
                setTextVisibility(binding.text3, View.VISIBLE)
                setTextColorValue(binding.text1,  context.getColor(R.color.text_active))
                setTextColorValue(binding.text2, context.getColor(R.color.text_inactive))
                setTextColorValue(binding.text3, context.getColor(R.color.text_inactive))
                setImageVisibility(binding.imageV1, View.GONE)
                setImageVisibility(binding.imageV2, View.GONE)
                setImageVisibility(binding.imageV3, View.GONE)
            }
            // Step 1 turns green and gets its check image, and its label is hidden. Step 2 becomes
            // current, with its label in the active colour.
            2 -> {
                setDrawableGreen(binding.imageCircle1)
                setDrawableBlack(binding.imageCircle2)
                setDrawableWhite(binding.imageCircle3)
                setTextVisibility(binding.text1, View.GONE)
                setTextVisibility(binding.text2, View.VISIBLE)
                setTextVisibility(binding.text3, View.VISIBLE)
                setTextColorValue(binding.text1, context.getColor(R.color.text_active))
                setTextColorValue(binding.text2, context.getColor(R.color.text_active))
                setTextColorValue(binding.text3, context.getColor(R.color.text_inactive))
                setImageVisibility(binding.imageV1, View.VISIBLE)
                setImageVisibility(binding.imageV2, View.GONE)
                setImageVisibility(binding.imageV3, View.GONE)
            }
            // The first two steps show as done with check images and hidden labels. imageV3 stays
            // gone in every branch.
            3 -> {
                setDrawableGreen(binding.imageCircle1)
                setDrawableGreen(binding.imageCircle2)
                setDrawableBlack(binding.imageCircle3)
                setTextVisibility(binding.text1, View.GONE)
                setTextVisibility(binding.text2, View.GONE)
                setTextVisibility(binding.text3, View.VISIBLE)

                setTextColorValue(binding.text1, context.getColor(R.color.text_active))
                setTextColorValue(binding.text2, context.getColor(R.color.text_active))
                setTextColorValue(binding.text3, context.getColor(R.color.text_active))

                setImageVisibility(binding.imageV1, View.VISIBLE)
                setImageVisibility(binding.imageV2, View.VISIBLE)
                setImageVisibility(binding.imageV3, View.GONE)
            }
        }
    }

    /**
     * attachToRoot true adds the inflated views to this layout, so each further call adds another
     * copy and points binding at the newest one.
     */
    fun inflateBinding() {
        binding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        setStep(step)
    }
}
