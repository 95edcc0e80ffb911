/*
 * Declares, with no implementation, what an account-selection screen model offers its UI: LiveData
 * streams for the account, contract pair and state, cart count, loading and processing flags, the
 * pending account change, and the selected store and tab, plus commands to change account, load
 * stores and menu, navigate, track, reset the session and upload an image. The constructor only
 * forwards ViewModelParams to BaseAccountSelectionViewModel. Every member is abstract, so a
 * concrete subclass must implement all of them along with the AccountSelectionListener contract.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.account_selection.ui.viewmodel.BaseAccountSelectionViewModel
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.tapwiser.ui.main.menu.BeesMenuItem

abstract class AccountSelectionViewModel(viewModelParameters: ViewModelParams) : BaseAccountSelectionViewModel(viewModelParameters), AccountSelectionListener {
    abstract val account: LiveData<Account>
    abstract val accountSelection: b26
    abstract val cartCount: LiveData<Int>
    abstract val contractPair: LiveData<Pair<MultiContractAccount, Contract>>
    abstract val contractState: LiveData<ContractResult>
    abstract val countState: pnb<Int>
    abstract val events: r8b<Unit>
    /**
     * Unlike the LiveData members nearby, these two are plain values, so callers get the state at
     * the moment they read it and receive no change notifications.
     */
    abstract val hasPendingChange: Boolean
    abstract val isAccountChangeAllowed: Boolean
    abstract val isLoading: LiveData<Boolean>
    abstract val isPocEnabled: LiveData<Boolean>
    abstract val isProcessing: LiveData<Boolean>
    abstract val isSelectorVisible: LiveData<Boolean>
    abstract val lastStoreId: String
    abstract val menuItems: pnb<List<BeesMenuItem>>
    /**
     * Holds the same Pair type that changeAccount and performAccountChange accept, so an observed
     * value can be passed to either as it is.
     */
    abstract val pendingChange: LiveData<Pair<NormalizedAccountModel, ChangePocScreen>>
    abstract val selectedStoreId: LiveData<String?>
    abstract val selectedTab: LiveData<Int>
    abstract fun changeAccount(pair: Pair<NormalizedAccountModel, ChangePocScreen>)
    abstract fun clearSession()
    abstract fun getStoreId(): String
    abstract fun loadMenu()
    abstract fun loadStoreId()
    abstract fun loadStores()
    abstract fun navigateWithReferrer(currentDestination: Int?, referrerDestination: Int?)
    abstract fun onNavigationResume()
    /**
     * Overrides inherit this default and cannot declare their own, so callers may omit the
     * callback and implementations then receive null.
     */
    abstract fun performAccountChange(pair: Pair<NormalizedAccountModel, ChangePocScreen>, callback: AccountChangeCallback? = null)
    abstract fun refreshAccounts()
    abstract fun resetState()
    abstract fun runWithConfirmation(onConfirm: () -> Unit)
    abstract fun saveContract(contract: MultiContractAccount)
    abstract fun selectContract(contract: MultiContractAccount)
    /**
     * isAbiPoc is nullable, so implementations must handle null as well as true and false.
     */
    abstract fun selectDeliveryCenter(deliveryCenterId: String, vendorId: String, isAbiPoc: Boolean?, segmentId: String)
    abstract fun setChangePocScreen(screen: ChangePocScreen)
    abstract fun setCurrentDestination(currentDestination: Int?)
    abstract fun setImageUri(uri: Uri)
    abstract fun setLoading(loading: Boolean)
    abstract fun setMenuItems(items: List<BeesMenuItem>)
    abstract fun setSearchQuery(query: String)
    abstract fun setSelectedTab(index: Int)
    abstract fun setStoreId(id: String)
    abstract fun trackAccountSelected()
    abstract fun trackPocChange()
    abstract fun uploadImage(uri: Uri, onSuccess: (String) -> Unit, onError: (String) -> Unit)
}
