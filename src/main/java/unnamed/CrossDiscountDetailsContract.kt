package unnamed

import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayEvent
import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface CrossDiscountDetailsContract {
    fun observeState(): StateFlow<DetailsTrayState>
    /**
     * Takes the scope of the screen's view model rather than an event; events go through handleAction.
     */
    fun handleEvent(viewModelScope: CoroutineScope)
    fun handleAction(action: DetailsTrayEvent)
}
