package unnamed

/**
 * The product list's pagination, as `ProductsPageDI` builds it (no arguments, one each list) and
 * hands it to the list's view model; nothing calls a member of it.
 */
class SessionStore
