/*
 * Feeds a ViewPager2 from a replaceable list of fragments and labels TabLayout tabs by fragment
 * type. Assigning fragments refreshes the whole adapter. Item ids come from each fragment's
 * hashCode, so containsItem and getItemId must stay in step for the pager to keep or drop fragment
 * state correctly. Tab titles are worked out through createFragment when attachTo links the tabs
 * to the pager.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dranero.android.deals.features.list.ui.i_main.DealsFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.combos.CombosFragment
import com.dranero.android.deals.features.list.ui.ii_tabs.discounts.DiscountsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DealsTabsAdapter(
    fragment: DealsFragment,
    private val context: Context
) : FragmentStateAdapter(fragment) {

    override fun containsItem(itemId: Long): Boolean {
        // Uses the same hashCode ids that getItemId produces, so a fragment removed from the list
        // is reported as absent.
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    /**
     * A position past the end falls back to the last fragment. With an empty list, last() throws
     * NoSuchElementException.
     */
    override fun createFragment(position: Int) = fragments.getOrElse(position) { fragments.last() }

    var fragments: List<Fragment> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun attachTo(tabLayout: TabLayout, viewPager2: ViewPager2) {
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.text = titleFor(createFragment(position))
        }.attach()
    }

    /**
     * Combos and discounts fragments get their own titles. Any other fragment gets the default
     * title.
     */
    private fun titleFor(fragment: Fragment): String {
        return context.getString(
            when (fragment) {
                is CombosFragment -> R.string.combos_tab_title
                is DiscountsFragment -> R.string.discounts_tab_title
                else -> R.string.default_tab_title
            }
        )
    }

    override fun getItemCount() = fragments.size
    override fun getItemId(position: Int) = fragments[position].hashCode().toLong()
}
