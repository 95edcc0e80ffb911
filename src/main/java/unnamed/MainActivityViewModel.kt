/*
 * Declares the main screen's view model as a contract that a subclass fills in. Only three members
 * have bodies, and each derives its value from an abstract one: getDataSources defers to the
 * inherited getCurrentSession, bottomMenuConfig reads isPromotionsEnabledLive, and the isLoading
 * flow wraps getIsLoadingLive. The same state is offered in several forms: LiveData, StateFlow,
 * SharedFlow or a plain getter. Nothing here ties a getter such as isLoading() or
 * isPromotionsEnabled() to its live counterpart; the implementation decides whether they agree.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.account_selection.ui.viewmodel.BaseAccountSelectionViewModel
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import com.dranero.android.tapwiser.ui.main.menu.BeesMenuItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The main screen's view model as MainActivity uses it: the current account and its stores, the
 * bottom menu's items and badges, the change of POC with its clean-cart confirmation, deeplink
 * stores, data consent and the main screen's analytics.
 */
abstract class MainActivityViewModel(viewModelParameters: ViewModelParams) :
    BaseAccountSelectionViewModel(viewModelParameters), AccountSelectionListener {

    /** The user's session data sources (user, accounts, language). */
    fun getDataSources(): SessionDataSources = getCurrentSession()

    abstract val isMultiContractEnabled: Boolean
    /**
     * Callers can write this value, while lastStoreId below can only be read.
     */
    abstract var storeId: String
    abstract val lastStoreId: String

    // Account and stores
    abstract fun loadAccounts()
    abstract fun accountLive(): LiveData<Account?>
    abstract fun selectedAccountLive(): LiveData<SelectedAccount>
    /**
     * Null can appear at two levels: the LiveData may hold null for the whole pair, and either
     * side of a posted pair may be null, so observers check both.
     */
    abstract fun contractPairLive(): LiveData<Pair<MultiContractAccount?, Contract?>?>
    abstract fun selectContract(contract: MultiContractAccount?)
    abstract fun saveContract(account: MultiContractAccount?)
    abstract fun getContractStore(onFinish: () -> Unit)
    abstract fun getAreStoreAvailableFlow(): Flow<MultiContractAccount?>
    abstract fun menuRebuildLive(): LiveData<ContractResult>
    abstract fun storeIdLive(): LiveData<String>
    abstract fun setCurrentStoreId()
    abstract fun setAccountLabel(accountLabel: String?)
    /**
     * Suspends, so it is called from a coroutine, and it returns the accounts directly instead of
     * through one of the LiveData above.
     */
    abstract suspend fun refreshAccounts(): List<AccountItem<NormalizedAccountModel>>

    // Bottom menu
    abstract fun loadMenu()
    abstract fun loadStores()
    abstract fun loadStoreId()
    abstract fun selectDeliveryCenter(deliveryCenterId: String?, vendorId: String?, isAbiPoc: Boolean?, segmentId: String?)
    abstract fun getMiNegocioEnabledLive(): LiveData<Boolean>
    abstract fun isPromotionsEnabledLive(): LiveData<Boolean>
    /**
     * The implementation answers this getter directly. bottomMenuConfig below reads
     * isPromotionsEnabledLive instead, and gives false while that holds null, because null == true
     * is false.
     */
    abstract fun isPromotionsEnabled(): Boolean
    /** Whether the bottom menu shows the deals, as last posted (isPromotionsEnabledLive). */
    fun bottomMenuConfig(): Boolean = isPromotionsEnabledLive().value == true
    abstract fun setMenuItems(beesMenuItems: List<BeesMenuItem>)
    abstract fun getMenuItemsFlow(): StateFlow<List<BeesMenuItem>>
    abstract fun setSelectedTab(tempTabIndex: Int)
    abstract fun getSelectedTabFlow(): StateFlow<Int>
    abstract fun getCartCountLive(): LiveData<Int>
    abstract fun getMyAccountBadgeLive(): LiveData<Int>
    abstract fun fetchAccountAccessManagementRequests(forceRefresh: Boolean)
    abstract fun setLoading(loading: Boolean)
    abstract fun isLoading(): Boolean
    /**
     * Source of the isLoading flow below. asFlow observes this LiveData only while the flow is
     * collected, and a new collector first receives the value already held, if there is one.
     */
    abstract fun getIsLoadingLive(): LiveData<Boolean>
    /** The loading state as a flow (its getter's JVM name stays clear of isLoading()). */
    @get:JvmName("isLoadingFlow")
    val isLoading: Flow<Boolean> get() = getIsLoadingLive().asFlow()
    abstract fun canChangePoc(): Boolean
    abstract fun getContractStateLive(): LiveData<Boolean>

    // Change of POC
    abstract fun changePocLive(): LiveData<Pair<NormalizedAccountModel, ChangePocScreen>?>
    abstract fun isProcessing(): Boolean
    abstract fun setChangePocScreen(changePocScreen: ChangePocScreen)
    abstract fun changePoc(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>)
    abstract fun onChangePocConfirmed(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>)
    /**
     * Every override inherits the default null for callback, because Kotlin does not let an
     * override declare its own default. Callers may therefore leave the callback out.
     */
    abstract fun changeAccount(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>, callback: AccountChangeCallback? = null)
    abstract fun performAccountChange(accountPocChange: Pair<NormalizedAccountModel, ChangePocScreen>, callback: AccountChangeCallback? = null)
    abstract fun resetState()
    abstract fun runWithConfirmation(block: (() -> Unit)?)
    abstract fun clearCheckoutLive(): LiveData<Boolean>
    abstract fun resetCheckout()

    // Deeplink store
    abstract fun setImageUri(imageUri: Uri?)
    abstract fun uploadImage(deepLinkUri: Uri?, onContinue: (String?) -> Unit, onFailure: (String?) -> Unit)
    abstract fun setSearchQuery(failuredReason: String)

    // Language, consent, review, analytics
    abstract fun onNavigationResume()
    abstract fun localeChangeLive(): LiveData<Boolean>
    /**
     * Returns a Job, so a caller can wait for the work or cancel it.
     */
    abstract fun onLoadingDismissed(): Job
    /**
     * Emits Unit, so only the arrival of an emission matters. As a SharedFlow, it gives a late
     * subscriber only what the implementation's replay setting keeps.
     */
    abstract fun dataConsentRequests(): SharedFlow<Unit>
    abstract fun trackPocChange()
    abstract fun onInAppReviewFailed()
    abstract fun navigateWithReferrer(currentDestination: Int?, referrerDestination: Int?)
    abstract fun setCurrentDestination(currentDestination: Int?)
}
