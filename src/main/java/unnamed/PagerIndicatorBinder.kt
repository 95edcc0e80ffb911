/*
 * Keeps a PagerIndicatorView in step with a ViewPager. attach copies the adapter's count and the
 * current item into the indicator. It then registers a data observer that resets the indicator on
 * changes, and a page listener that forwards scroll progress and, on selection while idle,
 * refreshes dot count and position. detach unregisters both.
 */
package unnamed

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dranero.android.sdk.customviews.PagerIndicatorView

class PagerIndicatorBinder : IndicatorBinder<ViewPager> {
    private var adapter: PagerAdapter? = null
    private var pager: ViewPager? = null
    private lateinit var dataSetObserver: DataSetObserver
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Before attach, both the adapter and the listener are null, so neither call runs.
     */
    override fun detach() {
        adapter?.unregisterDataSetObserver(dataSetObserver)
        pageChangeListener?.let {
            pager?.removeOnPageChangeListener(it)
        }
    }

    override fun attach(indicator: PagerIndicatorView, pager: ViewPager) {
        this.pager = pager
        adapter = pager.adapter
        // Throws when the pager has no adapter; the pager reference is already stored by then.
        if (adapter == null) {
            throw IllegalStateException("Set adapter before call attachToPager() method")
        }

        val dotCount = adapter!!.count

        indicator.setDotCount(dotCount)
        indicator.setCurrentPosition(pager.currentItem)

        // Kept in a field so detach unregisters the same instance.
        dataSetObserver = IndicatorDataObserver(indicator)
        adapter?.registerDataSetObserver(dataSetObserver)

        // Given this binder so onPageSelected reads the adapter that is current at that time.
        pageChangeListener = IndicatorPageListener(indicator, this, pager)
        pager.addOnPageChangeListener(pageChangeListener!!)
    }

    private class IndicatorDataObserver constructor(private val indicator: PagerIndicatorView) : DataSetObserver() {
        override fun onChanged() {
            indicator.reset()
        }

        /**
         * Invalidation is handled the same as a change.
         */
        override fun onInvalidated() {
            onChanged()
        }
    }

    private class IndicatorPageListener internal constructor(private val indicator: PagerIndicatorView,
                                                             private val binder: PagerIndicatorBinder,
                                                             private val pager: ViewPager) : ViewPager.OnPageChangeListener {

        // SCROLL_STATE_IDLE state is a valid state to process data change
        private var isIdle: Boolean = true
        override fun onPageScrollStateChanged(state: Int) {
            // Dragging or settling clears the flag, which suppresses the refresh in
            // onPageSelected.
            isIdle = state == ViewPager.SCROLL_STATE_IDLE
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Clamped into 0..1 before forwarding: -0.2 becomes 0 and 1.3 becomes 1.
            var fraction = positionOffset
            if (fraction < 0) {
                fraction = 0f
            } else if (fraction > 1) {
                fraction = 1f
            }

            indicator.onPageScrolled(position, fraction)
        }

        override fun onPageSelected(position: Int) {
            if (isIdle && binder.adapter != null) {
                indicator.setDotCount(binder.adapter!!.count)
                // Uses pager.currentItem, not the reported position.
                indicator.setCurrentPosition(pager.currentItem)
            }
        }
    }
}
