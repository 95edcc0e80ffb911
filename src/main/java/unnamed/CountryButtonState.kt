package unnamed

import androidx.compose.runtime.MutableState
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdatasource.datasource.location.models.CountryData

/**
 * Shared by the country list and its continue button: a row tap enables the button and hands it
 * the chosen country.
 */
class CountryButtonState(
    val buttonState: MutableState<State>,
    val selectedCountry: MutableState<CountryData>
)
