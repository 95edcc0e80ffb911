/*
 * Passes the Firebase, New Relic and deeplink providers straight to AbstractAnalyticsLogger by
 * name and adds no behavior of its own.
 */
package unnamed

import com.dranero.android.sdk.log.providers.impl.FirebaseProvider
import com.dranero.android.sdk.log.providers.impl.deeplink.DeeplinkProvider

class AnalyticsLogger(
    firebaseProvider: FirebaseProvider,
    newRelicProvider: NewRelicProvider,
    deeplinkProvider: DeeplinkProvider,
) : AbstractAnalyticsLogger(
    firebaseProvider = firebaseProvider,
    newRelicProvider = newRelicProvider,
    deeplinkProvider = deeplinkProvider,
)
