/*
 * Keeps delivery-center state in memory per account id and returns NotLoaded for any account that
 * was never stored.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.DeliveryCenterState

class DeliveryCenterStateCache : DeliveryCenterStateStore {

    /**
     * A later putState for the same account replaces the earlier value. Entries are never removed.
     */
    private val states = mutableMapOf<String, DeliveryCenterState>()

    override fun getState(accountId: String): DeliveryCenterState {
        return states.getOrDefault(accountId, DeliveryCenterState.NotLoaded)
    }

    override fun putState(accountId: String, state: DeliveryCenterState) {
        states[accountId] = state
    }
}
