/*
 * Builds a horizontal row of square dots, one per list item, and keeps them in step with a
 * ViewPager2. The dot at the selected page is dark grey and the rest are light grey.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The carousel's page dots: one per card, the current page's dark.
 */
class CarouselIndicatorView(private val context: Context) {

    fun createIndicators(items: List<ListItem>, viewPager: ViewPager2): View {
        // Converts 8dp to pixels. For example, density 2.0 gives 16px dots with 8px end margins.
        val size = (8 * context.resources.displayMetrics.density).toInt()
        val dots = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        items.forEach { _ ->
            dots.addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 }
            })
        }
        fun select(page: Int) {
            for (i in 0 until dots.childCount) {
                dots.getChildAt(i).setBackgroundColor(if (i == page) Color.DKGRAY else Color.LTGRAY)
            }
        }
        select(viewPager.currentItem)
        // The callback stays registered on the pager and recolours the dots on each page change. A
        // position past the last dot leaves every dot light grey.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        return dots
    }
}
