package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.math.BigDecimal
import java.util.Locale
import java.util.function.Supplier
import org.koin.java.KoinJavaComponent

/**
 * The locale the app's configuration is set to (null before Koin starts), and amounts formatted
 * as its currency.
 */
object LocaleHolder {

    val locale: Locale?
        get() = currentLocale()

    /** The configuration's locale, the device's before the configuration is known. */
    val instance: Supplier<Locale> = Supplier { currentLocale() ?: Locale.getDefault() }

    /** A locale set here (a preview's) wins over the configuration's. */
    private var setLocale: Locale? = null

    fun setLocale(locale: Locale) {
        setLocale = locale
    }

    fun currentLocale(): Locale? =
        setLocale ?: runCatching { KoinJavaComponent.getKoin() }.getOrNull()
            ?.getOrNull<BeesConfigurationRepository>()?.getLocale()

    fun formatCurrency(value: BigDecimal): String = currentLocale()?.formatCurrency(value) ?: value.toPlainString()
}
