package unnamed

import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayEvent
import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayState

interface CrossDiscountDetailsContract {
    fun observeState(): ReadableState<DetailsTrayState>
    /**
     * Takes a scope owner rather than an event; events go through handleAction.
     */
    fun handleEvent(coroutineScopeOwner: CoroutineScopeOwner)
    fun handleAction(action: DetailsTrayEvent)
}
