/*
 * Builds a Context whose resources use a given locale: wrap and wrapContext both delegate to
 * createLocalizedContext, which also sets the process-wide default locale and the layout direction
 * before creating a configuration context.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleContextWrapper {
   fun wrap(context: Context, locale: Locale): Context {
        return wrapContext(context, locale)
    }

   fun wrapContext(context: Context, locale: Locale): Context {
        return createLocalizedContext(context, locale)
    }

    private fun createLocalizedContext(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val config: Configuration = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale) // RTL/LTR follows the locale
        return context.createConfigurationContext(config)
    }
}
