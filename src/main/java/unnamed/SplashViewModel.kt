/*
 * Asks the repository which start flow applies and publishes it on a shared flow; the country
 * loads pass straight to the same repository.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.tapwiser.ui.splash.BeesAppFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The splash's view model: tells the activity which way the app starts.
 */
class SplashViewModel(private val appStartRepository: AppStartRepository) : ViewModel() {

    /**
     * Replay of one lets a collector that subscribes after startFlow still get the last flow.
     */
    private val _appFlow = MutableSharedFlow<BeesAppFlow>(replay = 1)
    val appFlow: SharedFlow<BeesAppFlow> = _appFlow

    fun startFlow() {
        val flow = appStartRepository.getAppFlow()
        viewModelScope.launch { _appFlow.emit(flow) }
    }

    fun loadOneCountry() = appStartRepository.loadOneCountry()

    fun loadMultipleCountries() = appStartRepository.loadMultipleCountries()
}
