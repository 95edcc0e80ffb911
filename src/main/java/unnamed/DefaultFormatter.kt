package unnamed

/**
 * The product list's quantity formatter, as `ProductsPageDI` builds it (no arguments) and hands it to
 * the list's view model; nothing calls a member of it.
 */
class DefaultFormatter
