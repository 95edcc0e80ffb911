package unnamed

import com.dranero.android.rewards.data.domain.model.DeliveryCenterState

/** The delivery-center state of each account, kept for the life of the app. */
interface DeliveryCenterStateStore {
    fun getState(accountId: String): DeliveryCenterState
    fun putState(accountId: String, state: DeliveryCenterState)
}
