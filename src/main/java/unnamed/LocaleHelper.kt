/*
 * Reads the locale from CheckoutCache's general configuration on every call.
 */
package unnamed

import java.util.Locale

internal fun getCurrentLocale(): Locale {
    return CheckoutCache.generalConfiguration.locale
}
