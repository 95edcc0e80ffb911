// Stand-in for Lingver (not served by any registry): the app's locale is set through AppCompat's per-app locales and the default Locale.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

class Lingver private constructor() {

    /** Makes [locale] the app's language (resources, formats and the default Locale). */
    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
    }

    companion object {
        @JvmStatic
        fun init(application: Application, defaultLocale: Locale): Lingver =
            Lingver().also { it.setLocale(application, defaultLocale) }
    }
}
