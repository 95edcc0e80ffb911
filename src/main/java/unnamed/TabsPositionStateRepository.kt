package unnamed

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType

/**
 * Where each deals tab left its list (one for the app): the tabs save their list's state by deal
 * type and restore it when their content loads again.
 */
class TabsPositionStateRepository {
    private val tabStates = HashMap<DealType, Parcelable?>()

    fun getTabState(dealType: DealType): Parcelable? = tabStates[dealType]

    fun saveState(dealType: DealType, state: Parcelable?) {
        tabStates[dealType] = state
    }

    /** A refreshed tab starts again from its list's top: what it had saved is dropped. */
    fun save(dealType: DealType) {
        tabStates.remove(dealType)
    }

    fun clear() {
        tabStates.clear()
    }
}
