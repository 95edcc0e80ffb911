package unnamed

/**
 * What the products pages keep for the whole session, one instance (`ProductsPageDI`'s single),
 * handed to the list's view model as its paging helper; nothing calls a member of it.
 */
class ProductsSessionHolder
