/*
 * Opens a customer support screen chosen by the path of a deep-link string.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation

internal fun handleDeepLink(ctx: Context, deepLinkDestination: String) {
    // Only the path is matched, so scheme and host are ignored; a view link without ticket_id, or
    // any other path, opens nothing.
    val deepLinkUri = Uri.parse(deepLinkDestination)

    // 1 opens the new request screen, 2 the request history
    when (deepLinkUri.path) {
        "/support/requests/new" -> CustomerSupportSectionNavigation.open(ctx, 1, false)
        "/support/requests/history" -> CustomerSupportSectionNavigation.open(ctx, 2, false)
        "/support/requests/view" -> deepLinkUri.getQueryParameter("ticket_id")
            ?.let { CustomerSupportSectionNavigation.open(ctx, 2, false, params = it) }

        else -> {
        }
    }
}

/**
 * A null destination is skipped, and handleDeepLink is never called.
 */
internal fun handleOptionalDeepLink(ctx: Context, deepLinkDestination: String?) {
    deepLinkDestination?.let { handleDeepLink(ctx, it) }
}
