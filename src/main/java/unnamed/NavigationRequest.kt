/*
 * Pairs a fixed destination id with optional navigation options and default arguments, both of
 * which can be changed after creation.
 */
package unnamed

import android.os.Bundle

internal class NavigationRequest(
    val destinationId: Int,
    var navOptions: NavigationOptions? = null,
    var defaultArguments: Bundle? = null
)
