/*
 * Builds a new array in which non-blank entries are capitalized for the locale and blank ones are
 * kept as they are.
 */
package unnamed

import com.dranero.android.sdk.commons.extensions.capitalize
import java.util.Locale

fun Array<String>.localizeAll(locale: Locale): Array<String?> {
    return Array(this.size) {
        if (!StringUtils.isBlank(this[it])) this[it].capitalize(locale) else this[it]
    }
}
