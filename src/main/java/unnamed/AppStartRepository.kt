package unnamed

import android.app.Application
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCase
import com.dranero.android.tapwiser.ui.splash.BeesAppFlow
import java.util.Locale

/**
 * Decides how the app starts and applies the chosen country to the configuration.
 */
class AppStartRepository(
    private val singleTargetUseCase: SingleTargetUseCase,
    private val configurationRepository: BeesConfigurationRepository,
    private val application: Application,
    private val startupConfig: StartupConfig
) {

    fun getAppFlow(): BeesAppFlow = when {
        !startupConfig.isGlobal -> BeesAppFlow.LOCAL
        singleTargetUseCase.isGlobalMultipleCountryNotSelected() -> BeesAppFlow.GLOBAL_MULTIPLE_COUNTRY
        singleTargetUseCase.isGlobalWithMultipleCountry() -> BeesAppFlow.GLOBAL_SET_MULTIPLE_COUNTRIES
        else -> BeesAppFlow.GLOBAL_ONE_COUNTRY
    }

    /** A global build with one country: that country becomes the selected one. */
    fun loadOneCountry() {
        singleTargetUseCase.getCountriesList().firstOrNull()?.let { applyCountry(it) }
    }

    /** A global build with several countries: the one chosen before is applied again. */
    fun loadMultipleCountries() {
        singleTargetUseCase.getCountrySelected()?.let { applyCountry(it) }
    }

    private fun applyCountry(country: CountryData) {
        singleTargetUseCase.setGlobalSelectedCountry(country.code)
        configurationRepository.setFacadeCountry(country.code)
        configurationRepository.setLocale(Locale(country.primaryLanguageCode, country.code))
    }
}
