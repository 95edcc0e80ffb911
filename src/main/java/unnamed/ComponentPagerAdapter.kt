/*
 * Backs a ViewPager with one newly built component view per entry in items. instantiateItem
 * creates a view through the component factory, routes its taps to listActions.onTap, renders the
 * item, then applies the shared actions and styles before adding it to the container. destroyItem
 * removes that view again. Because getItemPosition reports every page as gone, each setItems call
 * makes the pager rebuild all pages.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dranero.android.shopexcommons.shared_components.ListActions

class ComponentPagerAdapter
<C : View, P : BaseProps, A : StabilityHolder, S : StyleBase>(
    private var items: List<P>,
    private val context: Context,
    private val actions: A,
    private val styles: S,
    private val component: (Context, AttributeSet?, Int) -> C,
    private val listActions: ListActions<P>,
    private var pageWidthRate: Float = 1f
) : PagerAdapter() where C : ComponentView<P, A, S>{


    val itemsList: List<P>
        get() = items


    fun setItems(items: List<P>) {
        this.items = items
        notifyDataSetChanged()
    }

    // Only later getPageWidth calls see the new rate, because nothing here asks the pager to lay
    // out again.
    fun setPageWidthRate(pageWidthRate: Float) {
        this.pageWidthRate = pageWidthRate
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(value: Any): Int {
        // POSITION_NONE: every page is recreated on a data change
        return -2
    }

    override fun getPageWidth(position: Int): Float {
        // Every page gets the same width fraction: 1f fills the pager, and 0.8f leaves part of the
        // next page visible.
        return pageWidthRate
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = component.invoke(context, null, 0)
        // The listener captures this item and position, so a tap reports the data the page was
        // built from even after items is replaced.
        val item = this.items[position]
        view.setOnClickListener { onItemClick(item, position, it) }
        view.render(item)
        view.setActions(this.actions)
        view.applyStyles(this.styles)
        container.addView(view)
        return view
    }

    // The key that instantiateItem returns is the view itself, so identity comparison matches a
    // page to its view.
    override fun isViewFromObject(view: View, value: Any): Boolean {
        return view === value
    }
    
    private fun onItemClick(item: P, position: Int, view: View) {
        listActions.onTap(item, position)
    }
}
