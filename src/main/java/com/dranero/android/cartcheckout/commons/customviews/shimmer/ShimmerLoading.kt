/*
 * A ConstraintLayout that inflates a shimmer layout into itself and shows or hides it through
 * setLoading. Loading cancels any pending fade, restores full opacity, makes the view visible and
 * starts the shimmer. Not loading fades the view to transparent over shortAnimationDuration, then
 * sets it GONE. All three constructors end in setup, which hides the view without animation, so it
 * starts out GONE.
 */
package com.dranero.android.cartcheckout.commons.customviews.shimmer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ShimmerLayoutBinding

class ShimmerLoading : ConstraintLayout {
    /**
     * Fade-out length in milliseconds, converted to Long for setDuration.
     */
    private var shortAnimationDuration: Int = 500

    constructor(ctx: Context, attrs: AttributeSet?, def: Int) : super(ctx, attrs, def) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context) : super(context) {
        setup(context)
    }

    private lateinit var binding: ShimmerLayoutBinding

    private fun setup(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = ShimmerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        stopShimmer(false)
    }

    private fun startShimmer() {
        // Undo a running or finished fade-out started by stopShimmer
        animate().cancel()
        // A fade-out leaves alpha at 0, so without this reset the view would be visible but
        // transparent.
        alpha = 1f
        visibility = View.VISIBLE
        binding.shimmer.start()
    }

    private fun stopShimmer(animate: Boolean = true) {
        if (animate) {
            this.animate()
                .alpha(0f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                        // Runs only after the fade finishes, so the view keeps its space until it
                        // is fully transparent.
                        override fun onAnimationEnd(animation: Animator) {
                                visibility = View.GONE
                            }
                    })
        } else {
            visibility = View.GONE
        }
        // The shimmer stops at once, even while the fade is still running.
        binding.shimmer.stop()
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            startShimmer()
        } else {
            stopShimmer()
        }
    }
}
