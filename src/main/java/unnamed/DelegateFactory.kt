package unnamed

import androidx.appcompat.app.AppCompatDelegate

/** Wraps an activity's AppCompat delegate (BaseContextWrapperDI binds the locale-aware one). */
interface DelegateFactory {
    fun create(superDelegate: AppCompatDelegate): AppCompatDelegate
}
