package unnamed

/**
 * The deals lists' sort and filter interceptor, one for the app (the deals data module holds it as
 * a single): the sort and filters picked last, which each deals list applies when it loads again.
 */
class ProductListMapper2 {
    var state: SortAndFilterState = SortAndFilterState()
}
