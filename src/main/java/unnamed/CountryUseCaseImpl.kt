package unnamed

import com.dranero.android.accessmanagement.iam.business.country.CountryUseCase
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCase
import com.dranero.android.tapwiser.BuildConfig
import java.util.Locale

/**
 * The country is the one chosen on a global build, else the configured facade country, else the
 * build's own market.
 */
class CountryUseCaseImpl(
    private val singleTargetUseCase: SingleTargetUseCase,
    private val configurationRepository: BeesConfigurationRepository,
    private val startupConfig: StartupConfig
) : CountryUseCase {

    private val countryCode: String
        get() = (if (startupConfig.isGlobal) singleTargetUseCase.getCountrySelected()?.code else null)
            ?: configurationRepository.getFacadeCountry()
            ?: BuildConfig.FLAVOR

    override val countryName: String
        get() = Locale("", countryCode.uppercase()).getDisplayCountry(configurationRepository.getLocale())
}
