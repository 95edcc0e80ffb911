package unnamed

/**
 * The deals lists' sort and filter interceptor, one for the app (the deals data module holds it as
 * a single). Its readers, the deals tab view models, are not in the build yet and name its members
 * (the current sort and filter, clearing them) with types still missing, so it has none yet.
 */
class ProductListMapper2
