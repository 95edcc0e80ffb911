/*
 * Applies a locale to the application through one Lingver instance, initialised with that locale
 * on the first call and reused afterwards.
 */
package unnamed

import android.app.Application
import com.yariksoffice.lingver.Lingver
import java.util.Locale

object AppLanguage {
    private var lingver: Lingver? = null

    fun setLocale(application: Application, locale: Locale) {
        if (lingver == null) lingver = Lingver.init(application, locale)
        lingver?.setLocale(application.baseContext, locale)
    }
}
