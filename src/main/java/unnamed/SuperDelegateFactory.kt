/*
 * Wraps each supplied AppCompat delegate in a new LocaleAwareDelegate built around it.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleAwareDelegate

class SuperDelegateFactory : DelegateFactory {
    override fun create(superDelegate: AppCompatDelegate): AppCompatDelegate = LocaleAwareDelegate(superDelegate)
}
