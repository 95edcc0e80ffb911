/*
 * Creates a DataConsentObserver from a context and lifecycle in one object-level call.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.dranero.android.sdk.dataconsent.observer.DataConsentObserver

object DataConsentObserverFactory {
    fun create(context: Context, lifecycle: Lifecycle): DataConsentObserver = DataConsentObserver(context, lifecycle)
}
