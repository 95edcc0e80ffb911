/*
 * Maps nullable cart summary items to SummaryItem2, converting sub-items through
 * SummarySubItemMapper and ordering them by their sort value.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.SummaryItem

class SummaryItemMapper(
    private val summarySubItemMapper: SummarySubItemMapper,
) : ListMapper<SummaryItem?, SummaryItem2>() {

    override fun mapItem(data: SummaryItem?): SummaryItem2 {
        // A null input maps to a default-constructed SummaryItem2.
        return data?.let {
            SummaryItem2(
                sort = it.sort,
                text = it.text,
                value = it.value,
                faq = it.faq,
                type = it.type,
                subItems = summarySubItemMapper.mapList(it.subItems).sortedWith(SortOrderComparator())
            )
        } ?: SummaryItem2()
    }

    /**
     * compareValues sorts ascending with null as smallest; sortedWith is stable, so ties keep
     * their mapped order.
     */
    private class SortOrderComparator : Comparator<HelpItem> {
        override fun compare(o1: HelpItem, o2: HelpItem): Int =
            compareValues(o1.sort, o2.sort)
    }
}
