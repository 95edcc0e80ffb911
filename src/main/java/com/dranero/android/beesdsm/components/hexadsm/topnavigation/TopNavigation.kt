/*
 * Provides a CoordinatorLayout base for top navigation bars. Its helpers act on a
 * TopNavigationLayoutBinding that the caller passes in, not on state held by the class.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.databinding.TopNavigationLayoutBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

import androidx.core.content.ContextCompat

abstract class TopNavigation : CoordinatorLayout {

    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The container is cleared first, so it ends up holding only viewToAttach. Android's addView
     * rejects a view that already has another parent.
     */
    fun attachView(view: ViewGroup, viewToAttach: View) {
        view.removeAllViews()
        view.addView(viewToAttach)
        view.setVisibility(View.VISIBLE)
    }

    /**
     * This is the same replace-and-show step for several views, added in list order. An empty list
     * leaves the container empty but still visible.
     */
    fun attachViews(view: ViewGroup, viewsToAttach: List<View>) {
        view.removeAllViews()
        viewsToAttach.forEach {
            view.addView(it)
        }
        view.setVisibility(View.VISIBLE)
    }

    /**
     * There are three outcomes. Not persistent gives scroll-away flags. Persistent with a
     * persistent selector collapses to the minimum height. Persistent without one keeps the flags
     * the layout already had.
     */
    fun setPersistent(binding: TopNavigationLayoutBinding, isPersistent: Boolean, isSelectorPersistent: Boolean) {
        //    RESOLVING COLLAPSING TOOLBAR PARAMETERS
        val collapsingToolbarLayoutParams = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (!isPersistent)
            // With enter-always-collapsed, the bar comes back at its collapsed height and expands
            // fully only when the content reaches its top. Snap settles partial positions.
            collapsingToolbarLayoutParams.setScrollFlags(SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED or SCROLL_FLAG_SNAP)
        else if (isSelectorPersistent)
            collapsingToolbarLayoutParams.setScrollFlags(SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or SCROLL_FLAG_SNAP)

        // Reassigning the params is what makes the changed flags take effect.
        binding.collapsingToolbar.layoutParams = collapsingToolbarLayoutParams

        //    RESOLVING APP BAR PARAMETERS
        val appBarParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = AppBarLayout.Behavior()
        // Refusing every drag means the bar moves only with the content's nested scrolling, never
        // from touching the bar itself. This applies whichever flags were set.
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        appBarParams.setBehavior(behavior)
    }

    fun setScrollEffectListener(binding: TopNavigationLayoutBinding, @ColorInt color: Int) {
        // Each call registers one more listener, and earlier ones stay attached.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollFraction = (-verticalOffset) / (binding.appBar.totalScrollRange - binding.toolbar.minimumHeight).toFloat()
            // For example, a totalScrollRange of 300 and a toolbar minimum height of 100 give 200.
            // An offset of -20 gives 0.1, which picks color. An offset of -5 gives 0.025, which
            // picks the clear surface color.
            if (scrollFraction > 0.05)
                binding.toolbar.setBackgroundColor(color)
            else
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.bz_color_interface_surface_clear))
        })
    }
}
