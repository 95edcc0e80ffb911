/*
 * Orders summary items by ascending sort value through compareValues.
 */
package unnamed

class SummaryItemComparator : Comparator<SummaryItem2> {

    override fun compare(first: SummaryItem2, second: SummaryItem2) = compareValues(first.sort, second.sort)
}
