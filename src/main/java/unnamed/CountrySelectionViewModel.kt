package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCase
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State


/**
 * The countries a global build serves, the one chosen before (if any), and the choice.
 */
class CountrySelectionViewModel(private val singleTargetUseCase: SingleTargetUseCase) : ViewModel() {

    val countries: List<CountryData> get() = singleTargetUseCase.getCountriesList()

    val selectedCountry: CountryData? get() = singleTargetUseCase.getCountrySelected()

    /** The continue button starts disabled; a row tap enables it and hands it the country. */
    val buttonState = CountryButtonState(
        buttonState = mutableStateOf(State.DISABLED),
        selectedCountry = mutableStateOf(selectedCountry ?: CountryData("", ""))
    )

    fun selectCountry(country: CountryData) {
        singleTargetUseCase.setGlobalSelectedCountry(country.code)
    }
}
