/*
 * Holds the allowed web paths as one fixed list of strings; some entries end at '=' with the query
 * value left open.
 */
package unnamed

object AllowedWebPaths {
    /**
     * This is a getter, so each read builds a new list rather than sharing one.
     */
    val allowedPaths
        get() = listOf(
            "/support/requests/history",
            "/support/requests/new",
            "/support",
            "/support/requests/view",
            "/cms/index/home",
            "/checkout/cart",
            "/brands?brandId=",
            "/categories?categoryId=",
            "/products?id=",
            "/checkout/cart",
            "/combos?id=",
            "/customer/account",
            "/sales/order/history",
            "/invoices",
            "/rewards",
            "/rewards?tabName=challenges",
            "/rewards?tabName=redeem",
            "/combos",
            "/discounts",
        )
}
