package unnamed

/**
 * The deals lists' sort and filter interceptor, one for the app (the deals data module holds it as
 * a single): the sort and filters picked last, which each deals list applies when it loads again.
 */
class SortAndFilterInterceptor {
    var state: SortAndFilterState = SortAndFilterState()

    /** A legacy tab's new choice: its applied facets and sort are what the lists apply next. */
    fun update(choice: FreeGoodProduct) {
        state = SortAndFilterState(choice.appliedFacets, choice.sortBy)
    }

    /** The discounts tab's name of [update]. */
    fun clearCache(choice: FreeGoodProduct) = update(choice)
}
