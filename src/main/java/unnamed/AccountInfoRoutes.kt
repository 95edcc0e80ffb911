/*
 * Builds the account-info route by joining its base and segment with a slash.
 */
package unnamed

private const val ACCOUNT_INFO_ROUTE_BASE = "my-account"
private const val ACCOUNT_INFO_ROUTE = "account-info"

val accountInfoRoute = "$ACCOUNT_INFO_ROUTE_BASE/$ACCOUNT_INFO_ROUTE"
