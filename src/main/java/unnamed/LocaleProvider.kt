package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The locale the support feature shows and formats in: the app's chosen language, else the device's.
 */
class LocaleProvider(private val context: Context) {

    fun getLocale(): Locale =
        AppCompatDelegate.getApplicationLocales()[0] ?: context.resources.configuration.locales[0]
}
