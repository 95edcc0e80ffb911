/*
 * Exposes what k("coil#css") returns on b as cssTag, cast to a nullable String.
 */
package unnamed

import coil.request.b

val b.cssTag: String?
    get() = k("coil#css") as String?
